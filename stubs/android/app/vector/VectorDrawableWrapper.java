// Stands in for androidx.vectordrawable's VectorDrawableCompat, whose constructors from a state are not public.
package app.vector;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;

/**
 * A vector drawable: draws its state's tree of groups and paths into its bounds, or hands every
 * call to a platform delegate when it has one.
 */
public class VectorDrawableWrapper extends VectorDrawableBase {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    public final VectorState state;

    public VectorDrawableWrapper() {
        this.state = new VectorState();
    }

    public VectorDrawableWrapper(VectorState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        if (delegate != null) {
            delegate.draw(canvas);
            return;
        }
        Rect bounds = getBounds();
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }
        // Draws the tree straight onto the canvas; VectorDrawableCompat instead draws through a
        // cached bitmap, with its colour filter or tint.
        int saveCount = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        VectorRenderer renderer = state.vectorRoot;
        renderer.drawGroup(renderer.rootGroup, VectorRenderer.IDENTITY_MATRIX, canvas, bounds.width(), bounds.height());
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
        if (delegate != null) {
            delegate.setAlpha(alpha);
            return;
        }
        if (state.vectorRoot.getRootAlpha() != alpha) {
            state.vectorRoot.setRootAlpha(alpha);
            invalidateSelf();
        }
    }

    /**
     * Without a delegate the filter is dropped; VectorDrawableCompat stores it and invalidates.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (delegate != null) {
            delegate.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        if (delegate != null) {
            return delegate.getOpacity();
        }
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        if (delegate != null) {
            return new WrappedVectorState(delegate.getConstantState());
        }
        state.changingConfigurations = getChangingConfigurations();
        return state;
    }
}
