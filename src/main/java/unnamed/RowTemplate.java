package unnamed;

import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.ItemList;

/**
 * Mutable holder with only public fields: display text and flags alongside car app library item
 * list, action and action strip objects, plus a ConfigMarker callback.
 */
public final class RowTemplate {
    public ConfigMarker callback;
    public String text;
    public String contentDescription;
    public boolean enabled;
    public ItemList itemList;
    public boolean loading;
    public Action action;
    public ActionStrip actionStrip;
}
