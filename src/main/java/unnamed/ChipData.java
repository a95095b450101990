/*
 * Mutable data holder for one car chip: label, icons, checked state, style and action.
 */
package unnamed;

import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;
import androidx.car.app.model.ChipStyle;

public final class ChipData {
    public CarText text;
    public CarIcon icon;
    public boolean checked;
    public CarIcon secondaryIcon;
    public ChipStyle style;

    public ChipAction action;
}
