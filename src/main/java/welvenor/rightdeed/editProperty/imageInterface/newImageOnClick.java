/*
 * Single-method callback taking an int position; the method has the interface's own name.
 */
package welvenor.rightdeed.editProperty.imageInterface;

public interface newImageOnClick {

        void newImageOnClick(int position);

}
