/*
 * Holds an icon style, its IconCompat source and an integer type code.
 */
package unnamed;

import androidx.car.app.model.CarIconStyle;
import androidx.core.graphics.drawable.IconCompat;

public final class IconStyle {
    public CarIconStyle iconStyle;
    public IconCompat iconCompat;
    public int iconType;
}
