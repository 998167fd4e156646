package welvenor.rightdeed.AddProperty;

import android.content.Context;

import java.util.List;

import welvenor.rightdeed.AddProperty.interfaces.ImagePosition;
import welvenor.rightdeed.editProperty.imageAdapter.newImageAdapter;
import welvenor.rightdeed.editProperty.imageInterface.newImageOnClick;

/**
 * The thumbnails of the pictures picked for a new property: the edit screen's new-picture strip,
 * reporting a removed picture to an ImagePosition.
 */
public class ImageAdapter extends newImageAdapter {
    public ImageAdapter(Context context, List<String> images, final ImagePosition listener) {
        super(context, images, new newImageOnClick() {
            @Override
            public void newImageOnClick(int position) {
                listener.onClick(position);
            }
        });
    }
}
