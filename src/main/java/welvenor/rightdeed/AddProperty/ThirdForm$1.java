package welvenor.rightdeed.AddProperty;

import android.content.Intent;
import android.view.View;

import com.gun0912.tedpicker.ImagePickerActivity;

/**
 * Opens the image picker. The result arrives in ThirdForm.onActivityResult under request code 13,
 * which matches INTENT_REQUEST_GET_IMAGES.
 */
class ThirdForm$1 implements View.OnClickListener {

    private ThirdForm form;

    ThirdForm$1(ThirdForm form) {
      this.form = form;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(form.getActivity(), ImagePickerActivity.class);
        form.startActivityForResult(intent, 13);
    }
}
