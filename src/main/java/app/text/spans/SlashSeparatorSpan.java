/*
 * Replacement span that draws its text followed by " / " on the baseline. It measures the same
 * text plus two spaces and a slash, so layout reserves room for the added separator.
 */
package app.text.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class SlashSeparatorSpan extends ReplacementSpan {

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float left, int top, int y, int bottom, Paint paint) {
        canvas.drawText(charSequence.subSequence(start, end) + " / ", left, y, paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Measured character by character and truncated to int, which can differ slightly from
        // measuring " / " as one string.
        return (int) (paint.measureText(" ", 0, 1) * 2.0f + paint.measureText("/", 0, 1) + paint.measureText(charSequence, start, end));
    }
}
