// Stands in for VectorDrawableCompat.VClipPath (a private class of androidx.vectordrawable).
package app.vector;

/**
 * A path that clips the paths drawn after it in its group.
 */
public final class VClipPath extends VPath {
    public VClipPath() {
    }

    public VClipPath(VClipPath copy) {
        super(copy);
    }
}
