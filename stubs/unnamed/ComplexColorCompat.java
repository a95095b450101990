// Stand-in for AndroidX core's ComplexColorCompat: a colour given as a gradient shader, a colour
// state list or a plain colour.
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Shader;

public final class ComplexColorCompat {
    public final Shader shader;
    public final ColorStateList colorStateList;
    public final int color;

    public ComplexColorCompat(Shader shader, ColorStateList colorStateList, int color) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
    }
}
