/*
 * Loads a CompoundButton's button drawable and tint settings from layout and style attributes, and
 * reapplies tint to the button drawable. loadFromAttributes pushes values onto the button through
 * its own setters: a drawable from index 1 or, failing that, index 0, then a tint list and a tint
 * mode. applyButtonTint works from the public flags and buttonTintMode instead. It mutates the
 * current drawable, tints it, syncs its state and sets it back on the button. onCheckedChanged
 * calls applyButtonTint only on alternate calls, using reentryGuard.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public final class CompoundButtonHelper {
    private final CompoundButton compoundButton;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    /**
     * Flips on each onCheckedChanged call. A call that finds it false sets it and applies tint;
     * the next call only clears it.
     */
    private boolean reentryGuard;

    public CompoundButtonHelper(CompoundButton compoundButton) {
        this.compoundButton = compoundButton;
    }

    public final void applyButtonTint() {
        CompoundButton compoundButton = this.compoundButton;
        Drawable buttonDrawable = compoundButton.getButtonDrawable();
        if (buttonDrawable != null) {
            // With neither flag set, the drawable is left exactly as the button holds it.
            if (this.hasButtonTint || this.hasButtonTintMode) {
                // mutate() gives this drawable its own state, so the tint does not leak into other
                // drawables loaded from the same resource.
                buttonDrawable = buttonDrawable.mutate();
                if (this.hasButtonTint) {
                    buttonDrawable.setTintList(compoundButton.getButtonTintList());
                }
                if (this.hasButtonTintMode) {
                    buttonDrawable.setTintMode(this.buttonTintMode);
                }
                // A freshly tinted stateful drawable must get the button's current state so the
                // tint list resolves the color for states such as checked or pressed.
                if (buttonDrawable.isStateful()) {
                    buttonDrawable.setState(compoundButton.getDrawableState());
                }
                // Hands the mutated instance back so the button draws the tinted copy.
                compoundButton.setButtonDrawable(buttonDrawable);
            }
        }
    }

    /**
     * i is the default style attribute and is passed to both obtain and
     * saveAttributeDataForStyleable; the default style resource is always 0. Indices 0 to 3 are
     * positions within Styleables.compoundButton.
     */
    final void loadFromAttributes(AttributeSet attributeSet, int i) {
        int resourceId;
        CompoundButton compoundButton = this.compoundButton;
        Context context = compoundButton.getContext();
        int[] styleable = Styleables.compoundButton;
        StyledAttributes attributes = StyledAttributes.obtain(context, attributeSet, styleable, i, 0);
        Context context2 = compoundButton.getContext();
        int[] attributeIds = ViewAttributeIds.ids;
        ViewAttributes.saveAttributeDataForStyleable(compoundButton, context2, styleable, attributeSet, (TypedArray) attributes.typedArray, i, 0);
        try {
            // The second drawable attribute is only used when the first one was not applied
            boolean buttonDrawableSet = false;
            if (attributes.hasValue(1)) {
                resourceId = attributes.getResourceId(1, 0);
                if (resourceId != 0) {
                    // A missing resource is swallowed and leaves buttonDrawableSet false, so index
                    // 0 is tried next.
                    try {
                        compoundButton.setButtonDrawable(ResourceDrawables.getDrawable(compoundButton.getContext(), resourceId));
                        buttonDrawableSet = true;
                    } catch (Resources.NotFoundException unused) {
                    }
                }
            }
            // A resource id of 0 means no drawable and is skipped, so an attribute that is present
            // but empty sets nothing.
            if (!buttonDrawableSet && attributes.hasValue(0) && (resourceId = attributes.getResourceId(0, 0)) != 0) {
                compoundButton.setButtonDrawable(ResourceDrawables.getDrawable(this.compoundButton.getContext(), resourceId));
            }
            if (attributes.hasValue(2)) {
                compoundButton.setButtonTintList(attributes.getColorStateList(2));
            }
            if (attributes.hasValue(3)) {
                // -1 is the fallback when the value cannot be read as an int. The result of
                // parseTintMode, with null as its fallback, goes straight to the button.
                int tintMode = attributes.getInt(3, -1);
                Rect emptyInsets = DrawableInsets.NONE;
                compoundButton.setButtonTintMode(TintModes.parseTintMode(tintMode, null));
            }
        } finally {
            // Recycling in finally releases the attributes even when a setter or drawable lookup
            // throws.
            attributes.recycle();
        }
    }

    final void onCheckedChanged() {
        if (this.reentryGuard) {
            this.reentryGuard = false;
            return;
        }
        this.reentryGuard = true;
        applyButtonTint();
    }
}
