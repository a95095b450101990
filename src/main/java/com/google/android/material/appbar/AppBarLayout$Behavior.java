/*
 * Ties AppBarLayout$BaseBehavior to the dti type, with a no-argument constructor and one that
 * forwards context and attributes to the base.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.dti;

public class AppBarLayout$Behavior extends AppBarLayout$BaseBehavior<dti> {
    public AppBarLayout$Behavior() {
    }

    public AppBarLayout$Behavior(final Context context, final AttributeSet set) {
        super(context, set);
    }
}
