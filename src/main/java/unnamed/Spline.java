/*
 * Base for one-dimensional curves; its factory validates control points and picks the
 * implementation by shape.
 */
package unnamed;

public abstract class Spline {
    public static Spline createSpline(float[] xs, float[] ys) {
        int i;
        // Needs at least two strictly increasing x values and at least two y values, else
        // IllegalArgumentException. Any drop in y gives a LinearSpline; otherwise, ties included,
        // a MonotonicSpline, so ys {1, 1, 2} go monotonic and {1, 2, 1} linear.
        if (xs != null && xs.length >= 2) {
            float previousX = xs[0];
            for (i = 1; i < xs.length; i++) {
                if (xs[i] <= previousX) {
                    throw new IllegalArgumentException("The control points must all have strictly increasing X values.");
                }
                previousX = xs[i];
            }
            if (ys != null && ys.length >= 2) {
                float previousY = ys[0];
                i = 1;
                while (i < ys.length) {
                    if (ys[i] < previousY) {
                        return new LinearSpline(xs, ys);
                    }
                    previousY = ys[i];
                    i++;
                }
                return new MonotonicSpline(xs, ys);
            }
            throw new IllegalArgumentException("There must be at least two control points.");
        }
        throw new IllegalArgumentException("There must be at least two control points.");
    }

    public static Spline createLogSpline(float[] xs, float[] ys) {
        return new LogSpline(xs, ys);
    }

    public abstract float evaluate(float x);
}
