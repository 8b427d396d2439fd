/*
 * Runnable that hands a bitmap to the owning ImageLoader's image view through setCCAImageBitmap,
 * then turns on adjustViewBounds so the view's bounds follow the bitmap's aspect ratio.
 */
package com.solretix.auth;

import android.graphics.Bitmap;

public final class BitmapSetter implements Runnable {
    public final Bitmap bitmap;
    public final ImageLoader owner;

    public BitmapSetter(ImageLoader owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        this.owner.imageView.setCCAImageBitmap(this.bitmap);
        this.owner.imageView.setAdjustViewBounds(true);
    }
}
