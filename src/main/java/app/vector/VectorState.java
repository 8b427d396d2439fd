/*
 * Shared constant state for VectorDrawableWrapper, owning the VectorRenderer along with tint and
 * mirroring settings; each drawable it creates is built on this same instance. The copy
 * constructor gives the copy its own renderer and paints, while tint values stay shared by
 * reference.
 */
package app.vector;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** The inner state of a {@link VectorDrawableWrapper}. */
public final class VectorState extends Drawable.ConstantState {
    /** The configuration changes reported by {@link #getChangingConfigurations()}. */
    public int changingConfigurations;

    /** The renderer of the vector drawable. */
    public VectorRenderer vectorRoot;

    public Paint tempPaint;

    public ColorStateList tintList = null;

    public PorterDuff.Mode tintMode = VectorDrawableWrapper.DEFAULT_TINT_MODE;

    public boolean autoMirrored;

    public Bitmap cachedBitmap;

    public int cachedWidth;

    public boolean cacheDirty;

    public ColorStateList cachedTintList;

    public PorterDuff.Mode cachedTintMode;

    public boolean tintCacheDirty;

    /** Creates a copy of a {@code VectorState} object. */
    public VectorState(VectorState copy) {
        // A null source returns early, leaving every field at its default and vectorRoot null.
        if (copy == null) return;
        changingConfigurations = copy.changingConfigurations;
        // The renderer's copy constructor does not copy its paints, so any existing fill and
        // stroke paints are duplicated below.
        vectorRoot = new VectorRenderer(copy.vectorRoot);
        if (copy.vectorRoot.fillPaint != null) {
            vectorRoot.fillPaint = new Paint(copy.vectorRoot.fillPaint);
        }
        if (copy.vectorRoot.strokePaint != null) {
            vectorRoot.strokePaint = new Paint(copy.vectorRoot.strokePaint);
        }
        // The tint list and mode are shared, not copied, and the cache fields are not carried
        // over.
        tintList = copy.tintList;
        tintMode = copy.tintMode;
        autoMirrored = copy.autoMirrored;
    }

    /** Creates an empty {@code VectorState} object. */
    public VectorState() {
        vectorRoot = new VectorRenderer();
    }

    @Override
    public final Drawable newDrawable() {
        return new VectorDrawableWrapper(this);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        // The resources argument is ignored; the result wraps this same state.
        return new VectorDrawableWrapper(this);
    }

    @Override
    public int getChangingConfigurations() {
        return changingConfigurations;
    }
}
