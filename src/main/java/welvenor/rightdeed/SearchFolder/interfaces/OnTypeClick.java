/*
 * Callback contract handing a selected type string to its listener.
 */
package welvenor.rightdeed.SearchFolder.interfaces;

public interface OnTypeClick {
    void onTypeClick(String type);
}
