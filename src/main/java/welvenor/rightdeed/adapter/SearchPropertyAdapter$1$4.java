package welvenor.rightdeed.adapter;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

class SearchPropertyAdapter$1$4
implements Closure {
    private SearchPropertyAdapter$1 outer;

    SearchPropertyAdapter$1$4(SearchPropertyAdapter$1 owner) {
    }

    /**
     * Button callback for the "Please Login" dialog; takes no action.
     */
    @Override
    public void exec() {
    }
}
