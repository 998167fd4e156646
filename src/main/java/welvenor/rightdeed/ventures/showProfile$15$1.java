package welvenor.rightdeed.ventures;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

class showProfile$15$1 implements Closure {
    private showProfile$15 listener;

    showProfile$15$1(showProfile$15 listener) {
        this.listener = listener;
    }

    public void exec() {
    }
}
