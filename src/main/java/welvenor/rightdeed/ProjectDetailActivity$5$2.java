package welvenor.rightdeed;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A second Glide listener that also hides the play button on both success and failure of its
 * request.
 */
class ProjectDetailActivity$5$2 implements RequestListener<Drawable> {
    private ProjectDetailActivity$5 outer;

    ProjectDetailActivity$5$2(ProjectDetailActivity$5 outer) {
        this.outer = outer;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        outer.activity.playButton.setVisibility(View.GONE);
        // False leaves error handling to Glide.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        outer.activity.playButton.setVisibility(View.GONE);
        // False leaves drawing the image to Glide.
        return false;
    }
}
