/*
 * Pairs a float scale with a colour; it has no behaviour.
 */
package unnamed;

import androidx.car.app.model.CarColor;

public final class FloatColor {
    public float scale;
    public CarColor tint;
}
