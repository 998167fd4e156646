package welvenor.rightdeed.AddProperty;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

/**
 * Button action for the failure dialog. It does no navigation, so the user stays on the form to
 * try again.
 */
class ThirdForm$2$1$3 implements Closure {

    private ThirdForm$2$1 parent;

   ThirdForm$2$1$3(ThirdForm$2$1 parent) {
   }

   @Override
   public void exec() {
   }
}
