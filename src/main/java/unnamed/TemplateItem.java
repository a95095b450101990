/*
 * Data holder for one car template row: icon, title, subtitle, raw item list, extras, timestamp
 * and rank.
 */
package unnamed;

import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;

import java.util.List;

public final class TemplateItem {
    public CarIcon icon;
    public CarText title;
    public List items;
    public CarText subtitle;
    public Extras extras;

    public long timestamp;
    public int rank;
}
