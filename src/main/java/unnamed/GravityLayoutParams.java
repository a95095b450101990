/*
 * Margin layout parameters with an extra gravity value. It can be read from XML attributes, set to
 * a default, or copied from other layout parameters.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class GravityLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity;

    public GravityLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.gravity = 0;
        // Reads the attribute at index 0 of the styleable, defaulting to 0 when it is absent. The
        // TypedArray must be recycled after reading.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, cn.b);
        this.gravity = obtainStyledAttributes.getInt(0, 0);
        obtainStyledAttributes.recycle();
    }

    public GravityLayoutParams() {
        super(-2, -2);
        this.gravity = 8388627;
    }

    public GravityLayoutParams(GravityLayoutParams gravityLayoutParams) {
        super(gravityLayoutParams);
        this.gravity = 0;
        // The margin-aware superclass constructor copies the margins, and this line copies
        // gravity.
        this.gravity = gravityLayoutParams.gravity;
    }

    public GravityLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Only the width and height come from plain layout parameters, so gravity and margins
        // start at 0.
        super(layoutParams);
        this.gravity = 0;
    }
}
