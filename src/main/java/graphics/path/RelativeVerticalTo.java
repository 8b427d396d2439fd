/*
 * Value node for a vertical move by a relative amount. Equality and hash both rest on the raw bits
 * of dy, so 0f and -0f are distinct.
 */
package graphics.path;

import helpers.StringBuilderUtils;

/**
 * Path node for a vertical line by [dy] relative to the current point.
 */
public final class RelativeVerticalTo extends PathNode {
   public final float dy;

   public RelativeVerticalTo(float dy) {
      super(false, false, 3);
      this.dy = dy;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof RelativeVerticalTo)) return false;
      // Float.compare rather than == keeps NaN equal to itself, consistent with the hash.
      return Float.compare(dy, ((RelativeVerticalTo) other).dy) == 0;
   }

   @Override
   public int hashCode() {
      return Float.floatToIntBits(dy);
   }

   @Override
   public String toString() {
      return StringBuilderUtils.appendAndBuild(new StringBuilder("RelativeVerticalTo(dy="), this.dy, ')');
   }
}
