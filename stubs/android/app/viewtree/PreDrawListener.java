// Stands in for the pre-draw listener of Glide's ViewTarget.SizeDeterminer (a private class of the library).
package app.viewtree;

import android.view.ViewTreeObserver;

import com.bumptech.glide.request.target.SizeReadyCallback;

import java.util.ArrayList;

import viewtarget.SizeDeterminer;

/**
 * Waits for the view to be laid out, then hands its size to every waiting callback and removes
 * itself.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final SizeDeterminer sizeDeterminer;

    public PreDrawListener(SizeDeterminer sizeDeterminer) {
        this.sizeDeterminer = sizeDeterminer;
    }

    @Override
    public boolean onPreDraw() {
        SizeDeterminer determiner = sizeDeterminer;
        if (determiner.waitingCallbacks.isEmpty()) {
            return true;
        }
        int width = determiner.getWidth();
        int height = determiner.getHeight();
        boolean widthValid = width > 0 || width == Integer.MIN_VALUE;
        boolean heightValid = height > 0 || height == Integer.MIN_VALUE;
        if (!widthValid || !heightValid) {
            // Not measured yet: keep waiting for the next frame.
            return true;
        }
        // A copy, so a callback may add or remove callbacks while it is told.
        ArrayList waiting = new ArrayList(determiner.waitingCallbacks);
        for (Object callback : waiting) {
            ((SizeReadyCallback) callback).onSizeReady(width, height);
        }
        ViewTreeObserver observer = determiner.view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        }
        determiner.preDrawListener = null;
        determiner.waitingCallbacks.clear();
        return true;
    }
}
