/*
 * Immutable value node holding one relative endpoint, compared and hashed field by field.
 */
package graphics.path;

import helpers.StringBuilderUtils;

/**
 * Path node for a relative reflective quadratic segment ending at (dx, dy) from the current point.
 */
public final class RelativeReflectiveQuadTo extends PathNode {
   public final float dx;
   public final float dy;

   public RelativeReflectiveQuadTo(float dx, float dy) {
      super(false, true, 1);
      this.dx = dx;
      this.dy = dy;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof RelativeReflectiveQuadTo)) return false;

      RelativeReflectiveQuadTo that = (RelativeReflectiveQuadTo) other;
      // Float.compare treats 0f and -0f as different and NaN as equal to itself, in step with
      // floatToIntBits in hashCode.
      if (Float.compare(this.dx, that.dx) != 0) return false;
      return Float.compare(this.dy, that.dy) == 0;
   }

   @Override
   public int hashCode() {
      int result = Float.floatToIntBits(this.dx);
      // Standard 31-based combination, so the order of dx and dy matters to the result.
      return 31 * result + Float.floatToIntBits(this.dy);
   }

   @Override
   public String toString() {
      return StringBuilderUtils.appendAndBuild(new StringBuilder("RelativeReflectiveQuadTo(dx=").append(this.dx).append(", dy="),
            this.dy, ')');
   }
}
