package app.vector;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

/**
 * A constant state that wraps another one and hands out {@link VectorDrawableWrapper}s around the
 * {@link VectorDrawable}s it creates.
 */
public final class WrappedVectorState extends Drawable.ConstantState {
    /** The wrapped constant state. */
    public final Drawable.ConstantState wrappedState;

    /**
     * Each call wraps a freshly created drawable. The cast throws if the wrapped state does not
     * produce a VectorDrawable.
     */
    @Override
    public final Drawable newDrawable() {
        final VectorDrawableBase wrapper = new VectorDrawableWrapper();
        wrapper.delegate = (VectorDrawable) wrappedState.newDrawable();
        return wrapper;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        final VectorDrawableBase wrapper = new VectorDrawableWrapper();
        wrapper.delegate = (VectorDrawable) wrappedState.newDrawable(resources);
        return wrapper;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        final VectorDrawableBase wrapper = new VectorDrawableWrapper();
        wrapper.delegate = (VectorDrawable) wrappedState.newDrawable(resources, theme);
        return wrapper;
    }

    /** Creates a state wrapper on top of the provided constant state. */
    public WrappedVectorState(Drawable.ConstantState wrappedState) {
        // Every method delegates to this state, so a null argument fails on first use.
        this.wrappedState = wrappedState;
    }

    /**
     * Theming and configuration changes are answered entirely by the wrapped state.
     */
    @Override
    public final boolean canApplyTheme() {
        return wrappedState.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return wrappedState.getChangingConfigurations();
    }
}
