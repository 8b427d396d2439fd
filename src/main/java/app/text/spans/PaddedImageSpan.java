/*
 * Image span that reserves 8 dp of space on each side of the image and can draw it faded. getSize
 * widens the measured span by twice the padding, and draw shifts the image right by one padding,
 * so the image sits centred in the extra room.
 */
package app.text.spans;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.util.TypedValue;

public final class PaddedImageSpan extends ImageSpan {

    /**
     * Read on each getDrawable call; when set, the image is drawn at alpha 80 of 255.
     */
    public boolean dimmed;
    public final int paddingPx;

    public PaddedImageSpan(Context context, int resourceId) {
        super(context, resourceId);
        // E.g. on a display with density 2.0 this is 16 px, so the span becomes 32 px wider.
        this.paddingPx = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8.0f, context.getResources().getDisplayMetrics()));
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float paddingLeft, int top, int y, int bottom, Paint paint) {
        super.draw(canvas, charSequence, start, end, paddingLeft + paddingPx, top, y, bottom, paint);
    }

    @Override
    public final Drawable getDrawable() {
        var drawable = super.getDrawable();
        if (dimmed) {
            // mutate keeps the alpha change off other drawables that share the same state.
            drawable.mutate().setAlpha(80);
        }
        return drawable;
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        var textSize = super.getSize(paint, charSequence, start, end, fontMetricsInt);
        return textSize + paddingPx * 2;
    }
}
