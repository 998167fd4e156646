package welvenor.rightdeed;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

/**
 * OK action for the not-approved warning. It does nothing extra.
 */
class ProjectDetailActivity$14$1 implements Closure {
    private ProjectDetailActivity$14 outer;

    ProjectDetailActivity$14$1(ProjectDetailActivity$14 outer) {
        this.outer = outer;
    }

    @Override
    public void exec() {
    }
}
