/*
 * Applies check-mark settings to the wrapped CheckedTextView from values read at indices 0 to 3 of
 * the object that ept.u returns for the view's context and the given AttributeSet. Indices 1 and 0
 * supply the drawable, index 2 the tint list and index 3 the tint mode. Only loadAttributes does
 * this work.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

final class CheckableTextHelper {
    private final CheckedTextView view;
    public boolean checked;

    public CheckableTextHelper(final CheckedTextView checkedTextView) {
        super();
        this.view = checkedTextView;
    }

    final void refreshCheckMark() {
        final CheckedTextView view = this.view;
        view.getCheckMarkDrawable();
    }

    final void loadAttributes(final AttributeSet set) {
        final CheckedTextView view = this.view;
        final Context context = view.getContext();
        final int[] attrs = cn.l;
        final ept tintArray = ept.u(context, set, attrs, 2130968767, 0);
        final Object typedArray = tintArray.a;
        final Context viewContext = view.getContext();
        final int[] styleable = wq.a;
        wo.b(view, viewContext, attrs, set, (TypedArray) typedArray, 2130968767, 0);
        // The finally block makes tintArray.p() run on every path out of the method, including a
        // thrown exception, so it runs once per loadAttributes call.
        try {
            // The labeled block lets a drawable that was set from index 1 skip index 0. Index 0 is
            // tried only if index 1 is absent, holds 0, or its lookup throws
            // Resources.NotFoundException.
            drawableSet:
            {
                if (tintArray.r(1)) {
                    final int j = tintArray.j(1, 0);
                    if (j != 0) {
                        try {
                            view.setCheckMarkDrawable(hr.o(view.getContext(), j));
                            break drawableSet;
                        }
                        catch (Resources.NotFoundException ex) {
                            // Falls through to the attribute at index 0.
                        }
                    }
                }
                // Index 0 has no catch of its own, so a NotFoundException here leaves
                // loadAttributes once the finally block has run.
                if (tintArray.r(0)) {
                    final int j = tintArray.j(0, 0);
                    if (j != 0) {
                        view.setCheckMarkDrawable(hr.o(this.view.getContext(), j));
                    }
                }
            }
            if (tintArray.r(2)) {
                view.setCheckMarkTintList(tintArray.k(2));
            }
            if (tintArray.r(3)) {
                // The mode is read with -1 as the default, and a.a maps it with null before it is
                // applied.
                final int mode = tintArray.g(3, -1);
                final Rect rect = go.a;
                view.setCheckMarkTintMode(a.a(mode, null));
            }
        }
        finally {
            tintArray.p();
        }
    }
}
