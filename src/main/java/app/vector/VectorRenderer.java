package app.vector;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;

/** Draws the tree of groups and paths of a vector drawable onto a canvas. */
public final class VectorRenderer {
    /**
     * Shared by every instance and never written here; changing it would affect every user of the
     * constant.
     */
    public static final Matrix IDENTITY_MATRIX = new Matrix();
    /**
     * Scratch matrix overwritten for each path in drawGroup, so its value only holds until the
     * next path is drawn.
     */
    public final Matrix renderMatrix = new Matrix();
    public final VGroup rootGroup;
    /**
     * Scratch path refilled for every path drawn; holds the untransformed, possibly trimmed
     * geometry.
     */
    public final Path renderPath;
    /**
     * Scratch path refilled for every path; holds the geometry in canvas coordinates that is
     * actually clipped, filled or stroked.
     */
    public final Path clipPath;
    public Paint fillPaint, strokePaint;
    public PathMeasure pathMeasure;

    public float baseWidth = 0;
    public float baseHeight = 0;

    /** Width of the viewport the paths are drawn in. */
    public float viewportWidth = 0;

    /** Height of the viewport the paths are drawn in. */
    public float viewportHeight = 0;

    public int rootAlpha = 255;

    public String rootName = null;

    public Boolean allowCaching = null;

    /** Maps names to the nodes that carry them. */
    public final androidx.collection.ArrayMap namedGroups = new androidx.collection.ArrayMap();

    public VectorRenderer() {
        this.rootGroup = new VGroup();
        this.renderPath = new Path();
        this.clipPath = new Path();
    }

    /** Constructor used to duplicate a {@link VectorRenderer}. */
    public VectorRenderer(VectorRenderer copy) {
        // The copied tree is given this renderer's own name map, not the source's, so names
        // resolve to the new nodes.
        this.rootGroup = new VGroup(copy.rootGroup, namedGroups);
        this.renderPath = new Path(copy.renderPath);
        this.clipPath = new Path(copy.clipPath);

        // Shallow copy is good as all of the fields are immutables.
        this.baseWidth = copy.baseWidth;
        this.baseHeight = copy.baseHeight;
        this.viewportWidth = copy.viewportWidth;
        this.viewportHeight = copy.viewportHeight;
        this.rootAlpha = copy.rootAlpha;
        this.rootName = copy.rootName;
        // The root name maps to the renderer itself rather than to a group.
        if (copy.rootName != null) this.namedGroups.put(copy.rootName, this);
        this.allowCaching = copy.allowCaching;
    }

    public float getAlpha() {
        // Maps 0..255 to 0..1, e.g. 255 gives 1.0 and 128 gives about 0.502.
        return getRootAlpha() / 255.0f;
    }

    public int getRootAlpha() {
        return rootAlpha;
    }

    public void setAlpha(float alpha) {
        // Truncates rather than rounds, so 0.5 gives 127, and values outside 0..1 are not clamped.
        setRootAlpha((int) (alpha * 255));
    }

    public void setRootAlpha(int rootAlpha) {
        this.rootAlpha = rootAlpha;
    }

    /**
     * Draws a group and all its descendants; w and h are the target size in canvas pixels. A zero
     * viewport size makes the scales infinite or NaN.
     */
    public final void drawGroup(
            final VGroup groupNode,
            final Matrix parentTransform,
            final Canvas canvas,
            final int w,
            final int h) {
        // A 24x24 viewport drawn at 48x72 gives scaleX 2, scaleY 3 and minScale 2, which is used
        // for stroke widths.
        final float scaleX = w / viewportWidth;
        final float scaleY = h / viewportHeight;
        final float minScale = Math.min(scaleX, scaleY);

        // Combine the current group's transform with the parent's.
        final Matrix groupTransform = groupNode.stackedMatrix;
        // Parent first, then the local matrix pre-concatenated, so the group's own transform is
        // applied to points before its ancestors'.
        groupTransform.set(parentTransform);
        groupTransform.preConcat(groupNode.localMatrix);

        // Clips set by clip-path children stay in force for the later siblings and nested groups
        // of this group only, and are undone by the restore below.
        canvas.save();
        for (int i = 0; i < groupNode.children.size(); ++i) {
            final VNode child = (VNode) groupNode.children.get(i);
            if (child instanceof VGroup) {
                // Recursively draw the child group.
                final VGroup childGroup = (VGroup) child;
                drawGroup(childGroup, groupTransform, canvas, w, h);
            } else if (child instanceof VPath) {
                // The child node is a path, draw it using the combined group transform.
                final VPath childPath = (VPath) child;

                // Calculate a scale factor to map between virtual coordinates and canvas
                // coordinates.
                final Matrix m = renderMatrix;
                m.set(groupTransform);
                // Post-scaling applies the viewport-to-canvas scale after all group transforms.
                m.postScale(scaleX, scaleY);

                // We need to know how much the scale affects the path's stroke width.
                final float[] lines = {0, 1, 1, 0};
                groupTransform.mapVectors(lines);
                final float lenA = (float) Math.hypot(lines[0], lines[1]);
                final float lenB = (float) Math.hypot(lines[2], lines[3]);
                final float area = Math.abs(lines[0] * lines[3] - lines[1] * lines[2]);
                final float len = Math.max(lenA, lenB);
                final float strokeFactor = len > 0 ? (area / len) : 0;
                // A degenerate transform skips the whole path, clip paths included, not only its
                // stroke.
                if (strokeFactor == 0) continue;

                // Convert the path nodes into an Android path.
                final Path path = renderPath;
                path.reset();
                // With no path nodes the path stays empty.
                if (childPath.pathNodes != null) androidx.core.graphics.PathParser.nodesToPath(childPath.pathNodes, path);
                final Path clip = clipPath;
                clip.reset();
                if (childPath instanceof VClipPath) {
                    // Path is a clip path. Clipping is performed by all paths in the stack. The
                    // following call
                    // to {@link Canvas#clipPath(Path)} ensures that all subsequent paths are
                    // clipped to the
                    // region defined by this clip path.
                    clip.setFillType(
                            childPath.fillRule == 0
                                    ? Path.FillType.WINDING
                                    : Path.FillType.EVEN_ODD);
                    // The clip is built in canvas coordinates by m and accumulates with earlier
                    // clips in this group.
                    clip.addPath(path, m);
                    canvas.clipPath(clip);
                } else {
                    // Path is a regular path. We apply trimming, then fill and stroke.
                    final VStrokePath strokedPath = (VStrokePath) childPath;

                    // Trimming.
                    final float start = strokedPath.trimPathStart, end = strokedPath.trimPathEnd;
                    // Start 0 and end 1 mean untrimmed, so no measuring is done.
                    if (start != 0 || end != 1) {
                        // Apply offset so that trimming starts at the desired location.
                        final float offset = strokedPath.trimPathOffset;
                        // Start 0.2, end 0.9 and offset 0.3 give about 0.5 and 0.2, so the trim
                        // wraps. Java's % keeps the sign, so a negative sum stays negative.
                        final float trimStart = (start + offset) % 1;
                        final float trimEnd = (end + offset) % 1;

                        // Instantiate a {@link PathMeasure} instance on first use.
                        if (pathMeasure == null) {
                            pathMeasure = new PathMeasure();
                        }

                        // Measure the length of the path and trim to the desired region.
                        pathMeasure.setPath(path, false);
                        final float len2 = pathMeasure.getLength();
                        final float start2 = trimStart * len2;
                        final float end2 = trimEnd * len2;
                        // The measure already holds the contour, so the same path object can be
                        // cleared and refilled with the segments.
                        path.reset();
                        if (start2 > end2) {
                            // Line will wrap around the end of the (closed) path.
                            pathMeasure.getSegment(start2, len2, path, true);
                            pathMeasure.getSegment(0, end2, path, true);
                        } else {
                            // Line will be a proper subset of the path.
                            pathMeasure.getSegment(start2, end2, path, true);
                        }
                        path.rLineTo(0, 0);
                    }
                    // Transform the path into canvas coordinates.
                    clip.addPath(path, m);

                    // Fill.
                    final androidx.core.content.res.ComplexColorCompat fillColor = strokedPath.fillColor;
                    // Nothing is filled when the shader field is null and the color value is 0.
                    if (fillColor.getShader() != null || fillColor.getColor() != 0) {
                        // Lazily instantiate the fill paint on first use.
                        if (fillPaint == null) {
                            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            fillPaint.setStyle(Paint.Style.FILL);
                        }

                        final Paint p = fillPaint;
                        if (fillColor.getShader() != null) {
                            final Shader fillShader = (Shader) fillColor.getShader();
                            // Gives the shader the same viewport and group transform as the path.
                            // The shader object itself is modified.
                            fillShader.setLocalMatrix(m);
                            p.setShader(fillShader);
                            // Rounds, e.g. fillAlpha 0.5 gives 128.
                            p.setAlpha(Math.round(strokedPath.fillAlpha * 255f));
                        } else {
                            p.setShader(null);
                            p.setAlpha(0xff);
                            // Scale the color's own alpha by the fill alpha.
                            final int color = fillColor.getColor();
                            // 0x80FF0000 with fillAlpha 0.5 gives alpha 64, i.e. 0x40FF0000. The
                            // cast binds before the shift, and the shift before the or.
                            p.setColor(
                                    color & 0xffffff
                                            | (int) (Color.alpha(color) * strokedPath.fillAlpha) << 24);
                        }
                        // The paint is reused across paths, so state left over from the previous
                        // path must be reset here.
                        p.setColorFilter(null);
                        clip.setFillType(
                                strokedPath.fillRule == 0
                                        ? Path.FillType.WINDING
                                        : Path.FillType.EVEN_ODD);
                        canvas.drawPath(clip, p);
                    }

                    // Stroke.
                    final androidx.core.content.res.ComplexColorCompat strokeColor = strokedPath.strokeColor;
                    if (strokeColor.getShader() != null || strokeColor.getColor() != 0) {
                        // Lazily instantiate the stroke paint on first use.
                        if (strokePaint == null) {
                            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            strokePaint.setStyle(Paint.Style.STROKE);
                        }

                        final Paint p = strokePaint;
                        // A null join or cap keeps whatever the previous path set on the shared
                        // paint.
                        if (strokedPath.strokeLineJoin != null) {
                            p.setStrokeJoin(strokedPath.strokeLineJoin);
                        }
                        if (strokedPath.strokeLineCap != null) {
                            p.setStrokeCap(strokedPath.strokeLineCap);
                        }
                        p.setStrokeMiter(strokedPath.strokeMiterLimit);
                        if (strokeColor.getShader() != null) {
                            final Shader strokeShader = (Shader) strokeColor.getShader();
                            strokeShader.setLocalMatrix(m);
                            p.setShader(strokeShader);
                            p.setAlpha(Math.round(strokedPath.strokeAlpha * 255f));
                        } else {
                            p.setShader(null);
                            p.setAlpha(0xff);
                            // Scale the color's own alpha by the stroke alpha.
                            final int color = strokeColor.getColor();
                            p.setColor(
                                    color & 0xffffff
                                            | (int) (Color.alpha(color) * strokedPath.strokeAlpha) << 24);
                        }
                        p.setColorFilter(null);
                        // strokeWidth 1 with strokeFactor 2 and minScale 2 gives a 4 px stroke.
                        final float scale = strokeFactor * minScale;
                        p.setStrokeWidth(strokedPath.strokeWidth * scale);

                        canvas.drawPath(clip, p);
                    }
                }
            }
        }
        canvas.restore();
    }
}
