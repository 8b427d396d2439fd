// Stands in for VectorDrawableCompat.VFullPath (a private class of androidx.vectordrawable).
package app.vector;

import android.graphics.Paint;

import androidx.core.content.res.ComplexColorCompat;

/**
 * A drawn path: fill and stroke colours with their alphas, stroke style, and trimming (start, end
 * and offset as fractions of the path's length).
 */
public final class VStrokePath extends VPath {
    public ComplexColorCompat fillColor;
    public float fillAlpha = 1.0f;
    public ComplexColorCompat strokeColor;
    public float strokeAlpha = 1.0f;
    public float strokeWidth = 0;
    public Paint.Cap strokeLineCap = Paint.Cap.BUTT;
    public Paint.Join strokeLineJoin = Paint.Join.MITER;
    public float strokeMiterLimit = 4;
    public float trimPathStart = 0;
    public float trimPathEnd = 1;
    public float trimPathOffset = 0;

    public VStrokePath() {
    }

    public VStrokePath(VStrokePath copy) {
        super(copy);
        fillColor = copy.fillColor;
        fillAlpha = copy.fillAlpha;
        strokeColor = copy.strokeColor;
        strokeAlpha = copy.strokeAlpha;
        strokeWidth = copy.strokeWidth;
        strokeLineCap = copy.strokeLineCap;
        strokeLineJoin = copy.strokeLineJoin;
        strokeMiterLimit = copy.strokeMiterLimit;
        trimPathStart = copy.trimPathStart;
        trimPathEnd = copy.trimPathEnd;
        trimPathOffset = copy.trimPathOffset;
    }
}
