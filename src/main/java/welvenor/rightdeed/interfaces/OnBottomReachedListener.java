/*
 * One-method callback that receives a single int position argument.
 */
package welvenor.rightdeed.interfaces;

public interface OnBottomReachedListener {
    void onBottomReached(int position);
}
