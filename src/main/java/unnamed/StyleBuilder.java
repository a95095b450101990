/*
 * Collects a tint and builds a CarIconStyle from it; build fails until setTint has been called.
 */
package unnamed;

import androidx.car.app.model.CarColor;
import androidx.car.app.model.CarIconStyle;

public final class StyleBuilder {
    public Object tint;
    public final Object source;

    public StyleBuilder() {
        this.tint = null;
        this.source = null;
    }

    /**
     * The builder itself is passed to CarIconStyle along with a null byte array; only the tint is
     * checked, and a null tint throws IllegalStateException.
     */
    public final CarIconStyle build() {
        byte[] bArr = null;
        if (this.tint != null) {
            return new CarIconStyle(this, bArr);
        }
        throw new IllegalStateException("Either a tint or a shape must be set for a CarIconStyle");
    }

    public final void setTint(CarColor carColor) {
        // If validation throws, the assignment is skipped and the earlier tint stays.
        ColorValidator.DEFAULT.validate(carColor);
        this.tint = carColor;
    }

    /**
     * Only the source is stored; the tint stays null until setTint is called.
     */
    public StyleBuilder(BuilderSource source) {
        this.source = source;
    }
}
