// Stands in for the logo loader of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

/**
 * Loads a logo for one image view; the bitmap is set on the main thread.
 */
public class ImageLoader {
    public final CCAImageView imageView;

    public ImageLoader(CCAImageView imageView) {
        this.imageView = imageView;
    }
}
