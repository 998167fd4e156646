package welvenor.rightdeed.AddProperty;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

/**
 * Button action for the network-error dialog. It does no navigation, so the user stays on the form
 * with the entered data.
 */
class ThirdForm$2$1$4 implements Closure {
    private ThirdForm$2$1 parent;

   ThirdForm$2$1$4(ThirdForm$2$1 parent) {
   }

   @Override
   public void exec() {

   }
}
