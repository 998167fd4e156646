/*
 * One-method callback that takes the int position of the row it acts on.
 */
package welvenor.rightdeed.interfaces;

public interface RecyclerViewRowRemoverInterface {

    void removeRecyclerViewItem(int position);
}
