package welvenor.rightdeed.adapter;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

class SearchPropertyAdapter$3$2
implements Closure {
    private SearchPropertyAdapter$3 outer;

    SearchPropertyAdapter$3$2(SearchPropertyAdapter$3 owner) {
    }

    /**
     * Button callback for a failed delete reply; takes no action.
     */
    @Override
    public void exec() {
    }
}
