/*
 * Pairs a car icon with a colour; it has no behaviour.
 */
package unnamed;

import androidx.car.app.model.CarColor;
import androidx.car.app.model.CarIcon;

public final class IconTint {
    public CarIcon icon;
    public CarColor tint;
}
