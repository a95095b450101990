/*
 * Runnable whose behaviour is chosen by kind. Kind 0 refreshes the two logging opt-in flags in the
 * logging_permissions preferences and finishes a LoggingPermissionsJobService job. Kind 1 deletes
 * battery events older than the archive window and finishes a DatabaseCleanupJobService job. Any
 * other kind advances one fling step of a ScrollBehavior. The types of target, context and params
 * change with kind, and each branch casts them to the types it expects. The fling branch reposts
 * itself on each animation frame until the scroller finishes.
 */
package unnamed;

import android.accounts.Account;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.RemoteException;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.apps.turbo.nudges.battery.DatabaseCleanupJobService;
import com.google.android.apps.turbo.nudges.battery.LoggingPermissionsJobService;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BatteryLoggingTask implements Runnable {
    /**
     * Selects the branch in run: 0 is the permissions update, 1 is the event cleanup, and any
     * other value is a fling step.
     */
    private final int kind;
    /**
     * The job service to finish for kinds 0 and 1, or the ScrollBehavior for a fling step.
     */
    final Object target;
    /**
     * A Context for kinds 0 and 1, or the CoordinatorLayout for a fling step.
     */
    private final Object context;
    /**
     * The JobParameters handed back to jobFinished for kinds 0 and 1, or the scrolled View for a
     * fling step, where null makes run do nothing.
     */
    private final Object params;

    public BatteryLoggingTask(Object target, Object context, Object params, int i) {
        this.kind = i;
        this.target = target;
        this.context = context;
        this.params = params;
    }

    /**
     * Asks the SettingsStore for the opt-in status and writes it to
     * checkbox_battery_logging_enabled. An interruption, execution failure or timeout writes false
     * instead, so every path sets the key.
     */
    private static final void updateBatteryLoggingOptIn(Context context, SharedPreferences.Editor editor) {
        ResultCallback resultCallback = new ResultCallback();
        SettingsStore settingsStore = new SettingsStore(context, resultCallback);
        try {
            Status status = (Status) ByteArrayConverter.await(settingsStore.requestOptInStatus(), TimeUnit.SECONDS);
            boolean a = status.isOptedIn();
            editor.putBoolean("checkbox_battery_logging_enabled", a);
            ((LoggingApi) ((LoggingApi) LoggingPermissionsJobService.logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/nudges/battery/LoggingPermissionsJobService$LoggingPermissionUpdater", "updateCheckboxOptinStatus", 151, "LoggingPermissionsJobService.java")).log("Updated checkbox=%b", a);
        } catch (InterruptedException e) {
            ((LoggingApi) ((LoggingApi) ((LoggingApi) LoggingPermissionsJobService.logger.atWarning()).withCause(e)).withInjectedLogSite("com/google/android/apps/turbo/nudges/battery/LoggingPermissionsJobService$LoggingPermissionUpdater", "updateCheckboxOptinStatus", 153, "LoggingPermissionsJobService.java")).log("Checkbox opt in request failed");
            editor.putBoolean("checkbox_battery_logging_enabled", false);
        } catch (ExecutionException e2) {
            ((LoggingApi) ((LoggingApi) ((LoggingApi) LoggingPermissionsJobService.logger.atWarning()).withCause(e2)).withInjectedLogSite("com/google/android/apps/turbo/nudges/battery/LoggingPermissionsJobService$LoggingPermissionUpdater", "updateCheckboxOptinStatus", 153, "LoggingPermissionsJobService.java")).log("Checkbox opt in request failed");
            editor.putBoolean("checkbox_battery_logging_enabled", false);
        } catch (TimeoutException e3) {
            ((LoggingApi) ((LoggingApi) ((LoggingApi) LoggingPermissionsJobService.logger.atWarning()).withCause(e3)).withInjectedLogSite("com/google/android/apps/turbo/nudges/battery/LoggingPermissionsJobService$LoggingPermissionUpdater", "updateCheckboxOptinStatus", 153, "LoggingPermissionsJobService.java")).log("Checkbox opt in request failed");
            editor.putBoolean("checkbox_battery_logging_enabled", false);
        }
    }

    /**
     * Reads the first account's consent through the app-usage client and stores it under
     * swaa_battery_logging_enabled, or writes false if the consent fetch fails.
     */
    private static final void updateSwaaOptIn(Context context, SharedPreferences.Editor editor) {
        Account[] accountsIfAvailable;
        try {
            // The lookup is skipped when config disables it; lookup failures are logged at fine
            // level. Both cases leave the account array null.
            if (BatteryEstimatesConfig.isAccountLookupEnabled()) {
                accountsIfAvailable = new AccountsClient(context).getAccounts(context);
            } else {
                accountsIfAvailable = null;
            }
        } catch (RemoteException | SecurityException | AccountServiceException | AccountLookupException e) {
            ((LoggingApi) ((LoggingApi) ((LoggingApi) BatteryUtils.LOGGER.atFine()).withCause(e)).withInjectedLogSite("com/google/android/apps/turbo/nudges/utils/Utils", "getAccountsIfAvailable", 269, "Utils.java")).log("could not get google accounts");
            accountsIfAvailable = null;
        }
        // With no accounts the method returns without writing the swaa key, so that preference
        // keeps its earlier value.
        if (accountsIfAvailable == null || accountsIfAvailable.length <= 0) {
            return;
        }
        FetcherOptions options = new FetcherOptions(null);
        options.usageUtil = new AppUsageUtil(0);
        options.converter = new ByteArrayConverter(0);
        AppUsageUtil.configure(context, options);
        options.clientName = "Nudges";
        // Only the first account is consulted; any further accounts are ignored.
        Account account = accountsIfAvailable[0];
        PendingResult result = AppUsageUtil.build(options).forAccount(account).fetchConsent();
        try {
            // Blocks this thread for at most one minute while waiting for the consent answer.
            Boolean bool = (Boolean) ((TimedFuture) result).get(1L, TimeUnit.MINUTES);
            editor.putBoolean("swaa_battery_logging_enabled", bool);
            ((LoggingApi) ((LoggingApi) LoggingPermissionsJobService.logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/nudges/battery/LoggingPermissionsJobService$LoggingPermissionUpdater", "updateSWAAOptinStatus", 128, "LoggingPermissionsJobService.java")).log("Updated swaa=%b", bool);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            editor.putBoolean("swaa_battery_logging_enabled", false);
            // Only Google devices are expected to answer the consent request.
            if (AsciiChars.equalsIgnoreCase("google", Build.MANUFACTURER) || AsciiChars.equalsIgnoreCase("google", Build.BRAND)) {
                ((LoggingApi) ((LoggingApi) ((LoggingApi) LoggingPermissionsJobService.logger.atWarning()).withCause(e)).withInjectedLogSite("com/google/android/apps/turbo/nudges/battery/LoggingPermissionsJobService$LoggingPermissionUpdater", "updateSWAAOptinStatus", 134, "LoggingPermissionsJobService.java")).log("Failed to fetch consent");
            }
        }
    }

    @Override
    public final void run() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                // The cutoff is now minus the archive length. With a seven-day archive, events
                // more than seven days old are deleted.
                long currentTimeMillis = System.currentTimeMillis() - BatteryEstimatesConfig.getBatteryEventArchiveLengthMillis();
                BatteryEventTable.getInstance((Context) this.context).deleteEventsBefore(currentTimeMillis);
                Object obj = this.params;
                ((DatabaseCleanupJobService) this.target).jobFinished((JobParameters) obj, false);
                return;
            }
            // Fling step: keep scrolling while the scroller is still running.
            Object obj2 = this.params;
            // Null params means there is no view to scroll, so the step is skipped.
            if (obj2 != null) {
                ScrollBehavior scrollBehavior = (ScrollBehavior) this.target;
                OverScroller overScroller = scrollBehavior.scroller;
                if (overScroller != null) {
                    // computeScrollOffset returns true while the fling is still running. The new Y
                    // is applied, and the runnable is reposted for the next animation frame.
                    if (overScroller.computeScrollOffset()) {
                        Object obj3 = this.context;
                        ((ScrollBehavior) this.target).flingScroll((CoordinatorLayout) obj3, (View) obj2, ((ScrollBehavior) this.target).scroller.getCurrY(), Integer.MAX_VALUE);
                        ((View) obj2).postOnAnimation(this);
                        return;
                    }
                    // Once the scroller has finished, the fling is stopped on the view.
                    scrollBehavior.stopFling((View) obj2);
                    return;
                }
                return;
            }
            return;
        }
        Context context = (Context) this.context;
        // Mode 0 is MODE_PRIVATE. Both updaters write into this one editor, so their results are
        // committed together.
        SharedPreferences.Editor edit = context.getSharedPreferences("logging_permissions", 0).edit();
        updateSwaaOptIn(context, edit);
        updateBatteryLoggingOptIn(context, edit);
        // commit writes synchronously, so the preferences are stored before the job is reported
        // finished without a reschedule.
        edit.commit();
        ((LoggingPermissionsJobService) this.target).jobFinished((JobParameters) this.params, false);
    }
}
