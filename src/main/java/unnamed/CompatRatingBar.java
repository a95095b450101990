/*
 * Rating bar whose helper loads attributes against a fixed default style and may hold a tile
 * bitmap, which onMeasure uses to size the bar's width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

public final class CompatRatingBar extends RatingBar {
    private final RatingBarHelper ratingBarHelper;

    public CompatRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 2130969566);
        ViewThemeHelper.checkTheme(this, getContext());
        RatingBarHelper ratingBarHelper = new RatingBarHelper(this);
        this.ratingBarHelper = ratingBarHelper;
        ratingBarHelper.loadFromAttributes(attributeSet, 2130969566);
    }

    @Override // android.widget.ProgressBar, android.view.View
    protected final synchronized void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        Bitmap bitmap = this.ratingBarHelper.tileBitmap;
        if (bitmap != null) {
            // Wanted width is the tile width times the star count, resolved against the width
            // spec. A 24-pixel tile with 5 stars wants 120, so an at-most-100 spec yields 100 with
            // the too-small state bit set.
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), i, 0), getMeasuredHeight());
        }
    }
}
