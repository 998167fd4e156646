/* Stand-in for SearchableSpinner's ISpinnerSelectedView: what an adapter shows in the closed
 * spinner, for no selection and for the row at a spinner position. */
package gr.caltalor.michaelprimez.searchablespinner.interfaces;

import android.view.View;

public interface ISpinnerSelectedView {
    View getNoSelectionView();

    View getSelectedView(int position);
}
