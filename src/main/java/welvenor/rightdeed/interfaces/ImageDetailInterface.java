/*
 * Callback that receives a uri string together with an int position.
 */
package welvenor.rightdeed.interfaces;

public interface ImageDetailInterface {

    void ImageDetailsInterface(String uri, int position);
}
