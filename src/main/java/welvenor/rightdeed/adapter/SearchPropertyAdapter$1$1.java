package welvenor.rightdeed.adapter;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

class SearchPropertyAdapter$1$1
implements Closure {
    private SearchPropertyAdapter$1 outer;

    SearchPropertyAdapter$1$1(SearchPropertyAdapter$1 owner) {
    }

    /**
     * Button callback for the save "not approved" dialog; takes no action.
     */
    @Override
    public void exec() {
    }
}
