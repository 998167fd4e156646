package welvenor.rightdeed.AddProperty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import gr.caltalor.michaelprimez.searchablespinner.interfaces.ISpinnerSelectedView;
import welvenor.rightdeed.AddProperty.modals.SpinnerItems;
import welvenor.rightdeed.R;

/**
 * The rows of a searchable spinner. Spinner position 0 is "no selection", so position p shows
 * item p - 1. The adapters that report a choice override onSelected.
 */
public class SimpleListAdapter extends BaseAdapter implements ISpinnerSelectedView {
    private final Context context;
    private final List<SpinnerItems> items;

    public SimpleListAdapter(Context context, ArrayList<SpinnerItems> items) {
        this.context = context;
        this.items = items;
    }

    /** Called when the spinner selects the item; the base adapter only shows it. */
    protected void onSelected(SpinnerItems item) {
    }

    @Override
    public int getCount() {
        return items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return items.get(Math.max(position - 1, 0));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private View row(String text) {
        TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.spinner_item, null);
        row.setText(text);
        return row;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return position == 0 ? getNoSelectionView() : row(items.get(position - 1).toString());
    }

    @Override
    public View getNoSelectionView() {
        return row("Select");
    }

    @Override
    public View getSelectedView(int position) {
        if (position < 1 || position > items.size()) {
            return getNoSelectionView();
        }
        onSelected(items.get(position - 1));
        return row(items.get(position - 1).toString());
    }
}
