// Stands in for Compose's PathNode (androidx.compose.ui.graphics.vector.PathNode, sealed there): one command of a vector path.
package graphics.path;

/**
 * Base of the path commands. The third constructor argument is the mask of the arguments left
 * at their defaults (bit 0 isCurve, bit 1 isQuad), which then count as false.
 */
public abstract class PathNode {
   public final boolean isCurve;
   public final boolean isQuad;

   protected PathNode(boolean isCurve, boolean isQuad, int defaults) {
      this.isCurve = (defaults & 1) == 0 && isCurve;
      this.isQuad = (defaults & 2) == 0 && isQuad;
   }
}
