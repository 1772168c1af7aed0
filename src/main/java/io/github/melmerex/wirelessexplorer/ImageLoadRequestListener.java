package io.github.melmerex.wirelessexplorer;

import android.graphics.Bitmap;

class ImageLoadRequestListener implements c.a.a.f.e_2<Bitmap> {
    final ThumbnailAdapter owner;

    ImageLoadRequestListener(ThumbnailAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean a(com.bumptech.glide.load.b.B arg0, Object arg1, c.a.a.f.a.h<Bitmap> arg2, boolean arg3) {
        return false;
    }

    @Override
    public boolean a(Bitmap arg0, Object arg1, c.a.a.f.a.h<Bitmap> arg2, com.bumptech.glide.load.a_2 arg3, boolean arg4) {
        return false;
    }
}
