package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

/**
 * Each view attached to a window gets this object added as its global layout listener; the layout
 * callback does nothing, and detach removes the listener again.
 */
final class LayoutAttachListener implements ViewTreeObserver.OnGlobalLayoutListener, View.OnAttachStateChangeListener {
    public final WeakHashMap<View, Object> attachedViews = new WeakHashMap<View, Object>();

    public LayoutAttachListener() {
    }

    @Override
    public final void onGlobalLayout() {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        v.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    public final void addLayoutListener(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        this.addLayoutListener(v);
    }
}
