/* Stand-in for SearchableSpinner's selection listener. */
package gr.caltalor.michaelprimez.searchablespinner.interfaces;

import android.view.View;

public interface OnItemSelectedListener {
    void onItemSelected(View view, int position, long id);

    void onNothingSelected();
}
