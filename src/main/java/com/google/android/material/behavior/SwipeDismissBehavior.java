/*
 * Lets a CoordinatorLayout child be swiped away. Touch events go to a DragHelper that is created
 * on first use and driven by a SwipeDragCallback holding this behavior. During layout, the
 * behavior also exposes a dismiss accessibility action on the child.
 */
package com.google.android.material.behavior;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import unnamed.AccessibilityActions;
import unnamed.CoordinatorBehavior;
import unnamed.DismissAccessibilityCommand;
import unnamed.DragCallback;
import unnamed.DragHelper;
import unnamed.SwipeDragCallback;
import unnamed.ViewSupport;

/**
 * A {@link CoordinatorBehavior} implementation that can be used to dismiss
 * views by swiping.
 */
public class SwipeDismissBehavior extends CoordinatorBehavior {

  public DragHelper dragHelper;
  /**
   * Set by a down event inside the child and cleared on up or cancel; it decides whether later
   * events in the gesture reach the helper.
   */
  private boolean dragging;

  public int swipeDirection = 2;

  public float dragDismissThreshold = 0.5F;

  public float startAlphaSwipeDistance = 0;

  public float endAlphaSwipeDistance = 0.5F;

  private final DragCallback dragCallback =
      new SwipeDragCallback(this);

  /**
   * Limits value to the range 0 to 1; for example, 1.4 becomes 1 and -0.2 becomes 0.
   */
  public static float clamp(float value) {
    return Math.min(Math.max(0.0F, value), 1.0F);
  }

  @Override
  public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
    boolean dispatchEventToHelper = dragging;

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // Only a gesture that starts inside the child can start a drag; a down event elsewhere
        // sets dragging to false, so the rest of that gesture is not intercepted.
        dispatchEventToHelper = dragging = parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY());
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        dragging = false;
        break;
      default: // fall out
    }

    if (dispatchEventToHelper) {
      if (dragHelper == null) {
        // The helper is created on the first qualifying gesture, so onTouchEvent returns false
        // until then.
        dragHelper = DragHelper.create(parent, dragCallback);
      }
      return dragHelper.shouldInterceptTouchEvent(event);
    }

    return false;
  }

  @Override
  public final boolean onTouchEvent(
      CoordinatorLayout parent, View child, MotionEvent event) {
    if (dragHelper != null) {
      dragHelper.processTouchEvent(event);
      return true;
    }
    return false;
  }

  @Override
  public final boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    // Only children left at automatic importance are changed, so a value set elsewhere is kept,
    // and because importance then becomes yes, the action is installed only once per child.
    if (ViewSupport.getImportantForAccessibility(child)
        == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
      ViewSupport.setImportantForAccessibility(child, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
      ViewSupport.removeAccessibilityAction(child, 1048576);

      if (canSwipeDismiss(child)) {
        ViewSupport.replaceAccessibilityAction(
            child,
            AccessibilityActions.DISMISS,
            new DismissAccessibilityCommand(
                this));
      }
    }
    return false;
  }

  /**
   * Called to check whether to add the accessibility action that dismisses the view.
   */
  public boolean canSwipeDismiss(View child) {
    // A subclass can return false here to skip adding the dismiss action.
    return true;
  }
}
