/*
 * Swipe callback for a RecyclerView whose holders are SearchPropertyAdapter.MyViewHolder. While a
 * row is swiped, it tints the holder's background view by swipe direction and slides only the
 * foreground view over it. When a swipe finishes, it is passed on with the row's adapter position
 * to a RecyclerItemTouchHelperListener, which decides what happens to the item.
 */
package welvenor.rightdeed.Helper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.RelativeLayout;


import welvenor.rightdeed.adapter.SearchPropertyAdapter.MyViewHolder;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Receives each completed swipe; it is set once in the constructor and not null-checked before
     * use.
     */
    private RecyclerItemTouchHelperListener listener;
    private View foregroundView;
    private View backgroundView;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);

        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Accepts every move but changes no data or order; drags happen only if the constructor's
        // dragDirs allows them.
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Every holder passed to this callback must be a MyViewHolder, or this cast throws
        // ClassCastException.
        MyViewHolder customView = (MyViewHolder) viewHolder;

        RelativeLayout viewForeground = customView.viewForeground;

        // Resets only the foreground view, the one translated in onChildDraw, so the row returns
        // to its resting look.
        getDefaultUIUtil().clearView(viewForeground);

    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read when the swipe ends and can be RecyclerView.NO_POSITION if the
        // holder is no longer bound to an item.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {

        MyViewHolder customView = (MyViewHolder) viewHolder;
        foregroundView = customView.viewForeground;
        // The background is tinted only during swipes: a positive dX (moving right) gets the first
        // color, and zero or negative dX gets the second.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            backgroundView = customView.viewBackground;
            if (dX > 0) {
                backgroundView.setBackgroundColor(Color.parseColor("#3cba54"));
            } else {
                backgroundView.setBackgroundColor(Color.parseColor("#db3236"));
            }
        }

        // Only the foreground is translated by dX/dY, so the tinted background stays in place and
        // shows through the gap.
        getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY,
                actionState, isCurrentlyActive);
    }

    /**
     * Implemented by the screen that owns the list, to act on a swiped row.
     */
    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
