/*
 * Plain mutable holder for an action's display and state fields plus a pair of integer count
 * bounds; it has no logic.
 */
package unnamed;

import androidx.car.app.model.CarColor;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;

public final class ActionState {
    public boolean enabled;
    public CarText title;
    public CarIcon icon;
    public ActionSlot action;
    public CarColor tint;
    public int minCount;
    public int maxCount;
}
