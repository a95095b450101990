/*
 * Groups three colours and a shape into one mutable value with no logic.
 */
package unnamed;

import androidx.car.app.model.CarColor;
import androidx.car.app.model.Shape;

public final class ColorSet {
    public CarColor accentColor;
    public CarColor primaryColor;
    public Shape shape;
    public CarColor secondaryColor;
}
