package welvenor.rightdeed;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

/**
 * OK action for the request-error dialog. It does nothing.
 */
class ProjectDetailActivity$15$3$4 implements Closure {
    private ProjectDetailActivity$15$3 outer;

    ProjectDetailActivity$15$3$4(ProjectDetailActivity$15$3 outer) {
        this.outer = outer;
    }

    @Override
    public void exec() {

    }
}
