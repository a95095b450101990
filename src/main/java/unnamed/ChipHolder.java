/*
 * Extends BaseHolder by adding one mutable chip style field.
 */
package unnamed;

import androidx.car.app.model.ChipStyle;

public final class ChipHolder extends BaseHolder {
    public ChipStyle style;
}
