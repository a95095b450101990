/*
 * The constructor checks the points and turns them into limited tangents; evaluate then reads the
 * stored arrays. Both arrays are kept without copying, so later changes to them alter the curve.
 */
package unnamed;

/**
 * Monotone cubic Hermite interpolation (Fritsch-Carlson): for non-decreasing control points the
 * curve never decreases between them. Created by Spline.createSpline.
 */
public final class MonotonicSpline extends Spline {
   private final float[] xs;
   private final float[] ys;
   private final float[] tangents;

   public MonotonicSpline(float[] xs, float[] ys) {
      int length = xs.length;
      // xs must also be strictly increasing. Equal neighbours would divide by zero in the secants.
      if (length != ys.length || length < 2) {
         throw new IllegalArgumentException("There must be at least two control points and the arrays must be of equal length.");
      }
      float[] secants = new float[length - 1];
      for (int i = 0; i < length - 1; ++i) {
         secants[i] = (ys[i + 1] - ys[i]) / (xs[i + 1] - xs[i]);
      }
      // Interior tangents start as the mean of the two neighbouring secants, and the ends take
      // their single secant. For example, ys 0, 1, 3 at xs 0, 1, 2 give secants 1 and 2, and
      // tangents 1, 1.5, 2.
      float[] m = new float[length];
      m[0] = secants[0];
      m[length - 1] = secants[length - 2];
      for (int i = 1; i < length - 1; ++i) {
         m[i] = (secants[i - 1] + secants[i]) * 0.5F;
      }
      // Tangents are limited so that each segment stays monotone.
      for (int i = 0; i < length - 1; ++i) {
         // A flat segment forces both of its tangents to zero, so it stays flat.
         if (secants[i] == 0.0F) {
            m[i] = 0.0F;
            m[i + 1] = 0.0F;
         } else {
            float a = m[i] / secants[i];
            float b = m[i + 1] / secants[i];
            float h = a * a + b * b;
            // Ratios outside the circle of radius 3 are scaled onto it. For example, a = b = 3
            // gives h = 18 and t ≈ 0.707, so both ratios become about 2.12.
            if (h > 9.0F) {
               float t = 3.0F / (float) Math.sqrt(h);
               m[i] = t * a * secants[i];
               m[i + 1] = t * b * secants[i];
            }
         }
      }
      this.xs = xs;
      this.ys = ys;
      this.tangents = m;
   }

   @Override
   public final float evaluate(float x) {
      int length = this.xs.length;
      // A NaN input is returned unchanged.
      if (Float.isNaN(x)) {
         return x;
      }
      // Outside the control range the end value is held.
      if (x <= this.xs[0]) {
         return this.ys[0];
      }
      if (x >= this.xs[length - 1]) {
         return this.ys[length - 1];
      }
      int i = 0;
      // Linear scan for the segment. An exact hit on a control point returns its y directly.
      while (x >= this.xs[i + 1]) {
         if (x == this.xs[i + 1]) {
            return this.ys[i + 1];
         }
         ++i;
      }
      float h = this.xs[i + 1] - this.xs[i];
      float t = (x - this.xs[i]) / h;
      // Cubic Hermite blend: t = 0 yields ys[i], and t = 1 yields ys[i + 1].
      return (this.ys[i] * (1.0F + 2.0F * t) + h * this.tangents[i] * t) * (1.0F - t) * (1.0F - t)
            + (this.ys[i + 1] * (3.0F - 2.0F * t) + h * this.tangents[i + 1] * (t - 1.0F)) * t * t;
   }
}
