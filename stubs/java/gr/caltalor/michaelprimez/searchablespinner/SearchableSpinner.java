/* Stand-in for SearchableSpinner: a closed spinner showing its selection; a tap opens the list of
 * the adapter's rows, and picking one (or setSelectedItem) selects that spinner position. Position
 * 0 is the adapter's "no selection" row. */
package gr.caltalor.michaelprimez.searchablespinner;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import gr.caltalor.michaelprimez.searchablespinner.interfaces.ISpinnerSelectedView;
import gr.caltalor.michaelprimez.searchablespinner.interfaces.OnItemSelectedListener;

public class SearchableSpinner extends FrameLayout {
    private ListAdapter adapter;
    private OnItemSelectedListener listener;

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(48);
        setOnClickListener(v -> openList());
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        show(adapter instanceof ISpinnerSelectedView ? ((ISpinnerSelectedView) adapter).getNoSelectionView() : null);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedItem(int position) {
        View view = adapter instanceof ISpinnerSelectedView
                ? ((ISpinnerSelectedView) adapter).getSelectedView(position)
                : adapter.getView(position, null, this);
        show(view);
        if (listener != null) {
            listener.onItemSelected(view, position, adapter.getItemId(position));
        }
    }

    /** The list here has no search field to hide. */
    public void hideEdit() {
    }

    private void show(View view) {
        removeAllViews();
        if (view != null) {
            addView(view);
        }
    }

    private void openList() {
        if (adapter == null) {
            return;
        }
        ListView list = new ListView(getContext());
        list.setAdapter(adapter);
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(list).create();
        list.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            setSelectedItem(position);
        });
        dialog.show();
    }
}
