/*
 * Positions a scrolling child against a dti view inside a CoordinatorLayout. f accepts any dti
 * view as a dependency, and x and y pick the first dti from a list of views. i measures the child
 * to the parent height plus z: if D holds, the child is translated up by the header height;
 * otherwise that height is subtracted. g moves the child so its top follows the dependency's
 * bottom, adjusted by field c and by B. Field d takes a pixel size from the dtl.b styled
 * attributes when the behavior is built from XML.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.List;

import unnamed.dti;
import unnamed.dtk;
import unnamed.dtl;
import unnamed.td;
import unnamed.tg;
import unnamed.wq;
import unnamed.xs;

public class AppBarLayout$ScrollingViewBehavior extends dtk {
    public AppBarLayout$ScrollingViewBehavior() {
    }

    public AppBarLayout$ScrollingViewBehavior(final Context context, final AttributeSet set) {
        super(context, set);
        // Index 0 of dtl.b is read as a pixel size, defaulting to 0 when absent; recycle must come
        // after the read, since the array may not be used once returned.
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, dtl.b);
        this.d = obtainStyledAttributes.getDimensionPixelSize(0, 0);
        obtainStyledAttributes.recycle();
    }

    /** Returns the first dti view in the list, or null if there is none. */
    static final dti y(final List list) {
        // The size is read once, and the scan returns at the first match, so when two dti views
        // are present the one earlier in the list wins.
        for (int size = list.size(), i = 0; i < size; ++i) {
            final View view = (View) list.get(i);
            if (view instanceof dti) {
                return (dti)view;
            }
        }
        return null;
    }
    
    @Override
    public final void A(final View view) {
        if (view instanceof dti) {
            final dti appBar = (dti)view;
            throw null;
        }
    }
    
    @Override
    public boolean d(final CoordinatorLayout coordinatorLayout, final View view, final int layoutDirection) {
        // Whatever the base d returns, this always reports true.
        super.d(coordinatorLayout, view, layoutDirection);
        return true;
    }
    
    @Override
    public final boolean f(final View view) {
        // Any dti view counts as a dependency; no other view does.
        return view instanceof dti;
    }
    
    @Override
    public void g(final CoordinatorLayout coordinatorLayout, final View view, final View dependency) {
        // The dependency's layout params must be tg or the cast throws ClassCastException; their
        // field a holds the behavior that is checked.
        final td behavior = ((tg)dependency.getLayoutParams()).a;
        if (behavior instanceof AppBarLayout$BaseBehavior) {
            final AppBarLayout$BaseBehavior baseBehavior = (AppBarLayout$BaseBehavior)behavior;
            final int offsetDelta = baseBehavior.a;
            // Example: dependency bottom 200, child top 150, c 10 and B 30 give 200 - 150 + 10 -
            // 30 = 30, so the child moves down 30 pixels.
            final int offset = dependency.getBottom() - view.getTop() + this.c - this.B(dependency);
            final int[] ids = wq.a;
            view.offsetTopAndBottom(offset);
        }
        if (dependency instanceof dti) {
            final dti appBar = (dti)dependency;
            throw null;
        }
    }
    
    @Override
    public final void h(final CoordinatorLayout coordinatorLayout, final View view) {
        if (view instanceof dti) {
            wq.e(coordinatorLayout, null);
        }
    }
    
    @Override
    public final boolean i(final CoordinatorLayout coordinatorLayout, final View view, final int parentWidthMeasureSpec, final int widthUsed, final int parentHeightMeasureSpec) {
        // Only match_parent (-1) and wrap_content (-2) heights are handled; a fixed height returns
        // false without measuring.
        int height = view.getLayoutParams().height;
        if (height != -1) {
            if (height != -2) {
                return false;
            }
            height = -2;
        }
        // With no dti in the list from coordinatorLayout.a, nothing is measured and false is
        // returned.
        final View header = x(coordinatorLayout.a(view));
        if (header == null) {
            return false;
        }
        // A positive height is enlarged by two inset values when the header fits system windows; a
        // size of 0 falls back to the coordinator's current height.
        int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        if (availableHeight > 0) {
            if (header.getFitsSystemWindows()) {
                final xs insets = coordinatorLayout.e;
                if (insets != null) {
                    availableHeight += insets.d() + insets.a();
                }
            }
        }
        else {
            availableHeight = coordinatorLayout.getHeight();
        }
        int childHeight = availableHeight + this.z();
        final int measuredHeight = header.getMeasuredHeight();
        // Example: 1000 pixels available and a 200 pixel header; with D the child keeps 1000 and
        // is drawn 200 higher, otherwise it is not translated and gets 800.
        if (this.D()) {
            view.setTranslationY(-measuredHeight);
        }
        else {
            view.setTranslationY(0.0f);
            childHeight -= measuredHeight;
        }
        // EXACTLY for match_parent, AT_MOST for wrap_content.
        coordinatorLayout.l(view, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(childHeight, (height == -1) ? 1073741824 : Integer.MIN_VALUE));
        return true;
    }
    
    @Override
    public final void m(final CoordinatorLayout coordinatorLayout, final View view, final Rect rect) {
        // This applies only with a dti dependency: the rect is shifted into coordinator
        // coordinates and tested against the coordinator's bounds, reusing field a instead of
        // allocating a second Rect.
        if (y(coordinatorLayout.a(view)) != null) {
            final Rect childRect = new Rect(rect);
            childRect.offset(view.getLeft(), view.getTop());
            final Rect parentRect = this.a;
            parentRect.set(0, 0, coordinatorLayout.getWidth(), coordinatorLayout.getHeight());
            if (!parentRect.contains(childRect)) {
                throw null;
            }
        }
    }
    
    @Override
    public final View x(final List list) {
        // Delegates to y, so the chosen header is the first dti in the list.
        return y(list);
    }
    
    @Override
    public final int z() {
        throw null;
    }
}
