package welvenor.rightdeed.adapter;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

class SearchPropertyAdapter$1$3$1
implements Closure {
    private SearchPropertyAdapter$1$3 outer;

    SearchPropertyAdapter$1$3$1(SearchPropertyAdapter$1$3 owner) {
    }

    /**
     * Button callback for the "Property Already Saved" dialog; takes no action.
     */
    @Override
    public void exec() {
    }
}
