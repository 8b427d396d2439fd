/*
 * Replacement span that draws its text followed by one space, measuring the text plus a space's
 * width so layout leaves room for it.
 */
package app.text.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class TrailingSpaceSpan extends ReplacementSpan {

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float left, int top, int y, int bottom, Paint paint) {
        canvas.drawText(charSequence.subSequence(start, end) + " ", left, y, paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // The float width is truncated, e.g. 24.7 px reserves 24 px.
        return (int) (paint.measureText(" ", 0, 1) + paint.measureText(charSequence, start, end));
    }
}
