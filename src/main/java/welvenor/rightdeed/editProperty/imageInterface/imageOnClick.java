/*
 * Declares a single callback that receives an int position.
 */
package welvenor.rightdeed.editProperty.imageInterface;

public interface imageOnClick {

    void onClick(int position);

}
