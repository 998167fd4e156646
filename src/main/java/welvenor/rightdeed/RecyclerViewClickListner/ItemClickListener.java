/*
 * Callback that receives the clicked view and its position in a list.
 */
package welvenor.rightdeed.RecyclerViewClickListner;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position);
}
