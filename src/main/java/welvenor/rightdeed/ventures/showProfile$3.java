package welvenor.rightdeed.ventures;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

class showProfile$3 implements View.OnClickListener {
    private showProfile profile;

    showProfile$3(showProfile profile) {
        this.profile = profile;
    }

    public void onClick(View view) {
        Dialog dialog = new Dialog(this.profile);
        // FEATURE_NO_TITLE must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(1);
        dialog.setContentView(2131427494);
        // Back and outside taps do not close it, so only the two buttons below can.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setBackgroundDrawableResource(2131231097);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 17 is Gravity.CENTER, which centres the dialog both ways.
        window.setGravity(17);
        // For example, a 1080 px wide screen gives a 980 px dialog. The width only applies through
        // setAttributes below.
        attributes.width = Resources.getSystem().getDisplayMetrics().widthPixels - 100;
        window.setAttributes(attributes);
        Button firstButton = (Button)dialog.findViewById(2131296460);
        Button secondButton = (Button)dialog.findViewById(2131296987);
        secondButton.setOnClickListener(new showProfile$3$1(this, dialog));
        firstButton.setOnClickListener(new showProfile$3$2(this, dialog));
        dialog.show();
    }
}
