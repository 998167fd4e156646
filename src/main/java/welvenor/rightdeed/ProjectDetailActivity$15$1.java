package welvenor.rightdeed;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

/**
 * OK action for the not-approved warning on save. It does nothing.
 */
class ProjectDetailActivity$15$1 implements Closure {
    private ProjectDetailActivity$15 outer;

    ProjectDetailActivity$15$1(ProjectDetailActivity$15 outer) {
        this.outer = outer;
    }

    @Override
    public void exec() {

    }
}
