/*
 * Value node for a vertical move to an absolute y. Float.compare and floatToIntBits agree on NaN
 * and signed zero, so equal nodes always hash alike.
 */
package graphics.path;

import helpers.StringBuilderUtils;

/**
 * Path node for a vertical line to the given y coordinate.
 */
public final class VerticalTo extends PathNode {
   public final float y;

   public VerticalTo(float y) {
      super(false, false, 3);
      this.y = y;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof VerticalTo)) return false;
      return Float.compare(y, ((VerticalTo) other).y) == 0;
   }

   @Override
   public int hashCode() {
      return Float.floatToIntBits(y);
   }

   @Override
   public String toString() {
      return StringBuilderUtils.appendAndBuild(new StringBuilder("VerticalTo(y="), this.y, ')');
   }
}
