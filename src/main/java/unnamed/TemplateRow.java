/*
 * Mutable record for a template row: text, icon, an untyped item list, metadata, an id and a long
 * timestamp.
 */
package unnamed;

import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;

import java.util.List;

public final class TemplateRow {
    public CarIcon icon;
    public List items;
    public Marker metadata;
    public int rowId;
    public CarText subtitle;
    public CarText title;
    public long timestamp;
}
