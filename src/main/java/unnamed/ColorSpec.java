/*
 * Pairs a car color with a float elevation value.
 */
package unnamed;

import androidx.car.app.model.CarColor;

public final class ColorSpec {
    public CarColor color;
    public float elevation;
}
