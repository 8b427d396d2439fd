// Stands in for VectorDrawableCompat.VObject (a private class of androidx.vectordrawable): a node of a vector's tree.
package app.vector;

/**
 * A group or a path of a vector drawable.
 */
public abstract class VNode {
}
