package welvenor.rightdeed.AddProperty;

import android.content.Intent;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

import welvenor.rightdeed.MainActivity;

/**
 * Button action for response "1". It opens MainActivity and finishes the hosting activity so that
 * Back does not return to the form.
 */
class ThirdForm$2$1$1 implements Closure {
   private ThirdForm$2$1 parent;

   ThirdForm$2$1$1(ThirdForm$2$1 parent) {
      this.parent = parent;
   }

   @Override
   public void exec() {

      Intent intent = new Intent(parent.clickListener.form.getActivity(), MainActivity.class);
      parent.clickListener.form.startActivity(intent);
      parent.clickListener.form.getActivity().finish();
   }
}
