package welvenor.rightdeed;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener that hides the play button when the image request finishes, whether it loaded or
 * failed.
 */
class ProjectDetailActivity$5$1 implements RequestListener<Drawable> {
    private ProjectDetailActivity$5 outer;

    ProjectDetailActivity$5$1(ProjectDetailActivity$5 outer) {
        this.outer = outer;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        outer.activity.playButton.setVisibility(View.GONE);
        // Returning false lets Glide still set its error drawable on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        outer.activity.playButton.setVisibility(View.GONE);
        // Returning false lets Glide put the loaded image into the target itself.
        return false;
    }
}
