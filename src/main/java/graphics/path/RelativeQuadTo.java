/*
 * Immutable value node storing four relative float offsets; its equality, hash and text form all
 * use those four fields in the same order.
 */
package graphics.path;

import helpers.StringBuilderUtils;

/**
 * Path node for a relative quadratic bezier segment.
 *
 * All coordinates are relative to the current point.
 */
public final class RelativeQuadTo extends PathNode {
   public final float dx1;
   public final float dy1;
   public final float dx2;
   public final float dy2;

   public RelativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
      super(false, true, 1);
      this.dx1 = dx1;
      this.dy1 = dy1;
      this.dx2 = dx2;
      this.dy2 = dy2;
   }

   @Override
   public boolean equals(Object other) {
      // Float.compare is used instead of == so that NaN equals itself and 0.0f differs from -0.0f,
      // which keeps equals consistent with the floatToIntBits-based hash.
      if (this == other) return true;
      if (!(other instanceof RelativeQuadTo)) return false;

      RelativeQuadTo that = (RelativeQuadTo) other;
      if (Float.compare(this.dx1, that.dx1) != 0) return false;
      if (Float.compare(this.dy1, that.dy1) != 0) return false;
      if (Float.compare(this.dx2, that.dx2) != 0) return false;
      return Float.compare(this.dy2, that.dy2) == 0;
   }

   @Override
   public int hashCode() {
      // Fields are folded in the fixed order dx1, dy1, dx2, dy2 through combineHash with 31 as the
      // factor; the last field's bits are added without further mixing.
      int result = Float.floatToIntBits(this.dx1) * 31;
      result = StringBuilderUtils.combineHash(this.dy1, result, 31);
      result = StringBuilderUtils.combineHash(this.dx2, result, 31);
      return Float.floatToIntBits(this.dy2) + result;
   }

   @Override
   public String toString() {
      return StringBuilderUtils.appendAndBuild(new StringBuilder("RelativeQuadTo(dx1=").append(this.dx1).append(", dy1=")
            .append(this.dy1).append(", dx2=").append(this.dx2).append(", dy2="), this.dy2, ')');
   }
}
