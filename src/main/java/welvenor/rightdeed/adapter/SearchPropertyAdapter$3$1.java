package welvenor.rightdeed.adapter;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

class SearchPropertyAdapter$3$1
implements Closure {
    private SearchPropertyAdapter$3 outer;

    SearchPropertyAdapter$3$1(SearchPropertyAdapter$3 owner) {
    }

    /**
     * Button callback for the "Property Removed" dialog; takes no action.
     */
    @Override
    public void exec() {
    }
}
