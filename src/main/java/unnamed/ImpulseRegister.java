/*
 * Registers or unregisters the adaptive thermal impulse with the impulse client, then syncs the
 * secure-settings thermal warning state. updateRegistration picks the path by whether the device
 * supports thermal warning. Unsupported devices record an unregister time, queue an unregister
 * task and target warning state 0. Supported devices record a register time, build one
 * ImpulseEventList describing thresholds, hints and status from feature flags, queue it, and
 * target state 1 or 0 by flags. Each warning update runs as an AospThermalWarningUpdater launched
 * in the held scope, which reads the context and logger from this class.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ImpulseRegister {
    /**
     * Shared static logger; AospThermalWarningUpdater logs through it as well.
     */
    public static final GoogleLogger logger;
    /**
     * Public so the launched AospThermalWarningUpdater can read preferences and the content
     * resolver from it.
     */
    public final Context context;
    private final ImpulseClient impulseClient;
    private final CoroutineScope scope;

    static {
        GoogleLogger loggerInstance;
        loggerInstance = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseRegisterHelper");
        logger = loggerInstance;
    }

    public ImpulseRegister(Context context, ImpulseClient impulseClient, CoroutineScope scope) {
        // The getClass calls reject a null client or scope at construction with
        // NullPointerException; context is stored without a check.
        impulseClient.getClass();
        scope.getClass();
        this.context = context;
        this.impulseClient = impulseClient;
        this.scope = scope;
    }

    /**
     * Fire-and-forget: the launch returns at once and the coroutine itself decides whether a write
     * is needed. After a successful write, repeated calls with the same target only log.
     */
    private final void launchAospWarningUpdate(int targetState) {
        AospThermalWarningUpdater block = new AospThermalWarningUpdater(this, targetState, null);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public final void updateRegistration() {
        int state = 0;
        // Unsupported devices take the unregister path and return early, so none of the
        // registration messages below are built.
        if (!ThermalAppUtilsKt.supportsThermalWarning()) {
            ImpulseClient client = impulseClient;
            ((LoggingApi) ((GoogleLogger) client.logger).atInfo().withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseClient", "unregister", 62, "ImpulseClient.kt")).log("Turbo Impulse service unregister");
            // The current time from the client's clock is stored in epoch milliseconds; apply
            // writes to disk asynchronously.
            long epochMilli = ((TimeSource) client.clock).now().toEpochMilli();
            SharedPreferences prefs = AdaptivePlatformUtils.getPreferences((Context) client.context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.getClass();
            editor.putLong("key_last_impulse_unregister_time_ms", epochMilli);
            editor.apply();
            PackageUidHolder packageUidHolder = (PackageUidHolder) client.packageUidHolder;
            // Queues a task on the client's PackageUidHolder; the register path below queues its
            // event list on the same holder.
            TaskSuspendLambda action = new TaskSuspendLambda(packageUidHolder, null, 6);
            packageUidHolder.enqueue(action);
            // The unregister path always targets warning state 0.
            launchAospWarningUpdate(0);
            return;
        }
        ImpulseClient client2 = impulseClient;
        ((LoggingApi) ((GoogleLogger) client2.logger).atInfo().withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseClient", "register", 55, "ImpulseClient.kt")).log("Turbo Impulse service register");
        long epochMilli2 = ((TimeSource) client2.clock).now().toEpochMilli();
        SharedPreferences prefs2 = AdaptivePlatformUtils.getPreferences((Context) client2.context);
        SharedPreferences.Editor editor2 = prefs2.edit();
        editor2.getClass();
        // Same timestamp pattern as the unregister path, under the register key.
        editor2.putLong("key_last_impulse_register_time_ms", epochMilli2);
        editor2.apply();
        // The messages below are built from the inside out. Before every field write, the
        // builder's instance is checked with isMutable and copied if needed, so a built or shared
        // default instance is never changed in place. Each bitField bit records that its field was
        // set.
        MessageBuilder messageBuilder = ImpulseEventList.DEFAULT_INSTANCE.createBuilder();
        MessageBuilder messageBuilder2 = ImpulseEvent.DEFAULT_INSTANCE.createBuilder();
        messageBuilder2.getClass();
        if (!messageBuilder2.instance.isMutable()) {
            messageBuilder2.copyOnWrite();
        }
        ImpulseEvent protoMessage = (ImpulseEvent) messageBuilder2.instance;
        protoMessage.bitField |= 1;
        // Names the event adaptive_thermal and sets bit 1 of its presence bits.
        protoMessage.name = "adaptive_thermal";
        ExtendableMessageBuilder creator = (ExtendableMessageBuilder) ImpulseMetadata.DEFAULT_INSTANCE.createBuilder();
        creator.getClass();
        // The option sub-message is set only when enableOptions is on; otherwise bit 4 of the
        // metadata stays clear.
        if (FlagsHolderFlags.enableOptions()) {
            MessageBuilder configMessageBuilder = StatusTrigger.DEFAULT_INSTANCE.createBuilder();
            configMessageBuilder.getClass();
            if (!configMessageBuilder.instance.isMutable()) {
                configMessageBuilder.copyOnWrite();
            }
            StatusTrigger source = (StatusTrigger) configMessageBuilder.instance;
            source.bitField |= 1;
            source.enabled = true;
            GeneratedMessageLite instance = configMessageBuilder.build();
            instance.getClass();
            StatusTrigger toState = (StatusTrigger) instance;
            if (!creator.instance.isMutable()) {
                creator.copyOnWrite();
            }
            ImpulseMetadata target = (ImpulseMetadata) creator.instance;
            target.option = toState;
            target.bitField |= 4;
        }
        MessageBuilder modeBuilder = ImpulseThresholdConfig.DEFAULT_INSTANCE.createBuilder();
        modeBuilder.getClass();
        if (!modeBuilder.instance.isMutable()) {
            modeBuilder.copyOnWrite();
        }
        ImpulseThresholdConfig updater = (ImpulseThresholdConfig) modeBuilder.instance;
        updater.bitField |= 1;
        // Type 3 and level 0 are fixed values here, each under its own presence bit.
        updater.type = 3;
        if (!modeBuilder.instance.isMutable()) {
            modeBuilder.copyOnWrite();
        }
        ImpulseThresholdConfig updater2 = (ImpulseThresholdConfig) modeBuilder.instance;
        updater2.bitField |= 2;
        updater2.level = 0;
        ImpulseFlagsHolder impulse = ImpulseFlagsHolder.INSTANCE;
        // The long flag is narrowed to int, so a value beyond the int range would wrap.
        int timeoutMs = (int) impulse.flags().timeoutMs();
        if (!modeBuilder.instance.isMutable()) {
            modeBuilder.copyOnWrite();
        }
        ImpulseThresholdConfig updater3 = (ImpulseThresholdConfig) modeBuilder.instance;
        updater3.bitField |= 4;
        updater3.timeoutMs = timeoutMs;
        // Only null-checks the entries list; the unmodifiable view is discarded.
        Collections.unmodifiableList(updater3.entries).getClass();
        MessageBuilder sampleBuilder = Threshold.DEFAULT_INSTANCE.createBuilder();
        sampleBuilder.getClass();
        if (!sampleBuilder.instance.isMutable()) {
            sampleBuilder.copyOnWrite();
        }
        Threshold updater4 = (Threshold) sampleBuilder.instance;
        updater4.bitField |= 1;
        // state is still 0 at this point, so the threshold level is always 0; the value assigned
        // to state later only affects the warning update.
        updater4.level = state;
        // The flag's double threshold is narrowed to float, which can round it.
        float timestamp = (float) impulse.flags().thresholdValue();
        if (!sampleBuilder.instance.isMutable()) {
            sampleBuilder.copyOnWrite();
        }
        Threshold updater5 = (Threshold) sampleBuilder.instance;
        updater5.bitField |= 2;
        updater5.value = timestamp;
        GeneratedMessageLite protoMessage2 = sampleBuilder.build();
        protoMessage2.getClass();
        Threshold sample = (Threshold) protoMessage2;
        if (!modeBuilder.instance.isMutable()) {
            modeBuilder.copyOnWrite();
        }
        ImpulseThresholdConfig updater6 = (ImpulseThresholdConfig) modeBuilder.instance;
        ProtoList list = updater6.entries;
        // entries may be the shared read-only list, so a mutable copy is made before adding the
        // single threshold sample.
        if (!list.isModifiable()) {
            updater6.entries = GeneratedMessageLite.mutableCopy(list);
        }
        updater6.entries.add(sample);
        GeneratedMessageLite protoMessage3 = modeBuilder.build();
        protoMessage3.getClass();
        ImpulseThresholdConfig updater7 = (ImpulseThresholdConfig) protoMessage3;
        if (!creator.instance.isMutable()) {
            creator.copyOnWrite();
        }
        ImpulseMetadata target2 = (ImpulseMetadata) creator.instance;
        target2.thresholdConfig = updater7;
        target2.bitField |= 8;
        // With neither shutdown mode nor the background-tasks hint flag on, metadata gets enabled
        // HintDefaults under bit 16. Otherwise it gets a HintList under bit 32, so exactly one of
        // the two is set.
        if (!SchemaValidator.isShutdownModeEnabled() && !FlagsHolderFlags.enableBgTasksThrottlingHint()) {
            MessageBuilder schemaConfigBuilder = HintDefaults.DEFAULT_INSTANCE.createBuilder();
            schemaConfigBuilder.getClass();
            if (!schemaConfigBuilder.instance.isMutable()) {
                schemaConfigBuilder.copyOnWrite();
            }
            HintDefaults source2 = (HintDefaults) schemaConfigBuilder.instance;
            source2.bitField |= 1;
            source2.enabled = true;
            GeneratedMessageLite instance2 = schemaConfigBuilder.build();
            instance2.getClass();
            HintDefaults source3 = (HintDefaults) instance2;
            if (!creator.instance.isMutable()) {
                creator.copyOnWrite();
            }
            ImpulseMetadata target3 = (ImpulseMetadata) creator.instance;
            target3.hintOption = source3;
            target3.bitField |= 16;
        } else {
            MessageBuilder messageBuilder3 = HintList.DEFAULT_INSTANCE.createBuilder();
            messageBuilder3.getClass();
            Collections.unmodifiableList(((HintList) messageBuilder3.instance).hints).getClass();
            // The list holds two hints: one at level 3, then one at level -1 carrying names per
            // flag. With both flags on, the second hint gets ShutdownMode then
            // BG-TASKS-THROTTLING-HINT; with one flag on, just that name.
            List e = CollectionsKt.createListBuilder();
            GeneratedMessageLite instance3 = Hint.DEFAULT_INSTANCE;
            MessageBuilder result = instance3.createBuilder();
            result.getClass();
            SharedHelpers.setHintLevel(3, result);
            e.add(SharedHelpers.buildHint(result));
            MessageBuilder messageBuilder4 = instance3.createBuilder();
            messageBuilder4.getClass();
            SharedHelpers.setHintLevel(-1, messageBuilder4);
            if (SchemaValidator.isShutdownModeEnabled()) {
                SharedHelpers.ensureHintNamesMutable(messageBuilder4);
                SharedHelpers.addHintName("ShutdownMode", messageBuilder4);
            }
            if (FlagsHolderFlags.enableBgTasksThrottlingHint()) {
                SharedHelpers.ensureHintNamesMutable(messageBuilder4);
                SharedHelpers.addHintName("BG-TASKS-THROTTLING-HINT", messageBuilder4);
            }
            e.add(SharedHelpers.buildHint(messageBuilder4));
            // The Kotlin list builder is finished before its items are copied into the message's
            // hint list.
            List builtEntries = CollectionUtils.build(e);
            builtEntries.getClass();
            if (!messageBuilder3.instance.isMutable()) {
                messageBuilder3.copyOnWrite();
            }
            HintList hintList = (HintList) messageBuilder3.instance;
            ProtoList metadataKey = hintList.hints;
            if (!metadataKey.isModifiable()) {
                hintList.hints = GeneratedMessageLite.mutableCopy(metadataKey);
            }
            GeneratedMessageLite.addAll(builtEntries, hintList.hints);
            GeneratedMessageLite instance4 = messageBuilder3.build();
            instance4.getClass();
            HintList source4 = (HintList) instance4;
            if (!creator.instance.isMutable()) {
                creator.copyOnWrite();
            }
            ImpulseMetadata metadata = (ImpulseMetadata) creator.instance;
            metadata.hintList = source4;
            metadata.bitField |= 32;
        }
        // The finished metadata is attached to the event under bit 2.
        GeneratedMessageLite protoMessage4 = creator.build();
        protoMessage4.getClass();
        ImpulseMetadata metadata2 = (ImpulseMetadata) protoMessage4;
        if (!messageBuilder2.instance.isMutable()) {
            messageBuilder2.copyOnWrite();
        }
        ImpulseEvent protoMessage5 = (ImpulseEvent) messageBuilder2.instance;
        protoMessage5.metadata = metadata2;
        protoMessage5.bitField |= 2;
        ExtendableMessageBuilder creator2 = (ExtendableMessageBuilder) ImpulseStatus.DEFAULT_INSTANCE.createBuilder();
        creator2.getClass();
        // Status mirrors the metadata: an enabled StatusReport under bit 1 only with
        // enableOptions, and always a ModeReport of type 3, mode 0, under bit 4.
        if (FlagsHolderFlags.enableOptions()) {
            MessageBuilder messageBuilder5 = StatusReport.DEFAULT_INSTANCE.createBuilder();
            messageBuilder5.getClass();
            if (!messageBuilder5.instance.isMutable()) {
                messageBuilder5.copyOnWrite();
            }
            StatusReport source5 = (StatusReport) messageBuilder5.instance;
            source5.bitField |= 1;
            source5.enabled = true;
            GeneratedMessageLite instance5 = messageBuilder5.build();
            instance5.getClass();
            StatusReport screenState = (StatusReport) instance5;
            if (!creator2.instance.isMutable()) {
                creator2.copyOnWrite();
            }
            ImpulseStatus sessionId = (ImpulseStatus) creator2.instance;
            sessionId.option = screenState;
            sessionId.bitField |= 1;
        }
        MessageBuilder messageBuilder6 = ModeReport.DEFAULT_INSTANCE.createBuilder();
        messageBuilder6.getClass();
        if (!messageBuilder6.instance.isMutable()) {
            messageBuilder6.copyOnWrite();
        }
        ModeReport modeBuilder2 = (ModeReport) messageBuilder6.instance;
        modeBuilder2.bitField |= 1;
        modeBuilder2.type = 3;
        if (!messageBuilder6.instance.isMutable()) {
            messageBuilder6.copyOnWrite();
        }
        ModeReport modeBuilder3 = (ModeReport) messageBuilder6.instance;
        modeBuilder3.bitField |= 2;
        modeBuilder3.mode = 0;
        GeneratedMessageLite protoMessage6 = messageBuilder6.build();
        protoMessage6.getClass();
        ModeReport updateMode = (ModeReport) protoMessage6;
        if (!creator2.instance.isMutable()) {
            creator2.copyOnWrite();
        }
        ImpulseStatus instance6 = (ImpulseStatus) creator2.instance;
        instance6.config = updateMode;
        instance6.bitField |= 4;
        GeneratedMessageLite protoMessage7 = creator2.build();
        protoMessage7.getClass();
        ImpulseStatus updaterStatus = (ImpulseStatus) protoMessage7;
        if (!messageBuilder2.instance.isMutable()) {
            messageBuilder2.copyOnWrite();
        }
        ImpulseEvent protoMessage8 = (ImpulseEvent) messageBuilder2.instance;
        protoMessage8.status = updaterStatus;
        protoMessage8.bitField |= 4;
        GeneratedMessageLite protoMessage9 = messageBuilder2.build();
        protoMessage9.getClass();
        ImpulseEvent event = (ImpulseEvent) protoMessage9;
        if (!messageBuilder.instance.isMutable()) {
            messageBuilder.copyOnWrite();
        }
        ImpulseEventList eventList = (ImpulseEventList) messageBuilder.instance;
        ProtoList protoList5 = eventList.events;
        if (!protoList5.isModifiable()) {
            eventList.events = GeneratedMessageLite.mutableCopy(protoList5);
        }
        ImpulseClient client3 = impulseClient;
        PackageUidHolder packageUidHolder2 = (PackageUidHolder) client3.packageUidHolder;
        // The event list carries exactly this one event.
        eventList.events.add(event);
        GeneratedMessageLite protoMessage10 = messageBuilder.build();
        protoMessage10.getClass();
        ImpulseEventList event2 = (ImpulseEventList) protoMessage10;
        // The finished list is passed into a task queued on the same PackageUidHolder used by the
        // unregister path.
        TransactionBodyBlock task = new TransactionBodyBlock(packageUidHolder2, event2, null, 4);
        packageUidHolder2.enqueue(task);
        // Target 1 needs both enableThermalWarning and enableAospThermalWarning. For example,
        // thermal warning on but the AOSP flag off gives 0, which the updater writes only if the
        // stored state differs.
        if (!FlagsHolderFlags.enableThermalWarning() || !FlagsHolderFlags.enableAospThermalWarning()) {
            state = 0;
        } else {
            state = 1;
        }
        launchAospWarningUpdate(state);
    }
}
