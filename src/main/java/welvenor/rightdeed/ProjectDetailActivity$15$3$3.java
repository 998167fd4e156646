package welvenor.rightdeed;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

/**
 * OK action for the unexpected-reply dialog. It does nothing.
 */
class ProjectDetailActivity$15$3$3 implements Closure {
    private ProjectDetailActivity$15$3 outer;

    ProjectDetailActivity$15$3$3(ProjectDetailActivity$15$3 outer) {
        this.outer = outer;
    }

    @Override
    public void exec() {

    }
}
