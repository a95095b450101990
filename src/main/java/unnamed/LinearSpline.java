/*
 * Piecewise-linear interpolation through control points, with each segment's slope computed once
 * in the constructor.
 */
package unnamed;

public final class LinearSpline extends Spline {
   private final float[] xs;
   private final float[] ys;
   private final float[] slopes;

   public LinearSpline(float[] xs, float[] ys) {
      int length = xs.length;
      // Only counts are checked here; strictly increasing x values are checked in
      // Spline.createSpline, not by this constructor.
      if (length != ys.length || length < 2) {
         throw new IllegalArgumentException("There must be at least two control points and the arrays must be of equal length.");
      }

      this.slopes = new float[length - 1];

      for(int i = 0; i < length - 1; ++i) {
         this.slopes[i] = (ys[i + 1] - ys[i]) / (xs[i + 1] - xs[i]);
      }

      this.xs = xs;
      this.ys = ys;
   }

   @Override
   public final float evaluate(float x) {
      int length = this.xs.length;
      // NaN passes through, and x at or beyond either end returns that end's y, so the curve is
      // flat outside its range.
      if (Float.isNaN(x)) {
         return x;
      } else {
         float[] xs = this.xs;
         if (x <= xs[0]) {
            return this.ys[0];
         } else if (x >= xs[length - 1]) {
            return this.ys[length - 1];
         } else {
            int i = 0;

            // Linear scan for the segment holding x, returning a point's y on an exact hit; points
            // (0,0) and (10,100) give slope 10, so x 2.5 returns 25.
            while(true) {
               float[] points = this.xs;
               if (x < points[i + 1]) {
                  break;
               }

               if (x == points[i + 1]) {
                  return this.ys[i + 1];
               }

               ++i;
            }

            return this.ys[i] + this.slopes[i] * (x - this.xs[i]);
         }
      }
   }

   @Override
   public final String toString() {
      // Each point prints as (x, y: slope to the next), the last without a slope.
      StringBuilder builder = new StringBuilder();
      int length = this.xs.length;
      builder.append("LinearSpline{[");

      for(int i = 0; i < length; ++i) {
         if (i != 0) {
            builder.append(", ");
         }

         builder.append("(");
         builder.append(this.xs[i]);
         builder.append(", ");
         builder.append(this.ys[i]);
         if (i < length - 1) {
            builder.append(": ");
            builder.append(this.slopes[i]);
         }

         builder.append(")");
      }

      builder.append("]}");
      return builder.toString();
   }
}
