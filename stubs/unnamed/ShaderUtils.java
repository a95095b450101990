// Stand-in for AndroidX core's GradientColorInflaterCompat.parseTileMode: the tileMode attribute of
// a gradient (1 repeat, 2 mirror, else clamp).
package unnamed;

import android.graphics.Shader;

public final class ShaderUtils {
    private ShaderUtils() {}

    public static Shader.TileMode parseTileMode(int tileMode) {
        switch (tileMode) {
            case 1:
                return Shader.TileMode.REPEAT;
            case 2:
                return Shader.TileMode.MIRROR;
            default:
                return Shader.TileMode.CLAMP;
        }
    }
}
