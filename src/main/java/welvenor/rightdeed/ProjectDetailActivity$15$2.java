package welvenor.rightdeed;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

/**
 * OK action for the inactive warning on save. It does nothing.
 */
class ProjectDetailActivity$15$2 implements Closure {
    private ProjectDetailActivity$15 outer;

    ProjectDetailActivity$15$2(ProjectDetailActivity$15 outer) {
        this.outer = outer;
    }

    @Override
    public void exec() {

    }
}
