package welvenor.rightdeed.AddProperty.adapter;

import android.content.Context;

import java.util.ArrayList;

import welvenor.rightdeed.AddProperty.interfaces.onPropertyClick;
import welvenor.rightdeed.AddProperty.modals.SpinnerItems;

/**
 * The property types; choosing one reports its id.
 */
public class PropertyListAdapter extends SimpleListAdapter {
    private final onPropertyClick listener;

    public PropertyListAdapter(Context context, ArrayList<SpinnerItems> items, onPropertyClick listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    protected void onSelected(SpinnerItems item) {
        listener.onTypeClick(item.getId());
    }
}
