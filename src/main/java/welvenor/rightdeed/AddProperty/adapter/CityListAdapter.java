package welvenor.rightdeed.AddProperty.adapter;

import android.content.Context;

import java.util.ArrayList;

import welvenor.rightdeed.AddProperty.interfaces.onCityClick;
import welvenor.rightdeed.AddProperty.modals.SpinnerItems;

/**
 * The cities; choosing one reports its id.
 */
public class CityListAdapter extends SimpleListAdapter {
    private final onCityClick listener;

    public CityListAdapter(Context context, ArrayList<SpinnerItems> items, onCityClick listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    protected void onSelected(SpinnerItems item) {
        listener.onCityClick(item.getId());
    }
}
