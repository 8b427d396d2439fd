/*
 * Computes the pixel width and height a Glide load should use for a view, and holds the callbacks
 * waiting until those are known. getWidth and getHeight feed the view's measured size, its
 * layout-params size and its padding into getTargetDimension. ImageViewTarget fills and clears the
 * waiting list and the pre-draw listener field.
 */
package viewtarget;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bumptech.glide.util.Preconditions;

import app.viewtree.PreDrawListener;

import java.util.ArrayList;

public final class SizeDeterminer {
    /**
     * Longest screen side, read once and shared by all instances.
     */
    public static Integer maxDisplaySize;
    public PreDrawListener preDrawListener;
    public final View view;
    public final ArrayList waitingCallbacks = new ArrayList();

    public SizeDeterminer(View view) {
        this.view = view;
    }

    public final int getTargetDimension(int viewSize, int paramSize, int paddingSize) {
        // Layout params win over the measured size: a params width of 300 with 20 of padding gives
        // 280, even if the view measures 500.
        int adjustedParamSize = paramSize - paddingSize;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        int adjustedViewSize = viewSize - paddingSize;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        View view = this.view;
        // Here -2 is LayoutParams.WRAP_CONTENT; once layout has settled, a wrap-content view with
        // no usable size gets the longest screen side, for example 2400 on a 1080×2400 display.
        if (!view.isLayoutRequested() && paramSize == -2) {
            if (Log.isLoggable("ViewTarget", 4)) {
                Log.i("ViewTarget", "Glide treats LayoutParams.WRAP_CONTENT as a request for an image the size of this device's screen dimensions. If you want to load the original image and are ok with the corresponding memory cost and OOMs (depending on the input size), use override(Target.SIZE_ORIGINAL). Otherwise, use LayoutParams.MATCH_PARENT, set layout_width and layout_height to fixed dimension, or use .override() with fixed dimensions.");
            }
            Context context = view.getContext();
            if (maxDisplaySize == null) {
                WindowManager windowManager = (WindowManager) context.getSystemService("window");
                Preconditions.checkNotNull(windowManager);
                Display defaultDisplay = windowManager.getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getSize(point);
                maxDisplaySize = Integer.valueOf(Math.max(point.x, point.y));
            }
            return maxDisplaySize.intValue();
        }
        // Returning 0 tells getSize the size is not ready, so the callback waits for a pre-draw
        // pass.
        return 0;
    }

    public final int getHeight() {
        View view = this.view;
        int paddingTop = view.getPaddingTop() + view.getPaddingBottom();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Without layout params the param size is 0, so only the measured height, minus padding,
        // can give a size.
        return getTargetDimension(view.getHeight(), layoutParams != null ? layoutParams.height : 0, paddingTop);
    }

    public final int getWidth() {
        View view = this.view;
        int paddingLeft = view.getPaddingLeft() + view.getPaddingRight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        return getTargetDimension(view.getWidth(), layoutParams != null ? layoutParams.width : 0, paddingLeft);
    }
}
