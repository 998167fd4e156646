package welvenor.rightdeed.AddProperty;

import android.content.Intent;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

/**
 * Button action for response "2". It opens DashboardActivity and finishes the current activity so
 * the form is not left on the back stack.
 */
class ThirdForm$2$1$2 implements Closure {

    private ThirdForm$2$1 parent;

   ThirdForm$2$1$2(ThirdForm$2$1 parent) {
      this.parent = parent;
   }

   @Override
   public void exec() {
      Intent intent = new Intent(parent.clickListener.form.getActivity(), DashboardActivity.class);
      parent.clickListener.form.startActivity(intent);
      parent.clickListener.form.getActivity().finish();
   }
}
