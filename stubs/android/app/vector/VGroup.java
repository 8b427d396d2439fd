// Stands in for VectorDrawableCompat.VGroup (a private class of androidx.vectordrawable).
package app.vector;

import android.graphics.Matrix;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

/**
 * A group of a vector drawable: its own transform and its child groups and paths, in drawing
 * order.
 */
public final class VGroup extends VNode {
    /** This group's transform combined with its ancestors', filled in while drawing. */
    public final Matrix stackedMatrix = new Matrix();
    /** This group's own transform. */
    public final Matrix localMatrix = new Matrix();
    public final ArrayList children = new ArrayList();
    public String groupName;

    public VGroup() {
    }

    /** A deep copy; named groups of the copy are entered in namedGroups. */
    public VGroup(VGroup copy, ArrayMap namedGroups) {
        localMatrix.set(copy.localMatrix);
        groupName = copy.groupName;
        if (groupName != null) {
            namedGroups.put(groupName, this);
        }
        for (Object child : copy.children) {
            if (child instanceof VGroup) {
                children.add(new VGroup((VGroup) child, namedGroups));
            } else if (child instanceof VStrokePath) {
                children.add(new VStrokePath((VStrokePath) child));
            } else if (child instanceof VClipPath) {
                children.add(new VClipPath((VClipPath) child));
            }
        }
    }
}
