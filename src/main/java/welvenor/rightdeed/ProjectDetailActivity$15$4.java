package welvenor.rightdeed;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

/**
 * OK action for the please-login warning. It does nothing.
 */
class ProjectDetailActivity$15$4 implements Closure {
    private ProjectDetailActivity$15 outer;

    ProjectDetailActivity$15$4(ProjectDetailActivity$15 outer) {
        this.outer = outer;
    }

    @Override
    public void exec() {

    }
}
