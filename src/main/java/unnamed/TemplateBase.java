package unnamed;

import androidx.car.app.model.CarText;

import java.util.List;

/**
 * Generic base of public template fields; neither type parameter appears in any field.
 */
public class TemplateBase<T extends TemplateItem, B> {
    public List items;
    public CarText title;
    public CarText subtitle;
    public TemplateHeader header;
}
