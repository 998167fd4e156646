package welvenor.rightdeed.AddProperty;

import android.net.Uri;

/**
 * A picked picture, given to the thumbnail lists as its uri text.
 */
public class ImagePOJO {
    private final Uri uri;

    public ImagePOJO(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
