/*
 * Glide request listener for bitmap loads that only observes results.
 */
package io.github.melmerex.wirelessexplorer;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadRequestListener implements RequestListener<Bitmap> {
    final ThumbnailAdapter owner;

    ImageLoadRequestListener(ThumbnailAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning false lets Glide go on with its normal failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide place the loaded bitmap into the target as usual.
        return false;
    }
}
