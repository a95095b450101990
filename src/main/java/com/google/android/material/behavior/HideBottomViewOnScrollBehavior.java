package com.google.android.material.behavior;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import unnamed.AnimationEndListener;
import unnamed.CoordinatorBehavior;
import unnamed.MotionInterpolators;

/**
 * The {@link CoordinatorBehavior} implementation that moves the View when the nested scrolling
 * container scrolls.
 *
 * <p>When scrolling down, the View will be moved down until it is completely hidden.
 * When scrolling up, the View will moved back up.
 */
public class HideBottomViewOnScrollBehavior extends CoordinatorBehavior {

  private static final int ENTER_ANIMATION_DURATION = 225;
  private static final int EXIT_ANIMATION_DURATION = 175;

  private static final int STATE_SCROLLED_DOWN = 1;
  private static final int STATE_SCROLLED_UP = 2;

  private int viewHeight = 0;

  public ViewPropertyAnimator animator;

  private int scrollState = STATE_SCROLLED_UP;

  public HideBottomViewOnScrollBehavior() {}

  public HideBottomViewOnScrollBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
    // The hidden offset includes the bottom margin so the view leaves the screen completely. It is
    // recomputed on every layout.
    viewHeight = child.getMeasuredHeight() + params.bottomMargin;
    // False lets the parent lay out the child normally.
    return false;
  }

  @Override
  public final void onNestedScroll(
      CoordinatorLayout coordinatorLayout,
      View child,
      int dyUnconsumed,
      int dxUnconsumed,
      int type,
      int[] consumed) {
    if (dyUnconsumed > 0) {
      // Scroll down
      if (scrollState == STATE_SCROLLED_DOWN) {

        return;
      }

      // Cancelling first lets the new animation start from the current translation instead of
      // racing the old one.
      if (animator != null) {
        animator.cancel();
        child.clearAnimation();
      }
      // The state is set before animating, so further scroll events in the same direction return
      // early instead of restarting the animation.
      scrollState = STATE_SCROLLED_DOWN;
      animateChildTo(
          child,
          viewHeight,
          EXIT_ANIMATION_DURATION,
          MotionInterpolators.EXIT);
    } else if (dyUnconsumed < 0) {
      // Scroll up
      if (scrollState == STATE_SCROLLED_UP) {

        return;
      }

      if (animator != null) {
        animator.cancel();
        child.clearAnimation();
      }
      scrollState = STATE_SCROLLED_UP;
      animateChildTo(
          child,
          0,
          ENTER_ANIMATION_DURATION,
          MotionInterpolators.ENTER);
    }
  }

  @Override
  public final boolean onStartNestedScroll(View child, int nestedScrollAxes, int type) {
    // Only vertical nested scrolls are accepted, so horizontal scrolling never moves the view.
    return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL;
  }

  /** Performs an animation that will slide the child from its current position to the given targetY. */
  private void animateChildTo(View child, int targetY, long duration, TimeInterpolator interpolator) {
    // Kept so that a later change of direction can cancel this animation.
    animator =
        child.animate()
            .translationY(targetY)
            .setInterpolator(interpolator)
            .setDuration(duration)
            .setListener(
                new AnimationEndListener(this));
  }
}
