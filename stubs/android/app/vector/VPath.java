// Stands in for VectorDrawableCompat.VPath (a private class of androidx.vectordrawable).
package app.vector;

import androidx.core.graphics.PathParser;

/**
 * A path of a vector drawable: its outline and fill rule (0 non-zero, 1 even-odd).
 */
public abstract class VPath extends VNode {
    public PathParser.PathDataNode[] pathNodes;
    public int fillRule;

    public VPath() {
    }

    public VPath(VPath copy) {
        pathNodes = copy.pathNodes == null ? null : PathParser.deepCopyNodes(copy.pathNodes);
        fillRule = copy.fillRule;
    }
}
