/*
 * Interpolates over the natural log of x, delegating to whichever spline createSpline picks for
 * the transformed points.
 */
package unnamed;

public final class LogSpline extends Spline {
   private final Spline spline;

   public LogSpline(float[] xs, float[] ys) {
      float[] logXs = new float[xs.length];

      for(int i = 0; i < xs.length; ++i) {
         logXs[i] = toLogDomain(xs[i]);
         // Keep the x values strictly increasing after the log transform.
         if (i > 0 && xs[i - 1] < xs[i] && logXs[i - 1] >= logXs[i]) {
            // Without this nudge, createSpline would reject the tie.
            logXs[i] = Math.nextUp(logXs[i - 1]);
         }
      }

      this.spline = Spline.createSpline(logXs, ys);
   }

   private static final float toLogDomain(float value) {
      // Flooring at Float.MIN_VALUE keeps zero and negative inputs finite instead of negative
      // infinity.
      return (float)Math.log(Math.max(value, Float.MIN_VALUE));
   }

   @Override
   public final String toString() {
      return this.spline.toString();
   }

   @Override
   public final float evaluate(float x) {
      return this.spline.evaluate(toLogDomain(x));
   }
}
