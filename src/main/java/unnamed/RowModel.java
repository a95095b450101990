/*
 * Plain mutable holder for one row's display data: selection and loading flags, car texts, icon,
 * accent background, progress bar, badge and an int mTitleVariants, with no logic.
 */
package unnamed;

import androidx.car.app.model.Badge;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarProgressBar;
import androidx.car.app.model.CarText;

public final class RowModel {

    public boolean isSelected;

    public CarText title;

    public CarText text;

    public CarIcon icon;

    public Accent mBackgroundColor;

    public CarProgressBar progressBar;

    public Badge badge;

    public boolean isLoading;

    public int mTitleVariants;

    public RowModel() {

    }
}
