/*
 * Glide target that shows a request's results in an ImageView and works out the size to load.
 * getSize asks SizeDeterminer for dimensions and either reports them at once or queues the
 * callback and installs a pre-draw listener to wait for layout. The current Request is stored as a
 * view tag and read back by getRequest. Resources, placeholders and error drawables all pass
 * through setResource, which starts and tracks any Animatable so that j and a can restart and stop
 * it.
 */
package viewtarget;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.brinonor.R;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.SingleRequest;
import app.viewtree.PreDrawListener;

import java.util.ArrayList;

public abstract class ImageViewTarget extends BaseViewTarget {
    public Animatable animatable;
    public final SizeDeterminer sizeDeterminer;
    public final View view;

    public ImageViewTarget(ImageView imageView) {
        this.view = imageView;
        this.sizeDeterminer = new SizeDeterminer(imageView);
    }

    public final void setResource(Object t) {
        // Every instance must be an ImageViewTypedTarget; for any other subclass this cast throws
        // ClassCastException.
        int kind = ((ImageViewTypedTarget) this).kind;
        View view = this.view;
        // Kind 0 targets load bitmaps, all others load drawables.
        switch (kind) {
            case 0:
                ((ImageView) view).setImageBitmap((Bitmap) t);
                break;
            default:
                ((ImageView) view).setImageDrawable((Drawable) t);
                break;
        }
        // A null resource is not Animatable, so each clearing call resets animatable to null.
        if (t instanceof Animatable) {
            this.animatable = (Animatable) t;
            ((Animatable) t).start();
            return;
        }
        this.animatable = null;
    }

    public final String describe() {
        return "Target for: " + this.view;
    }

    @Override
    public final void getSize(SizeReadyCallback sizeReadyCallback) {
        SizeDeterminer sizeDeterminer = this.sizeDeterminer;
        int width = sizeDeterminer.getWidth();
        int height = sizeDeterminer.getHeight();
        boolean heightValid = true;
        // Besides positive sizes, only Integer.MIN_VALUE counts as ready; for example, a width of
        // 0 from getTargetDimension sends the callback to the waiting list.
        boolean widthValid = width > 0 || width == Integer.MIN_VALUE;
        if (!(height > 0 || height == Integer.MIN_VALUE)) {
            heightValid = false;
        }
        if (widthValid && heightValid) {
            ((SingleRequest) sizeReadyCallback).onSizeReady(width, height);
            return;
        }
        ArrayList arrayList = sizeDeterminer.waitingCallbacks;
        // The contains check keeps a single entry per callback when getSize is called again before
        // layout.
        if (!arrayList.contains(sizeReadyCallback)) {
            arrayList.add(sizeReadyCallback);
        }
        // A determiner installs at most one pre-draw listener, and later waiters share it until
        // onResourceCleared removes it.
        if (sizeDeterminer.preDrawListener == null) {
            ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
            PreDrawListener preDrawListener = new PreDrawListener(sizeDeterminer);
            sizeDeterminer.preDrawListener = preDrawListener;
            viewTreeObserver.addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    public final Request getRequest() {
        int tagKey = R.id.glide_custom_view_target_tag;
        View view = this.view;
        Object tag = view.getTag(tagKey);
        if (tag == null) {
            return null;
        }
        if (tag instanceof Request) {
            return (Request) tag;
        }
        // Any other object stored under this key raises an exception instead of being returned.
        throw new IllegalArgumentException("You must not call setTag() on a view Glide is targeting");
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        setResource(null);
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        setResource(null);
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onResourceCleared(Drawable drawable) {
        SizeDeterminer sizeDeterminer = this.sizeDeterminer;
        ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
        // Removing a listener from a dead observer throws, so removal happens only while the
        // observer is alive; the field and the queue are cleared either way so the next getSize
        // starts fresh.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(sizeDeterminer.preDrawListener);
        }
        sizeDeterminer.preDrawListener = null;
        sizeDeterminer.waitingCallbacks.clear();
        Animatable animatable = this.animatable;
        if (animatable != null) {
            // The running animation is stopped before setResource(null) drops the reference to it.
            animatable.stop();
        }
        setResource(null);
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onResourceReady(Object t) {
        setResource(t);
    }

    @Override
    public final void j() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void a() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Override
    public final void removeSizeCallback(SizeReadyCallback sizeReadyCallback) {
        this.sizeDeterminer.waitingCallbacks.remove(sizeReadyCallback);
    }

    @Override
    public final void setRequest(Request request) {
        this.view.setTag(R.id.glide_custom_view_target_tag, request);
    }

    @Override
    public final String toString() {
        return describe();
    }
}
