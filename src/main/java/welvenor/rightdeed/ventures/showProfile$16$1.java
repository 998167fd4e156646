package welvenor.rightdeed.ventures;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

class showProfile$16$1 implements Closure {
    private showProfile$16 listener;

    showProfile$16$1(showProfile$16 listener) {
        this.listener = listener;
    }

    public void exec() {
    }
}
