/*
 * Pairs a background with a shape as one mutable value.
 */
package unnamed;

import androidx.car.app.model.Background;
import androidx.car.app.model.Shape;

public final class ShapeBackground {
    public Background background;
    public Shape shape;
}
