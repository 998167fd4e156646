package welvenor.rightdeed.AddProperty.adapter;

import android.content.Context;

import java.util.ArrayList;

import welvenor.rightdeed.AddProperty.interfaces.OnItemClick;
import welvenor.rightdeed.AddProperty.modals.SpinnerItems;

/**
 * The towns of a city; choosing one reports its id.
 */
public class townListAdapter extends SimpleListAdapter {
    private final OnItemClick listener;

    public townListAdapter(Context context, ArrayList<SpinnerItems> items, OnItemClick listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    protected void onSelected(SpinnerItems item) {
        listener.onClick(item.getId());
    }
}
