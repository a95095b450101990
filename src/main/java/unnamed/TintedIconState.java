/*
 * Holds an icon, an enabled flag and two colours, a normal tint and an active tint.
 */
package unnamed;

import androidx.car.app.model.CarColor;
import androidx.car.app.model.CarIcon;

public final class TintedIconState {
    public CarColor activeTint;
    public boolean enabled;
    public CarIcon icon;
    public CarColor tint;
}
