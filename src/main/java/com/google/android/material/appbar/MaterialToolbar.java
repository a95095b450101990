/*
 * A Toolbar subclass that can tint drawables given to p, center chosen text views and set the
 * scale type and bounds of a matching image view. The constructor reads the tint x, the centering
 * flags y and z, scale type A and flag B from dtl.a. It also turns a plain color background into a
 * dwy shape drawable. After the base layout, onLayout re-centers the picked text views within
 * bounds left free by the other children, then applies A and B to the child ImageView whose
 * drawable matches e's. setElevation keeps a dwy background's elevation in step with the view.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import unnamed.dtl;
import unnamed.dwf;
import unnamed.dwg;
import unnamed.dwv;
import unnamed.dwy;
import unnamed.dxd;
import unnamed.dxe;
import unnamed.dyd;

public class MaterialToolbar extends Toolbar {
    /** Scale types selectable by index from attribute 1. */
    private static final ImageView.ScaleType[] w;
    /** Tint color applied to drawables passed to p, if set. */
    private Integer x;
    /** Whether the text view found by the minimum comparison is centered. */
    private boolean y;
    /** Whether the text view found by the maximum comparison is centered. */
    private boolean z;
    /**
     * Picked from w by attribute 1; null leaves the image view's scale type as it is.
     */
    private ImageView.ScaleType A;
    /**
     * Value of attribute 0, applied with setAdjustViewBounds; it stays null when the attribute is
     * absent, so "not given" differs from false.
     */
    private Boolean B;
    
    static {
        // The order is the index mapping, e.g. attribute value 1 selects FIT_XY and 7 selects
        // CENTER_INSIDE.
        w = new ImageView.ScaleType[] { ImageView.ScaleType.MATRIX, ImageView.ScaleType.FIT_XY, ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_END, ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_INSIDE };
    }
    
    public MaterialToolbar(final Context context) {
        this(context, null);
    }
    
    public MaterialToolbar(final Context context, final AttributeSet set) {
        this(context, set, 2130969882);
    }
    
    public MaterialToolbar(final Context context, final AttributeSet set, final int defStyleAttr) {
        // The context from dyd.a, not the argument, goes to the super constructor, which is why
        // attributes are then read through getContext().
        super(dyd.a(context, set, defStyleAttr, 2131954172), set, defStyleAttr);
        final Context context2 = this.getContext();
        final TypedArray attributes = dwf.c(context2, set, dtl.a, defStyleAttr, 2131954172);
        // When a tint is present and e() already returns a drawable, that drawable is passed
        // through p again so it is tinted too.
        if (attributes.hasValue(2)) {
            this.x = attributes.getColor(2, -1);
            final Drawable icon = this.e();
            if (icon != null) {
                this.p(icon);
            }
        }
        this.y = attributes.getBoolean(6, false);
        this.z = attributes.getBoolean(5, false);
        final int scaleTypeIndex = attributes.getInt(1, -1);
        // Values outside 0..7, including the -1 default, leave A null.
        if (scaleTypeIndex >= 0 && scaleTypeIndex < 8) {
            this.A = MaterialToolbar.w[scaleTypeIndex];
        }
        if (attributes.hasValue(0)) {
            this.B = attributes.getBoolean(0, false);
        }
        // The array is recycled here and must not be read afterwards; the shape model below is
        // built from a separate call.
        attributes.recycle();
        final dxd shapeBuilder = dxe.h(context2, set, defStyleAttr, 2131954172);
        final dxe shapeModel = new dxe(shapeBuilder);
        final Drawable background = this.getBackground();
        ColorStateList colorStateList;
        // Picks the fill: no background becomes color 0, a solid color or color state list is
        // kept, and any other drawable gives null, leaving the existing background in place.
        if (background == null) {
            colorStateList = ColorStateList.valueOf(0);
        }
        else if (background instanceof ColorDrawable) {
            colorStateList = ColorStateList.valueOf(((ColorDrawable)background).getColor());
        }
        else if (background instanceof ColorStateListDrawable) {
            colorStateList = ((ColorStateListDrawable)background).getColorStateList();
        }
        else {
            colorStateList = null;
        }
        if (colorStateList != null) {
            final dwy shapeDrawable = new dwy(shapeModel);
            shapeDrawable.l(colorStateList);
            shapeDrawable.i(context2);
            shapeDrawable.k(this.getElevation());
            this.setBackground(shapeDrawable);
        }
    }
    
    /** Centers the view horizontally, shrinking it on both sides to stay within the given bounds. */
    private final void z(final View view, final Pair pair) {
        final int center = this.getMeasuredWidth() / 2;
        final int measuredWidth = view.getMeasuredWidth();
        int left = center - measuredWidth / 2;
        int right = left + measuredWidth;
        // The overlap is the larger intrusion past either bound. Example: toolbar width 400 and a
        // 300-wide view give 50..350; with bounds 80..360 the overlap is 30, so the view spans
        // 80..320 and stays centered.
        final int overlap = Math.max(Math.max(((Integer)pair.first) - left, 0), Math.max(right - ((Integer)pair.second), 0));
        if (overlap > 0) {
            left += overlap;
            right -= overlap;
            // The narrowed width is forced with EXACTLY mode (1073741824) before the view is laid
            // out.
            view.measure(View.MeasureSpec.makeMeasureSpec(right - left, 1073741824), view.getMeasuredHeightAndState());
        }
        // Only left and right change; the vertical position from the base layout is kept.
        view.layout(left, view.getTop(), right, view.getBottom());
    }
    
    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        final Drawable background = this.getBackground();
        if (background instanceof dwy) {
            dwv.a(this, (dwy)background);
        }
    }
    
    @Override
    protected final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Nothing is re-centered when neither flag is set.
        if (this.y || this.z) {
            // An empty candidate list yields null instead of letting Collections.min or max throw
            // NoSuchElementException.
            final List firstCandidates = dwg.a(this, p);
            TextView firstTextView;
            if (firstCandidates.isEmpty()) {
                firstTextView = null;
            }
            else {
                firstTextView = (TextView)Collections.min(firstCandidates, dwg.a);
            }
            final List lastCandidates = dwg.a(this, q);
            TextView lastTextView;
            if (lastCandidates.isEmpty()) {
                lastTextView = null;
            }
            else {
                lastTextView = (TextView)Collections.max(lastCandidates, dwg.a);
            }
            if (firstTextView != null || lastTextView != null) {
                final int center = this.getMeasuredWidth() / 2;
                int boundLeft = this.getPaddingLeft();
                int boundRight = this.getMeasuredWidth() - this.getPaddingRight();
                // Narrows the bounds to the space left free by the other visible children.
                for (int i = 0; i < this.getChildCount(); ++i) {
                    final View child = this.getChildAt(i);
                    // Gone children (visibility 8) and the two chosen text views do not narrow the
                    // bounds.
                    if (child.getVisibility() != 8) {
                        if (child != firstTextView && child != lastTextView) {
                            // A child that ends left of center can push the left bound to its
                            // right edge, keeping the innermost one; a child that starts right of
                            // center does the same for the right bound.
                            if (child.getRight() < center && child.getRight() > boundLeft) {
                                boundLeft = child.getRight();
                            }
                            if (child.getLeft() > center && child.getLeft() < boundRight) {
                                boundRight = child.getLeft();
                            }
                        }
                    }
                }
                final Pair pair = new Pair(boundLeft, boundRight);
                // Both text views share the same bounds, and each is centered only when its own
                // flag is set.
                if (this.y && firstTextView != null) {
                    z(firstTextView, pair);
                }
                if (this.z && lastTextView != null) {
                    z(lastTextView, pair);
                }
            }
        }
        // Finds the first child ImageView whose drawable shares a constant state with the drawable
        // in e; drawables without a constant state never match.
        final ImageView sourceView = this.e;
        Drawable drawable;
        if (sourceView != null) {
            drawable = sourceView.getDrawable();
        }
        else {
            drawable = null;
        }
        ImageView imageView = null;
        if (drawable != null) {
            for (int j = 0; j < this.getChildCount(); ++j) {
                final View child2 = this.getChildAt(j);
                if (child2 instanceof ImageView) {
                    final ImageView imageView2 = (ImageView)child2;
                    final Drawable drawable2 = imageView2.getDrawable();
                    if (drawable2 != null && drawable2.getConstantState() != null && drawable2.getConstantState().equals(drawable.getConstantState())) {
                        imageView = imageView2;
                        break;
                    }
                }
            }
        }
        if (imageView != null) {
            // A and B are applied only when set, so the image view keeps its own settings
            // otherwise.
            final Boolean adjustViewBounds = this.B;
            if (adjustViewBounds != null) {
                imageView.setAdjustViewBounds((boolean)adjustViewBounds);
            }
            final ImageView.ScaleType scaleType = this.A;
            if (scaleType != null) {
                imageView.setScaleType(scaleType);
            }
        }
    }
    
    @Override
    public final void p(Drawable mutate) {
        // mutate gives the drawable its own state, so the tint does not reach other drawables
        // sharing that state; a null drawable or a missing tint passes through unchanged.
        if (mutate != null && this.x != null) {
            mutate = mutate.mutate();
            mutate.setTint((int)this.x);
        }
        super.p(mutate);
    }
    
    @Override
    public final void setElevation(final float elevation) {
        super.setElevation(elevation);
        // The elevation is also passed to a dwy background, matching what the constructor did with
        // the starting elevation.
        final Drawable background = this.getBackground();
        if (background instanceof dwy) {
            ((dwy)background).k(elevation);
        }
    }
}
