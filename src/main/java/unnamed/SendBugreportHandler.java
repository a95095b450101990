/*
 * Gathers anomaly targets per ConfigKey and acts on them in two ways. execute launches an activity
 * through a file-bug intent that carries a markdown list of the targets, and submit reports a
 * usage event with one flagged message per key that has targets. execute is rate limited by a
 * timestamp kept in shared preferences, which is written only after the activity starts.
 * hasPending tells the caller whether the map holds any key; no method here removes entries.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.time.Instant;
import java.util.Collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import android.util.ArrayMap;

public final class SendBugreportHandler extends AnomalyActionHandler {
    private final Context context;
    private final ClientWrapper callback;
    private final String sessionId;
    /**
     * Maps each ConfigKey to an ArrayList of BugreportTarget entries. The field is public, so
     * entries are added from outside this class, while submit and execute only read it.
     */
    public final ArrayMap anomalies;
    public final Object lock;
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/anomalydetection/action/SendBugreportHandler");

    @Override
    public final void submit(boolean hasMoreAnomalies) {
        boolean z;
        List acceptList = new ArrayBackedList(null);
        Map map = this.anomalies;
        ConfigKey configKey = null;
        for (Object key : map.keySet()) {
            ConfigKey configKey2 = (ConfigKey) key;
            // configKey ends up as the first key iterated, even if that key's list is empty. Only
            // that key is marked inactive below, so if its list is empty every message that is
            // built is marked active.
            if (configKey == null) {
                configKey = configKey2;
            }
            Collection value = (Collection) map.get(configKey2);
            // Keys with empty lists produce no message.
            if (!value.isEmpty()) {
                MessageBuilder builder = FlaggedMessage.DEFAULT_INSTANCE.createBuilder();
                builder.getClass();
                configKey2.getClass();
                // A non-mutable instance is copied before writing, so fields are never set on a
                // shared message; the same check repeats before the second write.
                if (!builder.instance.isMutable()) {
                    builder.makeMutableCopy();
                }
                GeneratedMessageLite protoMessage = builder.instance;
                FlaggedMessage flaggedMessage = (FlaggedMessage) protoMessage;
                int i = configKey2.code;
                flaggedMessage.level = i;
                // Each field write also sets its own bit in code: 1 for level here and 2 for
                // active below.
                flaggedMessage.code |= 1;
                if (configKey2 == configKey) {
                    z = false;
                } else {
                    z = true;
                }
                if (!protoMessage.isMutable()) {
                    builder.makeMutableCopy();
                }
                FlaggedMessage flaggedMessage2 = (FlaggedMessage) builder.instance;
                flaggedMessage2.code |= 2;
                flaggedMessage2.active = z;
                GeneratedMessageLite buildPartial = builder.buildPartial();
                buildPartial.getClass();
                acceptList.add((FlaggedMessage) buildPartial);
            }
        }
        List v = CollectionUtils.build(acceptList);
        ClientWrapper clientWrapper = this.callback;
        MessageBuilder builder2 = ConfigMessage.DEFAULT_INSTANCE.createBuilder();
        builder2.getClass();
        UsageEventBuilder.setSessionId(this.sessionId, builder2);
        UsageEventBuilder.setAction(AppAction.APP_ACTION_SEND_BUGREPORT, builder2);
        Collections.unmodifiableList(((ConfigMessage) builder2.instance).extras).getClass();
        v.getClass();
        if (!builder2.instance.isMutable()) {
            builder2.makeMutableCopy();
        }
        ConfigMessage configMessage = (ConfigMessage) builder2.instance;
        ProtoList protoList = configMessage.extras;
        // extras is first replaced by a modifiable copy when it is not modifiable, because addAll
        // writes into it.
        if (!protoList.isModifiable()) {
            configMessage.extras = GeneratedMessageLite.mutableCopy(protoList);
        }
        GeneratedMessageLite.addAll(v, configMessage.extras);
        // finished is true only when the caller says no more anomalies follow.
        UsageEventBuilder.setFinished(!hasMoreAnomalies, builder2);
        clientWrapper.reportAsl(UsageEventBuilder.build(builder2));
    }

    @Override
    public final boolean execute() {
        Context context = this.context;
        long j = 0;
        // 0 doubles as "never sent": when no timestamp is stored, the cooldown check is skipped.
        long j2 = ChangeCounter.getPreferences(context).getLong("last_bugreport_timestamp_ms", j);
        if (j2 != j) {
            long cooldownMs = ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getCooldownMs();
            Instant now = Instant.now();
            // The check is inclusive: with a cooldown of 86,400,000 ms and a report last sent at
            // 1,000,000, execute stays blocked until now exceeds 87,400,000.
            if (now.toEpochMilli() - j2 <= cooldownMs) {
                ((LoggingApi) LOGGER.atWarning().withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/action/SendBugreportHandler", "executeAction", 51, "SendBugreportHandler.kt")).log("executeAction: cooldown is not completed.");
                return false;
            }
        }
        String sessionId = this.sessionId;
        Map anomalies = this.anomalies;
        Intent intent = new Intent("com.google.android.apps.betterbug.intent.FILE_BUG_DEEPLINK");
        intent.putExtra("EXTRA_DEEPLINK", true);
        intent.putExtra("EXTRA_ISSUE_TITLE", "[Anomaly Detection] sessionId: ".concat(sessionId));
        StringBuilder sb = new StringBuilder();
        // Writes one bold heading per key, followed by one line per target. Example: a key named X
        // with uid 1000 adds "**X**", then " - **uid**: 1000, **section**: " followed by the
        // package name.
        for (Map.Entry entry : (Set<Map.Entry>) anomalies.entrySet()) {
            ConfigKey configKey = (ConfigKey) entry.getKey();
            ArrayList arrayList = (ArrayList) entry.getValue();
            sb.append("**" + configKey.name() + "**\n\n");
            Iterator it = arrayList.iterator();
            it.getClass();
            while (it.hasNext()) {
                Object next = it.next();
                next.getClass();
                BugreportTarget countersMessage2 = (BugreportTarget) next;
                sb.append(" - **uid**: " + countersMessage2.uid + ", **section**: " + countersMessage2.packageName + "\n\n");
            }
        }
        intent.putExtra("EXTRA_ADDITIONAL_COMMENT", sb.toString());
        intent.putExtra("EXTRA_MARKDOWN_MODE", true);
        intent.putExtra("EXTRA_TARGET_PACKAGE", "com.google.android.apps.turbo.anomalydetection");
        intent.putExtra("EXTRA_REQUIRE_BUGREPORT", true);
        intent.putExtra("EXTRA_DEEPLINK_SILENT", true);
        intent.addFlags(268435456);
        intent.getClass();
        // An empty result means no activity resolves the intent, so execute returns false without
        // touching the cooldown timestamp.
        List v = context.getPackageManager().queryIntentActivities(intent, 65536);
        v.getClass();
        if (v.isEmpty()) {
            ((LoggingApi) LOGGER.atWarning().withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/action/SendBugreportHandler", "executeAction", 57, "SendBugreportHandler.kt")).log("Failed to send bugreport for BetterBug: %s", intent);
            return false;
        }
        // The timestamp is stored only after startActivity returns, so a throw from it leaves the
        // previous cooldown in place; apply writes the preference asynchronously.
        context.startActivity(intent);
        ((LoggingApi) LOGGER.atInfo().withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/action/SendBugreportHandler", "executeAction", 62, "SendBugreportHandler.kt")).log("executeAction success with sessionId: %s.", sessionId);
        SharedPreferences preferences = ChangeCounter.getPreferences(context);
        Instant now2 = Instant.now();
        long epochMilli = now2.toEpochMilli();
        preferences.edit().putLong("last_bugreport_timestamp_ms", epochMilli).apply();
        ((LoggingApi) LOGGER.atInfo().withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/action/SendBugreportHandler$Companion", "updateCooldownTimestamp", 124, "SendBugreportHandler.kt")).log("update cooldown timestamp to: %d.", epochMilli);
        return true;
    }

    @Override
    public final boolean hasPending() {
        // True when any key is present, even if all its lists are empty.
        return !anomalies.isEmpty();
    }

    /**
     * Starts with an empty anomaly map; sessionId tags both the issue title in execute and the
     * event sent by submit.
     */
    public SendBugreportHandler(Context context, ClientWrapper clientWrapper, String str) {
        this.context = context;
        this.callback = clientWrapper;
        this.sessionId = str;
        this.anomalies = new ArrayMap();
        this.lock = new Object();
    }
}
