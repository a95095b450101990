/*
 * Runnable with three behaviours chosen by kind. Kind 0 runs the periodic maintenance window for a
 * PeriodicMaintenanceWindowService job and then finishes the job. Kind 1 notifies a popup's menu
 * callback and tries to show the popup. Any other kind keeps a SwipeDismissBehavior settling
 * across animation frames. target and params take different types for each kind, and each branch
 * casts them to the types it expects.
 */
package unnamed;

import android.app.job.JobParameters;
import android.view.View;

import com.google.android.apps.turbo.nudges.battery.PeriodicMaintenanceWindowService;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Optional;

public final class MaintenanceRunnable implements Runnable {
    /**
     * Chooses the branch in run: 0 is the maintenance job, 1 is the popup, and any other value is
     * swipe settling.
     */
    private final int kind;
    final Object target;

    public MaintenanceRunnable(Object target, Object params, int i) {
        this.kind = i;
        this.target = target;
        this.params = params;
    }

    @Override
    public final void run() {

        if (kind != 0) {
            if (kind != 1) {
                SwipeHelper swipeHelper = ((SwipeDismissBehavior) target).a;
                // Stops when there is no swipe helper or when settling is over; otherwise the
                // runnable reposts itself on the view in params for the next frame.
                if (swipeHelper == null || !swipeHelper.continueSettling()) {
                    return;
                }
                ((View) this.params).postOnAnimation(this);
                return;
            }
            PopupHolder popupHolder = (PopupHolder) target;
            MenuModel menuModel = popupHolder.menu;
            if (menuModel != null) {
                MenuCallback menuCallback = menuModel.callback;
                if (menuCallback != null) {
                    // The menu callback is told about the change before any attempt to show the
                    // popup.
                    menuCallback.onMenuChanged(menuModel);
                }
            }
            // Only show the popup while its anchor view is attached to a window.
            View view = (View) popupHolder.menuView;
            if (view != null && view.getWindowToken() != null) {
                ShowablePopup showablePopup = (ShowablePopup) this.params;
                // The holder records the popup only when tryShow succeeds.
                if (showablePopup.tryShow()) {
                    popupHolder.popup = (PopupCallback) showablePopup;
                }
            }
            // The pending runnable is cleared in every case: shown, not shown, or with the anchor
            // detached.
            popupHolder.pendingRunnable = null;
            return;
        }
        // When the model feature is disabled, the job is finished right away and nothing else
        // runs.
        if (!PersonalizeModelConfig.isModelMddEnabled()) {
            ((PeriodicMaintenanceWindowService) target).jobFinished((JobParameters) this.params, false);
            ((LoggingApi) ((LoggingApi) PeriodicMaintenanceWindowService.logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/nudges/battery/PeriodicMaintenanceWindowService$MaintenanceWindowRunnable", "run", 112, "PeriodicMaintenanceWindowService.java")).log("powerbrainEnabled() = false");
        } else {
            // A second flag gates the maintenance window itself; if it is off, the job is finished
            // without running the window.
            if (!PersonalizeModelConfig.isModelLoggingEnabled()) {
                ((PeriodicMaintenanceWindowService) target).jobFinished((JobParameters) this.params, false);
                ((LoggingApi) ((LoggingApi) PeriodicMaintenanceWindowService.logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/nudges/battery/PeriodicMaintenanceWindowService$MaintenanceWindowRunnable", "run", 117, "PeriodicMaintenanceWindowService.java")).log("powerbrainMaintenanceWindowEnabled() = false");
                return;
            }
            Optional optional = ((PeriodicMaintenanceWindowService) target).maintenanceWindows.getOptional();
            // A RuntimeException from the controller, including the one get throws on an empty
            // Optional, is logged. The finally block finishes the job in both cases.
            try {
                optional.isPresent();
                ((MaintenanceWindowController) optional.get()).runMaintenanceWindowIfApplicable();
            } catch (RuntimeException e) {
                ((LoggingApi) ((LoggingApi) ((LoggingApi) PeriodicMaintenanceWindowService.logger.atWarning()).withCause(e)).withInjectedLogSite("com/google/android/apps/turbo/nudges/battery/PeriodicMaintenanceWindowService$MaintenanceWindowRunnable", "run", 124, "PeriodicMaintenanceWindowService.java")).log("Exception occurred in executor while running maintenance windows.");
            } finally {
                ((PeriodicMaintenanceWindowService) target).jobFinished((JobParameters) this.params, false);
            }
        }
    }

    /**
     * The JobParameters for kind 0, the ShowablePopup for kind 1, or the View to repost on during
     * swipe settling.
     */
    private final Object params;
}
