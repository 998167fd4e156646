package welvenor.rightdeed.AddProperty;

import android.content.Context;

import java.util.List;

import welvenor.rightdeed.AddProperty.interfaces.ImagePosition;
import welvenor.rightdeed.editProperty.imageAdapter.newImageAdapter;

/**
 * The thumbnails of the pictures picked for a new property: the edit screen's new-picture strip,
 * reporting a removed picture to an ImagePosition.
 */
public class ImageAdapter extends newImageAdapter {
    public ImageAdapter(Context context, List<String> images, ImagePosition listener) {
        super(context, images, listener::onClick);
    }
}
