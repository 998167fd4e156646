package welvenor.rightdeed.adapter;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

class SearchPropertyAdapter$2$2
implements Closure {
    private SearchPropertyAdapter$2 outer;

    SearchPropertyAdapter$2$2(SearchPropertyAdapter$2 owner) {
    }

    @Override
    public void exec() {
    }
}
