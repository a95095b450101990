/*
 * Mutable holder for one item's display state: text, primary and secondary icons with their
 * integer sizes, a progress bar, an action slot, a condensed style and a loading flag.
 */
package unnamed;

import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarProgressBar;
import androidx.car.app.model.CarText;
import androidx.car.app.model.CondensedItemStyle;

public final class ItemState {
    public boolean loading;
    public CarText title;
    public CarText subtitle;
    public CarIcon icon;
    public ActionSlot action;
    public CarIcon secondaryIcon;
    public int secondaryIconSize;
    public CarProgressBar progressBar;
    public int iconSize;
    public CondensedItemStyle itemStyle;
}
