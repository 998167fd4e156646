package welvenor.rightdeed;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

/**
 * OK action for the "already saved" dialog. It does nothing.
 */
class ProjectDetailActivity$15$3$1 implements Closure {
    private ProjectDetailActivity$15$3 outer;

    ProjectDetailActivity$15$3$1(ProjectDetailActivity$15$3 outer) {
        this.outer = outer;
    }

    @Override
    public void exec() {

    }
}
