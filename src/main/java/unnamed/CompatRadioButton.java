/*
 * Radio button that routes its button drawable, background and compound drawables through helper
 * objects, and keeps a lazily created text helper. The constructor first lets the superclass apply
 * the default style attribute, then builds each helper and has it load the same attributes with
 * that same value. Most setter and state-change overrides call the superclass first and then
 * notify the matching helper, so each helper acts on the state the superclass just set.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class CompatRadioButton extends RadioButton {
    /**
     * The three helper fields are final but assigned only after super() returns, so an override
     * reached from the superclass constructor can find them null. Every override that uses one
     * tests for null first.
     */
    private final BackgroundHelper backgroundHelper;
    private final CompoundButtonHelper buttonHelper;
    private final CompoundDrawableHelper compoundDrawableHelper;
    /**
     * Not final and not set in the constructor, so getTextHelper can create it on first use,
     * including a call made while the superclass constructor is still running. A value created
     * then is kept, because the field has no initializer.
     */
    private OperationalState textHelper;

    public CompatRadioButton(Context context, AttributeSet attributeSet) {
        // The same default style attribute value goes to the superclass and to every helper's
        // loadFromAttributes, so all of them resolve attributes against one default style.
        super(context, attributeSet, 2130969564);
        ViewThemeHelper.checkTheme(this, getContext());
        CompoundButtonHelper buttonHelper = new CompoundButtonHelper(this);
        this.buttonHelper = buttonHelper;
        buttonHelper.loadFromAttributes(attributeSet, 2130969564);
        BackgroundHelper backgroundHelper = new BackgroundHelper(this);
        this.backgroundHelper = backgroundHelper;
        backgroundHelper.loadFromAttributes(attributeSet, 2130969564);
        CompoundDrawableHelper compoundDrawableHelper = new CompoundDrawableHelper(this);
        this.compoundDrawableHelper = compoundDrawableHelper;
        compoundDrawableHelper.loadFromAttributes(attributeSet, 2130969564);
        getTextHelper().applyAttributes(attributeSet, 2130969564);
    }

    /**
     * Creates the helper on the first call and returns that same object afterwards; callers that
     * only need it to exist discard the result.
     */
    private final OperationalState getTextHelper() {
        if (this.textHelper == null) {
            this.textHelper = new OperationalState(this);
        }
        return this.textHelper;
    }

    @Override // android.widget.TextView, android.view.View
    protected final void drawableStateChanged() {
        super.drawableStateChanged();
        BackgroundHelper backgroundHelper = this.backgroundHelper;
        if (backgroundHelper != null) {
            backgroundHelper.applyTint();
        }
        CompoundDrawableHelper compoundDrawableHelper = this.compoundDrawableHelper;
        if (compoundDrawableHelper != null) {
            compoundDrawableHelper.applyCompoundDrawables();
        }
    }

    @Override // android.widget.TextView
    public final void setAllCaps(boolean z) {
        super.setAllCaps(z);
        // Makes sure the text helper exists before TextFilterSupport.refresh runs.
        getTextHelper();
        TextFilterSupport.refresh();
    }

    @Override // android.view.View
    public final void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        BackgroundHelper backgroundHelper = this.backgroundHelper;
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundDrawable();
        }
    }

    @Override // android.view.View
    public final void setBackgroundResource(int i) {
        super.setBackgroundResource(i);
        BackgroundHelper backgroundHelper = this.backgroundHelper;
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(i);
        }
    }

    @Override
    public final void setButtonDrawable(int i) {
        // Resolves the resource id to a Drawable and delegates to the Drawable overload, so the
        // button helper is notified on both paths.
        setButtonDrawable(NotificationBuilder.getDrawable(getContext(), i));
    }

    @Override // android.widget.TextView
    public final void setCompoundDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawables(drawable, drawable2, drawable3, drawable4);
        CompoundDrawableHelper compoundDrawableHelper = this.compoundDrawableHelper;
        if (compoundDrawableHelper != null) {
            compoundDrawableHelper.applyCompoundDrawables();
        }
    }

    @Override // android.widget.TextView
    public final void setCompoundDrawablesRelative(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawablesRelative(drawable, drawable2, drawable3, drawable4);
        CompoundDrawableHelper compoundDrawableHelper = this.compoundDrawableHelper;
        if (compoundDrawableHelper != null) {
            compoundDrawableHelper.applyCompoundDrawables();
        }
    }

    @Override // android.widget.TextView
    public final void setFilters(InputFilter[] inputFilterArr) {
        // Unlike the other setters, the helper work here runs before the superclass receives the
        // filters.
        getTextHelper();
        TextFilterSupport.refresh();
        super.setFilters(inputFilterArr);
    }

    @Override
    public final void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        CompoundButtonHelper compoundButtonHelper = this.buttonHelper;
        if (compoundButtonHelper != null) {
            compoundButtonHelper.onCheckedChanged();
        }
    }
}
