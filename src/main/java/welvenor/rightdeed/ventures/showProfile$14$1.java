package welvenor.rightdeed.ventures;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

class showProfile$14$1 implements Closure {
    private showProfile$14 listener;

    showProfile$14$1(showProfile$14 listener) {
        this.listener = listener;
    }

    /**
     * Button callback for the "No more properties!" warning; it runs nothing.
     */
    public void exec() {
    }
}
