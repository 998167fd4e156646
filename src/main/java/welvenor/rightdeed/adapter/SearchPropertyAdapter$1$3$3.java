package welvenor.rightdeed.adapter;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

class SearchPropertyAdapter$1$3$3
implements Closure {
    private SearchPropertyAdapter$1$3 outer;

    SearchPropertyAdapter$1$3$3(SearchPropertyAdapter$1$3 owner) {
    }

    /**
     * Button callback for an unexpected save reply; takes no action.
     */
    @Override
    public void exec() {
    }
}
