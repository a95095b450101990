/*
 * Collects detection summaries grouped by their kind value, which is sent as the uid, and applies
 * a battery optimization mode to each group through a content-provider command. addTarget accepts
 * only fully populated summaries and appends them under the lock. execute runs when adaptive
 * battery is on, the mittdMeet pair is not both true and minBatteryLevel is within the flag
 * threshold; it sorts each group in place, picks the group's first summary and sends one entry per
 * group. submit reports every summary as a usage-event detail, not just the first of each group.
 * Because execute sorts the stored lists, a later submit sees the sorted order.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class MitigateOptimizationModeHandler extends AnomalyActionHandler {
   private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/anomalydetection/action/MitigateOptimizationModeHandler");
   private final Context context;
   private final ClientWrapper helper;
   private final String accountId;
   private final boolean mittdMeet;
   private final int minBatteryLevel;
   /**
    * Maps summary.kind to a non-empty ArrayList of DetectionSummary; addTarget only ever creates a
    * group together with its first element.
    */
   private final SparseArray targetsByUid;
   private final Object lock;

   public MitigateOptimizationModeHandler(Context context, ClientWrapper helper, String accountId, boolean mittdMeet, int minBatteryLevel) {
      this.context = context;
      this.helper = helper;
      this.accountId = accountId;
      this.mittdMeet = mittdMeet;
      this.minBatteryLevel = minBatteryLevel;
      this.targetsByUid = new SparseArray();
      this.lock = new Object();
   }

   @Override
   public final void submit(boolean forceMitigation) {
      List detailList = new AccumulatingList(null);
      SparseArray targetsByUid = this.targetsByUid;
      int uidCount = targetsByUid.size();

      for(int uidIndex = 0; uidIndex < uidCount; ++uidIndex) {
         ArrayList targets = (ArrayList)targetsByUid.valueAt(uidIndex);
         int targetCount = targets.size();

         // Every summary in every group becomes one detail, so groups of 2 and 1 summaries yield 3
         // details.
         for(int targetIndex = 0; targetIndex < targetCount; ++targetIndex) {
            Object target = targets.get(targetIndex);
            target.getClass();
            DetectionSummary summary = (DetectionSummary)target;
            MessageBuilder detailBuilder = DetailMessage.DEFAULT_INSTANCE.newBuilder();
            detailBuilder.getClass();
            UsageEventBuilder.setKind(summary.kind, detailBuilder);
            String text = summary.title;
            text.getClass();
            UsageEventBuilder.setLabel(text, detailBuilder);
            long timestampMillis = summary.timestampMillis;
            // Direct field writes need a mutable message, so ensureMutable runs first whenever the
            // builder's message is not mutable.
            if (!(detailBuilder.message).isMutable()) {
               detailBuilder.ensureMutable();
            }

            DetailMessage detail = (DetailMessage)(detailBuilder.message);
            // Each written field sets its own bit in mode: 4 for deadline, 8 for retries, 16 for
            // path and 0x20 for forced.
            detail.mode |= 4;
            detail.deadline = timestampMillis;
            ConfigKey configKey = ConfigKey.fromCode(summary.count);
            // A null ConfigKey for the summary's count throws NullPointerException here.
            configKey.getClass();
            if (!(detailBuilder.message).isMutable()) {
               detailBuilder.ensureMutable();
            }

            detail = (DetailMessage)(detailBuilder.message);
            detail.retries = configKey.code;
            detail.mode |= 8;
            text = summary.summary;
            text.getClass();
            if (!(detailBuilder.message).isMutable()) {
               detailBuilder.ensureMutable();
            }

            detail = (DetailMessage)(detailBuilder.message);
            detail.mode |= 16;
            detail.path = text;
            boolean isSecondary;
            // forced is false for the first summary of a group and true for the rest; for example,
            // a group of three yields false, true, true.
            if (targetIndex != 0) {
               isSecondary = true;
            } else {
               isSecondary = false;
            }

            if (!(detailBuilder.message).isMutable()) {
               detailBuilder.ensureMutable();
            }

            detail = (DetailMessage)(detailBuilder.message);
            detail.mode |= 0x20;
            detail.forced = isSecondary;
            detailList.add(UsageEventBuilder.buildDetail(detailBuilder));
         }
      }

      // Copies the accumulated details into a new list before they go into the config message.
      List details = CollectionsKt.toList(detailList);
      ClientWrapper helper = this.helper;
      MessageBuilder configBuilder = ConfigMessage.DEFAULT_INSTANCE.newBuilder();
      configBuilder.getClass();
      UsageEventBuilder.setAccountId(this.accountId, configBuilder);
      UsageEventBuilder.setAction(AppAction.APP_ACTION_MITIGATE_OPTIMIZATION_MODE, configBuilder);
      UsageEventBuilder.setCurrentTime(configBuilder);
      UsageEventBuilder.setTargets(details, configBuilder);
      // Inverts forceMitigation, as the other handlers do.
      UsageEventBuilder.setForced(forceMitigation ^ true, configBuilder);
      helper.reportAsl(UsageEventBuilder.buildConfig(configBuilder));
   }

   @Override
   public final boolean execute() {
      Context context = this.context;
      boolean isActivated = AdaptiveBatteryUtils.isAdaptiveBatteryEnabled(context);
      if (!isActivated) {
         ((LoggingApi)
               logger.atInfo()
                  .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/action/MitigateOptimizationModeHandler", "executeAction", 54, "MitigateOptimizationModeHandler.kt"))
            .log("Bypass executeAction() because adaptive battery is disabled");
         return false;
      } else {
         ExperimentFlagsHolder flagsHolder = ExperimentFlagsHolder.INSTANCE;
         // Set to 1 only when the experiment flag and this handler's mittdMeet are both true,
         // which bypasses the command.
         int isMittdMeet = flagsHolder.getExperimentFlags().isMittdMeetEnabled() && this.mittdMeet ? 1 : 0;
         long batteryLevelThreshold = flagsHolder.getExperimentFlags().getBatteryLevelThreshold();
         int currentBatteryLevel = this.minBatteryLevel;
         if (isMittdMeet == 0 && currentBatteryLevel <= batteryLevelThreshold) {
            // One mode read from the flags is applied to every uid in this call.
            int mode = (int)flagsHolder.getExperimentFlags().getOptimizationMode();
            SparseArray targetsByUid = this.targetsByUid;
            int uidCount = targetsByUid.size();
            // Each list is sized to the group count, which is the number of entries it will hold.
            ArrayList uids = new ArrayList(uidCount);
            ArrayList packageNames = new ArrayList(uidCount);
            ArrayList optimizationModes = new ArrayList(uidCount);
            ArrayList expireTimes = new ArrayList(uidCount);
            int uidIndex = 0;

            for (int size = targetsByUid.size(); uidIndex < size; uidIndex++) {
               List summaries = (ArrayList)targetsByUid.valueAt(uidIndex);
               summaries.getClass();
               // Single-element groups skip sorting; sortWith reorders the stored list itself, not
               // a copy.
               if (summaries.size() > 1) {
                  CollectionsKt.sortWith(summaries, new IndexedComparator(5));
               }

               // Only the first summary per uid after sorting is applied.
               DetectionSummary summary = (DetectionSummary)CollectionsKt.first(summaries);
               // The four lists grow together, one entry per group, so index i in each bundle
               // array refers to the same uid.
               uids.add(summary.kind);
               packageNames.add(summary.title);
               optimizationModes.add(mode);
               expireTimes.add(summary.timestampMillis);
            }

            Bundle args = new Bundle(4);
            args.putIntegerArrayList("uids", uids);
            args.putStringArrayList("package_names", packageNames);
            args.putIntegerArrayList("optimization_modes", optimizationModes);
            // Bundle has no setter for a list of longs, so the expire times are unboxed into a
            // long array of the same length.
            long[] expireTimeArray = new long[expireTimes.size()];
            int index = 0;

            for (Object expireTime : expireTimes) {
               expireTimeArray[index++] = ((Number)expireTime).longValue();
            }

            args.putLongArray("expire_times", expireTimeArray);

            try {
               ContentResolver resolver = context.getContentResolver();
               Uri uri = FuelGaugeCommandUri.COMMAND_URI;
               // Any exception other than IllegalArgumentException propagates out of execute.
               resolver.call(uri, "update_battery_optimization_mode", null, args);
               ((LoggingApi)logger.atInfo()
                     .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/action/MitigateOptimizationModeHandler", "executeAction", 111, "MitigateOptimizationModeHandler.kt"))
                  .log("Successfully mitigate apps optimization mode with size=%d.", uids.size());
               return true;
            } catch (IllegalArgumentException e) {
               ((LoggingApi)((LoggingApi)logger.atWarning())
                     .withCause(e)
                     .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/action/MitigateOptimizationModeHandler", "executeAction", 114, "MitigateOptimizationModeHandler.kt"))
                  .log("Failed to mitigate apps optimization mode.");
               return false;
            }
         } else {
            ((LoggingApi)logger.atInfo()
                  .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/action/MitigateOptimizationModeHandler", "executeAction", 66, "MitigateOptimizationModeHandler.kt"))
               .log(
                  "Bypass executeAction() because condition is not met: isMittdMeet=%b, currentBatteryLevel=%d, batteryLevelThreshold=%d.",
                  this.mittdMeet,
                  this.minBatteryLevel,
                  batteryLevelThreshold
               );
            return false;
         }
      }
   }

   @Override
   public final boolean hasPending() {
      // True once any group exists; execute does not remove groups.
      return this.targetsByUid.size() > 0;
   }

   public final void addTarget(DetectionSummary summary) {
      // Only summaries with all five required fields present are tracked.
      int presentFields = summary.id;
      // Example: an id of 0x1F has all five low bits and is kept, while 0x0F lacks bit 16 and is
      // dropped silently; presentFields then serves only as a yes-or-no flag.
      if ((presentFields & 1) != 0 && (presentFields & 2) != 0 && (presentFields & 4) != 0 && (presentFields & 8) != 0 && (presentFields & 16) != 0) {
         presentFields = 16;
      } else {
         presentFields = 0;
      }

      if (presentFields != 0) {
         // The lock makes creating a group and appending to it one step, so concurrent adds for a
         // new kind keep a single list.
         synchronized (this.lock) {
            SparseArray targetsByUid = this.targetsByUid;
            if (targetsByUid.get(summary.kind) == null) {
               targetsByUid.put(summary.kind, new ArrayList());
            }

            ((ArrayList)targetsByUid.get(summary.kind)).add(summary);
         }
      }
   }
}
