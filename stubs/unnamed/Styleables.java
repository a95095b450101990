// Stand-in for AndroidX core's R.styleable arrays: the platform attributes a styled element reads,
// at the indices its readers use.
package unnamed;

public final class Styleables {
    private Styleables() {}

    /** GradientColor: startColor 0, endColor 1, type 2, centerX 3, centerY 4, gradientRadius 5,
     * tileMode 6, centerColor 7, startX 8, startY 9, endX 10, endY 11. */
    public static final int[] GRADIENT_COLOR = {
        android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX,
        android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode,
        android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX,
        android.R.attr.endY};

    /** GradientColorItem: color 0, offset 1. */
    public static final int[] GRADIENT_COLOR_ITEM = {android.R.attr.color, android.R.attr.offset};
}
