/*
 * Callback contract handing a clicked location string to its listener.
 */
package welvenor.rightdeed.SearchFolder.interfaces;

public interface OnItemClick {
   void onClick(String location);
}
