/*
 * Extends the progress-bar helper for a SeekBar. It reads the thumb, tick mark and tick-mark tint
 * attributes from the layout, installs the drawables on the bar and tints the tick mark.
 * loadFromAttributes stores the tint list and mode in fields, and applyTickMarkTint reads them, so
 * the tint is applied again after those fields are filled.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

final class SeekBarHelper extends ProgressBarHelper {
    public final SeekBar seekBar;
    public Drawable tickMark;
    private PorterDuff.Mode tintMode = null;
    private ColorStateList tintList = null;
    private boolean hasTintMode = false;
    private boolean hasTintList = false;

    public SeekBarHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override // unnamed.ProgressBarHelper
    public final void loadFromAttributes(AttributeSet attributeSet, int defStyle) {
        super.loadFromAttributes(attributeSet, 2130969592);
        int[] iArr = StyleableAttrs.SEEK_BAR;
        SeekBar seekBar = this.seekBar;
        TypedArrayWrapper obtain = TypedArrayWrapper.obtain(seekBar.getContext(), attributeSet, iArr, 2130969592, 0);
        int[] viewAttrs = ViewAttrs.ATTRS;
        ThemeAttrs.apply(seekBar, seekBar.getContext(), iArr, attributeSet, (TypedArray) obtain.typedArray, 2130969592, 0);
        // The existing thumb is kept when the attribute supplies none.
        Drawable drawable = obtain.getDrawable(0);
        if (drawable != null) {
            seekBar.setThumb(drawable);
        }
        Drawable drawableIfKnown = obtain.getDrawableIfKnown(1);
        // Clearing the old tick mark's callback stops it from invalidating this bar once it is
        // replaced.
        Drawable drawable2 = this.tickMark;
        if (drawable2 != null) {
            drawable2.setCallback(null);
        }
        this.tickMark = drawableIfKnown;
        if (drawableIfKnown != null) {
            // Callback, layout direction and drawable state bind the new tick mark to the bar, so
            // it redraws and matches the bar's current state.
            drawableIfKnown.setCallback(seekBar);
            drawableIfKnown.setLayoutDirection(seekBar.getLayoutDirection());
            if (drawableIfKnown.isStateful()) {
                drawableIfKnown.setState(seekBar.getDrawableState());
            }
            applyTickMarkTint();
        }
        seekBar.invalidate();
        if (obtain.hasValue(3)) {
            Rect insets = DrawableRects.INSETS;
            // The current mode is passed as the fallback for the converted value.
            this.tintMode = Utils.toPorterDuffMode(obtain.getInt(3, -1), this.tintMode);
            this.hasTintMode = true;
        }
        if (obtain.hasValue(2)) {
            this.tintList = obtain.getColorStateList(2);
            this.hasTintList = true;
        }
        // Recycled before tinting, which needs only the fields read above.
        obtain.recycle();
        applyTickMarkTint();
    }

    private final void applyTickMarkTint() {
        Drawable drawable = this.tickMark;
        // Does nothing when there is no tick mark or no tint was ever set. Calling mutate gives
        // the drawable its own state, so tinting it does not change other drawables loaded from
        // the same resource.
        if (drawable != null && (this.hasTintList || this.hasTintMode)) {
            Drawable mutate = drawable.mutate();
            this.tickMark = mutate;
            if (this.hasTintList) {
                mutate.setTintList(this.tintList);
            }
            if (this.hasTintMode) {
                this.tickMark.setTintMode(this.tintMode);
            }
            if (this.tickMark.isStateful()) {
                this.tickMark.setState(this.seekBar.getDrawableState());
            }
        }
    }
}
