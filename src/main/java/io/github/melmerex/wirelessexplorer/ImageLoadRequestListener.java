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
    public boolean onLoadFailed(GlideException arg0, Object arg1, Target<Bitmap> arg2, boolean arg3) {
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap arg0, Object arg1, Target<Bitmap> arg2, DataSource arg3, boolean arg4) {
        return false;
    }
}
