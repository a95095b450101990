/*
 * Adds a single car chip style field on top of TemplateBase.
 */
package unnamed;

import androidx.car.app.model.ChipStyle;

public final class ChipStyleSpec extends TemplateBase {
    public ChipStyle style;
}
