/*
 * An ImageViewTarget with a fixed kind that decides how setResource applies each resource.
 */
package viewtarget;

import android.widget.ImageView;

public final class ImageViewTypedTarget extends ImageViewTarget {
    public final int kind;

    public ImageViewTypedTarget(ImageView imageView, int i) {
        super(imageView);
        this.kind = i;
    }
}
