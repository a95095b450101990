/*
 * Mutable holder for a chip's icons, text, action slot, style and enabled flag.
 */
package unnamed;

import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;
import androidx.car.app.model.ChipStyle;

public final class ChipState {
    public CarIcon icon;
    public ActionSlot action;
    public boolean enabled;
    public CarIcon secondaryIcon;
    public ChipStyle style;
    public CarText title;
}
