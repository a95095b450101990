/*
 * Kills the background processes of a batch of target apps by calling the command URI, and
 * separately logs that batch as a usage event. execute first requires adaptive battery to be on.
 * It then skips when the experiment flag and the mittdMeet setting are both true, or when
 * minBatteryLevel exceeds the flag threshold. Otherwise it sends all package names and uids in one
 * kill_background_processes call. submit builds one detail message per BehaviorHint and reports
 * them under a config message. hasPending is true while the target list is non-empty, and neither
 * of the other methods clears it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class KillBackgroundProcessHandler extends AnomalyActionHandler {
   public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/anomalydetection/action/KillBackgroundProcessHandler");
   private final Context context;
   private final ClientWrapper helper;
   private final String accountId;
   private final boolean mittdMeet;
   private final int minBatteryLevel;
   /**
    * Holds BehaviorHint entries; both methods cast every element, so any other type raises
    * ClassCastException.
    */
   public final ArrayList targets;
   public final Object lock;

   public KillBackgroundProcessHandler(Context context, ClientWrapper helper, String accountId, boolean mittdMeet, int minBatteryLevel) {
      this.context = context;
      this.helper = helper;
      this.accountId = accountId;
      this.mittdMeet = mittdMeet;
      this.minBatteryLevel = minBatteryLevel;
      this.targets = new ArrayList();
      this.lock = new Object();
   }

   @Override
   public final void submit(boolean forceMitigation) {
      Iterable targetList = (Iterable)this.targets;
      // Starts at the target count because targets is an ArrayList, and collectionSizeOrDefault
      // uses a Collection's own size.
      Collection details = new ArrayList(CollectionsKt.collectionSizeOrDefault(targetList, 10));

      for (Object item : targetList) {
         BehaviorHint target = (BehaviorHint)item;
         MessageBuilder detailBuilder = DetailMessage.DEFAULT_INSTANCE.newBuilder();
         detailBuilder.getClass();
         String label = target.label;
         // Null-checks the label; a null aborts submit before anything is reported.
         label.getClass();
         UsageEventBuilder.setLabel(label, detailBuilder);
         UsageEventBuilder.setKind(target.uid, detailBuilder);
         Object detail = UsageEventBuilder.buildDetail(detailBuilder);
         details.add(detail);
      }

      ClientWrapper helper = this.helper;
      MessageBuilder configBuilder = ConfigMessage.DEFAULT_INSTANCE.newBuilder();
      configBuilder.getClass();
      UsageEventBuilder.setAccountId(this.accountId, configBuilder);
      UsageEventBuilder.setAction(AppAction.APP_ACTION_KILL_BACKGROUND_PROCESSES, configBuilder);
      UsageEventBuilder.setCurrentTime(configBuilder);
      UsageEventBuilder.setTargets(details, configBuilder);
      // Records the negation of forceMitigation, so a forced call is reported as false.
      UsageEventBuilder.setForced(forceMitigation ^ true, configBuilder);
      helper.reportAsl(UsageEventBuilder.buildConfig(configBuilder));
   }

   @Override
   public final boolean execute() {
      Context context = this.context;
      boolean isActivated = AdaptiveBatteryUtils.isAdaptiveBatteryEnabled(context);
      if (!isActivated) {
         ((LoggingApi)logger.atInfo()
               .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/action/KillBackgroundProcessHandler", "executeAction", 54, "KillBackgroundProcessHandler.kt"))
            .log("Bypass executeAction() because adaptive battery is disabled");
         return false;
      } else {
         // 1 means both the experiment switch and this handler's mittdMeet setting are on, which
         // makes the action bypass.
         int isMittdMeet = ExperimentFlagsHolder.isMittdMeetEnabled() && this.mittdMeet ? 1 : 0;
         int currentBatteryLevel = this.minBatteryLevel;
         long batteryLevelThreshold = ExperimentFlagsHolder.getBatteryLevelThreshold();
         // Example: with threshold 30, a minBatteryLevel of 30 still runs because the test is
         // inclusive, but 31 is bypassed.
         if (isMittdMeet == 0 && currentBatteryLevel <= batteryLevelThreshold) {
            Bundle args = new Bundle(2);
            Iterable nameTargets = (Iterable)this.targets;
            Collection packageNames = new ArrayList();

            for (Object item : nameTargets) {
               BehaviorHint target = (BehaviorHint)item;
               packageNames.add(target.label);
            }

            // The two lists are filled in the same target order, so package_names[i] and uids[i]
            // belong to the same app.
            args.putStringArrayList("package_names", (ArrayList)packageNames);
            Iterable uidTargets = (Iterable)this.targets;
            ArrayList uids = new ArrayList();

            for (Object item : uidTargets) {
               BehaviorHint target = (BehaviorHint)item;
               uids.add(target.uid);
            }

            args.putIntegerArrayList("uids", uids);

            try {
               ContentResolver resolver = context.getContentResolver();
               Uri uri = FuelGaugeCommandUri.COMMAND_URI;
               // Only IllegalArgumentException from the provider call maps to false; success is
               // assumed once the call returns.
               resolver.call(uri, "kill_background_processes", null, args);
               ((LoggingApi)logger.atInfo()
                     .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/action/KillBackgroundProcessHandler", "executeAction", 88, "KillBackgroundProcessHandler.kt"))
                  .log("Successfully kill background processes with size=%d.", this.targets.size());
               return true;
            } catch (IllegalArgumentException e) {
               ((LoggingApi)((LoggingApi)logger.atWarning())
                     .withCause(e)
                     .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/action/KillBackgroundProcessHandler", "executeAction", 91, "KillBackgroundProcessHandler.kt"))
                  .log("Failed to kill background processes.");
               return false;
            }
         } else {
            ((LoggingApi)logger.atInfo()
                  .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/action/KillBackgroundProcessHandler", "executeAction", 65, "KillBackgroundProcessHandler.kt"))
               .log(
                  "Bypass executeAction() because condition is not met: isMittdMeet=%b, currentBatteryLevel=%d, minBatteryLevelThresholdToSkip=%d.",
                  this.mittdMeet,
                  this.minBatteryLevel,
                  ExperimentFlagsHolder.getBatteryLevelThreshold()
               );
            return false;
         }
      }
   }

   @Override
   public final boolean hasPending() {
      // True while any target is held; execute and submit leave the list unchanged.
      return !this.targets.isEmpty();
   }
}
