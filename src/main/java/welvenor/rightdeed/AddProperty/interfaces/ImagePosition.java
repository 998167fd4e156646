/*
 * Callback that reports the position of a clicked item to its listener.
 */
package welvenor.rightdeed.AddProperty.interfaces;

public interface ImagePosition {
    void onClick(int position);
}
