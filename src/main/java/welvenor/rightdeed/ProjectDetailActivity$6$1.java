package welvenor.rightdeed;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Listener for the previous button's wrap-around load. It hides the play button on failure or
 * success. Returning false keeps Glide's default handling of the result.
 */
class ProjectDetailActivity$6$1 implements RequestListener<Drawable> {
    private ProjectDetailActivity$6 outer;

    ProjectDetailActivity$6$1(ProjectDetailActivity$6 outer) {
        this.outer = outer;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
        this.outer.activity.playButton.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.outer.activity.playButton.setVisibility(View.GONE);
        return false;
    }
}
