package welvenor.rightdeed.AddProperty;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

/**
 * Button action for the "Connection Error!" dialog. It does no navigation, so the form stays open
 * for another try.
 */
class ThirdForm$2$2 implements Closure {

    private ThirdForm$2 listener;

   ThirdForm$2$2(ThirdForm$2 listener) {
   }

   @Override
   public void exec() {

   }
}
