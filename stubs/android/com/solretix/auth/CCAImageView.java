// Stands in for the image view of the Cardinal Mobile SDK's challenge screen (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows the issuer and payment-system logos of a challenge.
 */
public class CCAImageView extends ImageView {
    public CCAImageView(Context context) {
        super(context);
    }

    public void setCCAImageBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
