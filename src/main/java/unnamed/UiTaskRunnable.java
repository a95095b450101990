/*
 * Runnable that performs one of twenty-one UI steps, chosen by kind when built and applied to a
 * target cast to the type that kind expects. The steps cover showing and refreshing popups, moving
 * an action bar, touch forwarding, starting list item animations, rebuilding toolbar menu items
 * and a frame-by-frame auto scroll that reposts itself until it stops. The caller must pair each
 * kind with a target of the matching type, or the cast in run throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.support.v7.widget.ActionBarOverlayLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

public final class UiTaskRunnable implements Runnable {
    private final int kind;
    public final Object target;

    public UiTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The byte array is ignored; this constructor sets the same two fields as the one above.
     */
    public UiTaskRunnable(Object target, int kind, byte[] ignored) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PopupPresenter popupPresenter = (PopupPresenter) this.target;
                // Shows the popup at the anchor with fixed gravity and zero offsets, then lets the
                // presenter lay out before any fade starts.
                popupPresenter.popupWindow.showAtLocation(popupPresenter.anchorView, 55, 0, 0);
                popupPresenter.updateLayout();
                if (popupPresenter.isAnimated()) {
                    // The animated path starts fully transparent and fades to opaque; the animator
                    // is kept in fadeAnimation, and its listener holds this runnable.
                    popupPresenter.anchorView.setAlpha(0.0f);
                    AnimatorHandle animator = ViewAnimations.animate(popupPresenter.anchorView);
                    animator.alpha(1.0f);
                    popupPresenter.fadeAnimation = animator;
                    popupPresenter.fadeAnimation.setListener(new FadeInListener(this));
                    return;
                }
                // Without animation, the anchor becomes opaque and its visibility is set at once.
                popupPresenter.anchorView.setAlpha(1.0f);
                popupPresenter.anchorView.setVisibility(0);
                return;
            case 1:
                PopupPresenter popupPresenter2 = (PopupPresenter) this.target;
                // Each pending bit maps to one action: bit 1 runs action 0 and bit 4096 runs
                // action 108. With flags 4097 both run, in that order.
                if ((popupPresenter2.pendingFlags & 1) != 0) {
                    popupPresenter2.performAction(0);
                }
                if ((popupPresenter2.pendingFlags & 4096) != 0) {
                    popupPresenter2.performAction(108);
                }
                // Both fields are reset afterward so the next posting starts with no pending work;
                // bits other than 1 and 4096 are dropped without any action.
                popupPresenter2.needsLayout = false;
                popupPresenter2.pendingFlags = 0;
                return;
            case 2:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                // Halting first stops any running hide-offset animation, so only the new animator
                // moves the bar.
                actionBarOverlayLayout.haltActionBarHideOffsetAnimations();
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = actionBarOverlayLayout.mActionBarTop.animate().translationY(0.0f).setListener(actionBarOverlayLayout.mTopAnimatorListener);
                return;
            case 3:
                ActionBarOverlayLayout actionBarOverlayLayout2 = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout2.haltActionBarHideOffsetAnimations();
                // Moves the bar up by its full height, so a 56 px bar ends at translationY -56,
                // the opposite of the previous kind's move to 0.
                actionBarOverlayLayout2.mCurrentActionBarTopAnimator = actionBarOverlayLayout2.mActionBarTop.animate().translationY(-actionBarOverlayLayout2.mActionBarTop.getHeight()).setListener(actionBarOverlayLayout2.mTopAnimatorListener);
                return;
            case 4:
                DropdownView dropdownView = (DropdownView) this.target;
                // Clearing the selection and refreshing drawable state lets the view redraw
                // without a selected item.
                dropdownView.selected = null;
                dropdownView.drawableStateChanged();
                return;
            case 5:
                RevealState revealState = (RevealState) this.target;
                switch (revealState.state) {
                    // There is no break after cancel: state 1 cancels the running animation and
                    // then falls into the state 2 path.
                    case 1:
                        revealState.animator.cancel();
                    case 2:
                        // State 3 is set before restarting, and the animation runs from the
                        // current animated value down to 0 over 500 ms; states other than 1 and 2
                        // do nothing.
                        revealState.state = 3;
                        ValueAnimator valueAnimator = revealState.animator;
                        valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                        valueAnimator.setDuration(500L);
                        valueAnimator.start();
                        return;
                    default:
                        return;
                }
            case 6:
                ViewParent parent = ((ForwardingListener) this.target).mSrc.getParent();
                // A view with no parent is skipped.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            case 7:
                ForwardingListener forwardingListener = (ForwardingListener) this.target;
                // Pending callbacks are cleared on every run, even when forwarding does not start.
                forwardingListener.clearCallbacks();
                View view = forwardingListener.mSrc;
                // Short-circuiting means onForwardingStarted is called only for an enabled view
                // that is not long-clickable, and forwarding begins only when it returns true.
                if (view.isEnabled() && !view.isLongClickable() && forwardingListener.onForwardingStarted()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // A synthetic event stamped with the current uptime is sent to the source view
                    // and recycled right away, after which mForwarding is set.
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(obtain);
                    obtain.recycle();
                    forwardingListener.mForwarding = true;
                    return;
                }
                return;
            case 8:
                ((ListPopup) this.target).dismiss();
                return;
            case 9:
                ListPopup listPopup = (ListPopup) this.target;
                DropdownView listView = listPopup.dropdown;
                // Re-shows only when the list is attached and holds more items than it has child
                // views, for example 20 items over 8 children; a null list or one that fits does
                // nothing.
                if (listView != null && listView.isAttachedToWindow() && listPopup.dropdown.getCount() > listPopup.dropdown.getChildCount()) {
                    listPopup.dropdown.getChildCount();
                    listPopup.popup.setInputMethodMode(2);
                    listPopup.showPopup();
                    return;
                }
                return;
            case 10:
                RecyclerView recyclerView = (RecyclerView) this.target;
                // Clearing the flag lets the recycler lay out again.
                recyclerView.suppressLayout = false;
                return;
            case 11:
                PendingItemAnimator itemAnimator = ((RecyclerView) this.target).itemAnimator;
                if (itemAnimator != null) {
                    // Emptiness of the four pending lists is captured before any list is cleared,
                    // so the later phase checks see the state at entry.
                    boolean removalsEmpty = itemAnimator.pendingRemovals.isEmpty();
                    boolean changesEmpty = itemAnimator.pendingChanges.isEmpty();
                    boolean movesEmpty = itemAnimator.pendingMoves.isEmpty();
                    boolean additionsEmpty = itemAnimator.pendingAdditions.isEmpty();
                    if (!removalsEmpty || !changesEmpty || !additionsEmpty || !movesEmpty) {
                        List removals = itemAnimator.pendingRemovals;
                        if (removals.size() > 0) {
                            View removedView = ((ViewHolder) removals.get(0)).itemView;
                            throw null;
                        }
                        itemAnimator.pendingRemovals.clear();
                        if (!changesEmpty) {
                            // Each phase copies its pending list into a new list, queues that
                            // copy, clears the pending list and builds a runner over the copy.
                            ArrayList changes = new ArrayList();
                            changes.addAll(itemAnimator.pendingChanges);
                            itemAnimator.additionsQueue.add(changes);
                            itemAnimator.pendingChanges.clear();
                            Runnable changesRunner = new AnimationRunnable(itemAnimator, changes, 0);
                            if (!removalsEmpty) {
                                ViewHolder holder = ((RippleAnimationSet) changes.get(0)).oldHolder;
                                throw null;
                            }
                            // The changes runner runs at once only when no removals were pending.
                            changesRunner.run();
                        }
                        if (!movesEmpty) {
                            ArrayList moves = new ArrayList();
                            moves.addAll(itemAnimator.pendingMoves);
                            itemAnimator.movesQueue.add(moves);
                            itemAnimator.pendingMoves.clear();
                            Runnable movesRunner = new AnimationRunnable(itemAnimator, moves, 2);
                            if (!removalsEmpty) {
                                ViewHolder holder = ((GradientAnimationActivity) moves.get(0)).holder;
                                throw null;
                            }
                            // The moves runner likewise runs at once only when no removals were
                            // pending.
                            movesRunner.run();
                        }
                        if (!additionsEmpty) {
                            ArrayList additions = new ArrayList();
                            additions.addAll(itemAnimator.pendingAdditions);
                            itemAnimator.changesQueue.add(additions);
                            itemAnimator.pendingAdditions.clear();
                            Runnable additionsRunner = new AnimationRunnable(itemAnimator, additions, 3);
                            if (!removalsEmpty || !changesEmpty || !movesEmpty) {
                                Math.max(!changesEmpty ? 250L : 0L, !movesEmpty ? 250L : 0L);
                                View addedView = ((ViewHolder) additions.get(0)).itemView;
                                int[] emptyState = ViewAnimations.EMPTY_STATE;
                                throw null;
                            }
                            // Additions run at once only when removals, changes and moves were all
                            // empty; the method then returns.
                            additionsRunner.run();
                            return;
                        }
                        return;
                    }
                }
                return;
            case 12:
                ((StaggeredGridLayoutManager) this.target).checkForGaps();
                return;
            case 13:
                Toolbar toolbar = (Toolbar) this.target;
                // Items added by the previous run are first removed by id, so repeated runs don't
                // duplicate provided items.
                List providedItems = toolbar.mProvidedMenuItems;
                int size = providedItems.size();
                for (int i = 0; i < size; i++) {
                    MenuItem platformMenuItem = (MenuItem) providedItems.get(i);
                    toolbar.getMenu().removeItem(platformMenuItem.getItemId());
                }
                Menu menu = toolbar.getMenu();
                ArrayList oldItems = toolbar.getCurrentMenuItems();
                toolbar.mMenuHostHelper.onCreateMenu(menu, toolbar.getMenuInflater());
                ArrayList newItems = toolbar.getCurrentMenuItems();
                // The difference of the two snapshots is what onCreateMenu added. With [a, b]
                // before and [a, b, c] after, mProvidedMenuItems becomes [c], ready for removal on
                // the next run.
                newItems.removeAll(oldItems);
                toolbar.mProvidedMenuItems = newItems;
                return;
            case 14:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 15:
                HapticScrollWarmup.reset((HapticScrollWarmup) this.target);
                return;
            case 16:
                RunnableHolder runnableHolder = (RunnableHolder) this.target;
                Runnable p1 = runnableHolder.pending;
                // The pending runnable runs at most once and is cleared only after it returns; a
                // null one is skipped.
                if (p1 != null) {
                    p1.run();
                    runnableHolder.pending = null;
                    return;
                }
                return;
            case 17:
                PendingDispatcher pendingDispatcher = (PendingDispatcher) this.target;
                PendingDispatcher.dispatch(pendingDispatcher);
                return;
            case 18:
                View childView = ((RemovalTarget) this.target).view;
                ViewParent viewParent = childView.getParent();
                // Only a ViewGroup parent can remove the child; a detached view or a view with
                // another kind of parent is left as is.
                if (viewParent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) viewParent;
                    viewGroup.removeView(childView);
                    return;
                }
                return;
            case 19:
                ScrollAnimator scrollAnimator = (ScrollAnimator) this.target;
                // A stopped animator ends the chain, because this runnable is reposted only
                // further down.
                if (!scrollAnimator.running) {
                    return;
                }
                // On the first frame, the start and last times are set to now, endTime is -1 so no
                // end is set yet, and progress is 0.5.
                if (scrollAnimator.firstFrame) {
                    scrollAnimator.firstFrame = false;
                    FlingState state = scrollAnimator.state;
                    long startTime = AnimationUtils.currentAnimationTimeMillis();
                    state.startTime = startTime;
                    state.endTime = -1L;
                    state.lastTime = startTime;
                    state.progress = 0.5f;
                }
                FlingState flingState = scrollAnimator.state;
                // Stops when an end time is set and now is past it by more than duration, or when
                // canContinue returns false; an endTime of -1 never passes the first test.
                if ((flingState.endTime > 0 && AnimationUtils.currentAnimationTimeMillis() > flingState.endTime + flingState.duration) || !scrollAnimator.canContinue()) {
                    scrollAnimator.running = false;
                    return;
                }
                // A requested stop becomes one synthetic event delivered to the view before
                // scrolling continues.
                if (scrollAnimator.pendingStop) {
                    scrollAnimator.pendingStop = false;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    scrollAnimator.view.onTouchEvent(event);
                    event.recycle();
                }
                // lastTime 0 means the state was never started, and this is reported as a
                // RuntimeException.
                if (flingState.lastTime == 0) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                } else {
                    long currentTime = AnimationUtils.currentAnimationTimeMillis();
                    float interpolationRatio = flingState.interpolate(currentTime);
                    long elapsed = currentTime - flingState.lastTime;
                    flingState.lastTime = currentTime;
                    // The factor 4r - 4r² peaks at 1 for r = 0.5 and is 0 at r = 0 or 1. For r =
                    // 0.5, 16 ms elapsed and scale 2, the delta is 32, truncated to int before
                    // scrolling.
                    float scrollDelta = elapsed * (-4.0f * interpolationRatio * interpolationRatio + interpolationRatio * 4.0f) * flingState.scale;
                    scrollAnimator.recycler.scrollListBy((int) scrollDelta);
                    View animatedView = scrollAnimator.view;
                    int[] emptyState = ViewAnimations.EMPTY_STATE;
                    // Reposting this runnable on the next animation frame repeats the step until a
                    // stop condition returns early.
                    animatedView.postOnAnimation(this);
                    return;
                }
            // Any kind above 19 or below 0 dispatches pending callbacks with argument 0.
            default:
                ((CallbackHolder) this.target).dispatchPending(0);
                return;
        }
    }
}
