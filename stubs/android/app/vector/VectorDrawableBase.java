// Stands in for androidx.vectordrawable's VectorDrawableCommon (package-private in the library).
package app.vector;

import android.graphics.drawable.Drawable;

/**
 * Base of the compat vector drawable. When delegate is set (a platform VectorDrawable), the
 * drawable hands its work to it.
 */
public abstract class VectorDrawableBase extends Drawable {
    public Drawable delegate;
}
