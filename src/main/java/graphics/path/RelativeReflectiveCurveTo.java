/*
 * Immutable value node storing four relative float offsets for a reflective curve; its equality,
 * hash and text form all use those fields in the same order.
 */
package graphics.path;

import helpers.StringBuilderUtils;

/**
 * Path node for a relative reflective curve segment.
 *
 * All coordinates are relative to the current point.
 */
public final class RelativeReflectiveCurveTo extends PathNode {
   public final float dx1;
   public final float dy1;
   public final float dx2;
   public final float dy2;

   public RelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2) {
      super(true, false, 2);
      this.dx1 = dx1;
      this.dy1 = dy1;
      this.dx2 = dx2;
      this.dy2= dy2;
   }

   @Override
   public boolean equals(Object other) {
      // Fields are compared with Float.compare, so NaN equals NaN and signed zeros differ,
      // matching the bit-based hash below.
      if (this == other) return true;
      if (!(other instanceof RelativeReflectiveCurveTo)) return false;

      RelativeReflectiveCurveTo that = (RelativeReflectiveCurveTo) other;
      if (Float.compare(this.dx1, that.dx1) != 0) return false;
      if (Float.compare(this.dy1, that.dy1) != 0) return false;
      if (Float.compare(this.dx2, that.dx2) != 0) return false;
      return Float.compare(this.dy2, that.dy2) == 0;
   }

   @Override
   public int hashCode() {
      // dx1 is seeded times 31, dy1 and dx2 are folded in through combineHash, and dy2's bits are
      // added last.
      int result = Float.floatToIntBits(this.dx1) * 31;
      result = StringBuilderUtils.combineHash(this.dy1, result, 31);
      result = StringBuilderUtils.combineHash(this.dx2, result, 31);
      return Float.floatToIntBits(this.dy2) + result;
   }

   @Override
   public String toString() {
      return StringBuilderUtils.appendAndBuild(new StringBuilder("RelativeReflectiveCurveTo(dx1=").append(this.dx1)
            .append(", dy1=").append(this.dy1).append(", dx2=").append(this.dx2).append(", dy2="), this.dy2, ')');
   }
}
