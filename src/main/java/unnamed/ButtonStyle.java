/*
 * Plain data holder for a car button's icon, text and background colors and its enabled flag.
 */
package unnamed;

import androidx.car.app.model.CarColor;
import androidx.car.app.model.CarIcon;

public final class ButtonStyle {
    public CarIcon icon;
    public CarColor textColor;
    public CarColor backgroundColor;
    public boolean enabled;

}
