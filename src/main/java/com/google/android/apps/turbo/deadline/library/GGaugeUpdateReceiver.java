/*
 * When the battery level changed broadcast arrives and learned capacity is enabled, the broadcast
 * intent is queued as a work item for BatteryRelaxationService, which must start within the
 * two-minute override deadline. If learned capacity is disabled, the event is only logged. Any
 * other or missing action is logged as unhandled.
 */
package com.google.android.apps.turbo.deadline.library;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import unnamed.LearnedCapacityHolder;
import unnamed.GoogleLogger;

public final class GGaugeUpdateReceiver extends BroadcastReceiver
{
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/deadline/library/GGaugeUpdateReceiver");

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // These getClass calls throw at once if the context or intent is null.
        context.getClass();
        intent.getClass();
        GGaugeUpdateReceiver.logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GGaugeUpdateReceiver", "onReceive", 12, "GGaugeUpdateReceiver.kt").log("Received intent: %s", intent.toString());
        GGaugeUpdateReceiver.logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GGaugeUpdateReceiver", "onReceive", 13, "GGaugeUpdateReceiver.kt").log("Extras: %s", String.valueOf(intent.getExtras()));
        final String action = intent.getAction();
        // A null or different action falls through to the unhandled-intent log at the end.
        if (action != null && action.hashCode() == -625323454 && action.equals("android.intent.action.BATTERY_LEVEL_CHANGED")) {
            final GoogleLogger logger = BatteryRelaxationService.logger;
            // The enabled check runs before any scheduling, so nothing reaches JobScheduler while
            // learned capacity is disabled.
            if (!LearnedCapacityHolder.isLearnedCapacityEnabled()) {
                BatteryRelaxationService.logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryRelaxationService$Companion", "scheduleWork", 310, "BatteryRelaxationService.kt").log("disabled by phenotype");
                return;
            }
            final JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
            // The fixed job id makes repeated broadcasts enqueue onto the same job, and since no
            // other constraints are set, the override deadline makes it run within 120000 ms.
            final JobInfo build = new JobInfo.Builder(203, new ComponentName(context, BatteryRelaxationService.class)).setOverrideDeadline(BatteryRelaxationService.jobDeadlineMillis).build();
            final GoogleLogger logger2 = BatteryRelaxationService.logger;
            logger2.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryRelaxationService$Companion", "scheduleWork", 321, "BatteryRelaxationService.kt").log("Scheduling relaxation data job %s", build.getId());
            // enqueue returns 1 on success; any other result logs a warning at most once a minute,
            // and the intent is not retried.
            if (jobScheduler.enqueue(build, new JobWorkItem(intent)) != 1) {
                logger2.atWarning().atMostEvery(1, TimeUnit.MINUTES).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryRelaxationService$Companion", "scheduleWork", 324, "BatteryRelaxationService.kt").log("Failed to schedule relaxation data job");
                return;
            }
            return;
        }
        GGaugeUpdateReceiver.logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GGaugeUpdateReceiver", "onReceive", 17, "GGaugeUpdateReceiver.kt").log("Unhandled intent: %s", intent.getAction());
    }
}
