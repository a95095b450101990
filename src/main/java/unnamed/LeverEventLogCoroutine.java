/*
 * Runs one pass of battery-saver lever logging over a BatterySaverLeverLoggingManager as a
 * hand-written coroutine state machine. If power save is on when the pass starts, it takes the
 * manager's mutex and appends a fresh sample to the stored lever event. Otherwise it takes the
 * same mutex, measures the drain since the first stored power-save sample, attaches the current
 * lever settings and states, logs the result and clears the stored event. The label, mutex and
 * owner fields carry the chosen branch and the locked objects across a suspension in lock, and
 * both branches release the mutex in a finally block.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Arity 2 matches Function2: invoke treats its first argument as a CoroutineScope and its second
 * as the Continuation that receives the result.
 */
public final class LeverEventLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before any work, 1 after asking for the lock on the saving branch, 2 after
     * asking for it on the logging branch.
     */
    int label;
    final BatterySaverLeverLoggingManager manager;
    /**
     * The mutex being locked, kept so that a resumed call unlocks the same object it waited on.
     */
    Object mutex;
    /**
     * The manager the lock was taken for; it is read back as lockedManager when the coroutine
     * resumes.
     */
    Object owner;

    /**
     * Stores only the manager. label starts at 0, so the first invokeSuspend chooses a branch.
     */
    public LeverEventLogCoroutine(BatterySaverLeverLoggingManager batterysaverleverloggingmanager, Continuation continuation) {
        super(2, continuation);
        manager = batterysaverleverloggingmanager;
    }

    /**
     * Makes a fresh copy through create and runs it with Unit as the starting result, so each
     * invoke begins at label 0 rather than reusing this object's state.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation create = create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return ((LeverEventLogCoroutine) create).invokeSuspend(unit);
    }

    /**
     * The scope argument is ignored; the copy keeps only the manager and the new continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LeverEventLogCoroutine(manager, continuation);
    }

    /**
     * Returns COROUTINE_SUSPENDED while waiting on the mutex and Unit.INSTANCE once either branch
     * finishes. The caller resumes it with the lock result, and label picks the step to continue
     * from.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // lock returns this sentinel when it has to wait; passing it up tells the caller the
        // coroutine is parked.
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        Object lockedManager;
        Object loggingMutex;
        // While power save is on a new sample is stored; otherwise the collected event is logged.
        logEvent:
        {
            Object savingMutex;
            // Power save is read only here, before locking: off selects logging, on selects
            // saving. A resumed call keeps the branch chosen at the start even if the setting
            // changes while it waits.
            if (i == 0) {
                CollectionUtils.throwOnFailure(result);
                BatterySaverLeverLoggingManager batterysaverleverloggingmanager = manager;
                if (!batterysaverleverloggingmanager.repository.isPowerSaveEnabled()) {
                    CoroutineMutex coroutinemutex = manager.mutex;
                    mutex = coroutinemutex;
                    owner = manager;
                    // Label and fields are set before lock because lock may suspend, and the
                    // resumed call depends on them.
                    label = 2;
                    // A lock that did not suspend already holds the mutex, so the logging block
                    // runs at once with the locals set here.
                    if (coroutinemutex.lock(this) != coroutinesingletons) {
                        lockedManager = manager;
                        loggingMutex = coroutinemutex;
                        break logEvent;
                    }
                    // Suspending leaves label at 2, so the resume goes into the else branch below.
                    return coroutinesingletons;
                }
                CoroutineMutex coroutinemutex2 = batterysaverleverloggingmanager.mutex;
                mutex = coroutinemutex2;
                owner = batterysaverleverloggingmanager;
                // Label 1 sends a resumed call to the saving step.
                label = 1;
                if (coroutinemutex2.lock(this) == coroutinesingletons) {
                    return coroutinesingletons;
                }
                lockedManager = batterysaverleverloggingmanager;
                savingMutex = coroutinemutex2;
            } else {
                // On resume the branch depends only on label: any value other than 1 is handled as
                // the logging branch.
                lockedManager = owner;
                if (i != 1) {
                    loggingMutex = mutex;
                    // Rethrows a failure passed in on resume. This happens before the try block,
                    // so no unlock is attempted for it.
                    CollectionUtils.throwOnFailure(result);
                    break logEvent;
                }
                savingMutex = mutex;
                CollectionUtils.throwOnFailure(result);
            }
            // saveLeverEvent reads the stored event, appends the current sample and writes it
            // back. The finally unlock releases the mutex even if that throws, so later passes on
            // this manager are not blocked.
            try {
                ((BatterySaverLeverLoggingManager) lockedManager).saveLeverEvent();
            } finally {
                ((CoroutineMutex) savingMutex).unlock();
            }
            // The saving branch ends here and never reaches the logging block.
            return Unit.INSTANCE;
        }
        try {
            BatterySaverLeverLoggingManager loggingManager = (BatterySaverLeverLoggingManager) lockedManager;
            Context context = loggingManager.context;
            // The stored event is read again under the lock, so a saving pass on the same manager
            // cannot interleave with this read, log and clear.
            final LeverEvent leverEvent = CarAppSupport.getLeverEvent(context);
            ProtoList protolist = leverEvent.samples;
            Iterator iterator = protolist.iterator();
            // Counts positions while scanning. It ends as the index of the first sample with
            // powerSaveEnabled set, or -1 when the loop runs out; for samples off, off, on, on it
            // ends at 2.
            int firstSaverIndex = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    firstSaverIndex = -1;
                    break;
                }
                if (((LeverSample) iterator.next()).powerSaveEnabled) {
                    break;
                }
                firstSaverIndex++;
            }
            // Without a power-save sample there is no starting point for a drain. Nothing is
            // logged, and the stored event stays in place for later passes.
            if (firstSaverIndex < 0)  {
                ((LoggingApi) BatterySaverLeverLoggingManager.logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/flipendo/logging/BatterySaverLeverLoggingManagerImpl$logBatterySaverLeverEvent$1", "invokeSuspend", 60, "BatterySaverLeverLoggingManagerImpl.kt")).log("No battery saver event, skip process");
            } else {
                // Appends a sample for the current moment, so the end of the measured span is the
                // time of logging.
                final LeverEvent buildLeverEvent = loggingManager.buildLeverEvent(leverEvent);
                // The start sample is looked up by the index found in the stored list; the end
                // sample is the last one, the sample just appended.
                final LeverSample leverSample = (LeverSample) buildLeverEvent.samples.get(firstSaverIndex);
                protolist = buildLeverEvent.samples;
                final LeverSample leverSample2 = (LeverSample) CollectionsKt.last(protolist);
                // Time is end minus start, while both drops are start minus end. Example: start at
                // 1000 ms, level 3000000, 80 percent, and end at 61000 ms, level 2900000, 78
                // percent give 60000 ms, 100000 and 2. Charging during the span makes the drops
                // negative.
                long elapsedMillis = leverSample2.timestampMillis - leverSample.timestampMillis;
                long levelDrop = leverSample.batteryLevel - leverSample2.batteryLevel;
                int percentDrop = leverSample.batteryPercent - leverSample2.batteryPercent;
                // Edits a builder merged from the built event, leaving that event unchanged, and
                // sets presence bits 1, 8 and 16 for the three new fields.
                MessageBuilder messageBuilder = (MessageBuilder) buildLeverEvent.dynamicMethod(5, null);
                messageBuilder.mergeFrom(buildLeverEvent);
                boolean mutable = messageBuilder.instance.isMutable();
                if (!mutable) { messageBuilder.copyOnWrite(); }
                GeneratedMessageLite protomessage = messageBuilder.instance;
                ((LeverEvent) protomessage).bitField0 |= 1;
                ((LeverEvent) protomessage).timeDeltaMillis = elapsedMillis;
                mutable = protomessage.isMutable();
                if (!mutable) { messageBuilder.copyOnWrite(); }
                protomessage = messageBuilder.instance;
                ((LeverEvent) protomessage).bitField0 |= 8;
                ((LeverEvent) protomessage).levelDrop = levelDrop;
                mutable = protomessage.isMutable();
                if (!mutable) { messageBuilder.copyOnWrite(); }
                ((LeverEvent) messageBuilder.instance).bitField0 |= 16;
                ((LeverEvent) messageBuilder.instance).percentDrop = percentDrop;
                // LeverSettings records the current lever values read from BatterySaverLevers.
                // Each field gets its own presence bit, doubling from 1 up to 131072 in the order
                // the fields are set.
                MessageBuilder messageBuilder2 = LeverSettings.DEFAULT_INSTANCE.newBuilder();
                messageBuilder2.getClass();
                // Every setter first calls copyOnWrite when the instance is not mutable, so writes
                // go to the builder's own copy rather than to the shared default instance.
                double brightnessFactor = BatterySaverLevers.getAdjustBrightnessFactor();
                if (!messageBuilder2.instance.isMutable()) { messageBuilder2.copyOnWrite(); }
                ((LeverSettings) messageBuilder2.instance).bitField0 |= 1;
                ((LeverSettings) messageBuilder2.instance).adjustBrightnessFactor = brightnessFactor;
                boolean leverValue = BatterySaverLevers.isEnableAdjustBrightness();
                mutable = messageBuilder2.instance.isMutable();
                if (!mutable) { messageBuilder2.copyOnWrite(); }
                ((LeverSettings) messageBuilder2.instance).bitField0 |= 2;
                ((LeverSettings) messageBuilder2.instance).enableAdjustBrightness = leverValue;
                leverValue = BatterySaverLevers.isAdvertiseEnabled();
                mutable = messageBuilder2.instance.isMutable();
                if (!mutable) { messageBuilder2.copyOnWrite(); }
                ((LeverSettings) messageBuilder2.instance).bitField0 |= 4;
                ((LeverSettings) messageBuilder2.instance).advertiseEnabled = leverValue;
                leverValue = BatterySaverLevers.isDeferFullBackup();
                mutable = messageBuilder2.instance.isMutable();
                if (!mutable) { messageBuilder2.copyOnWrite(); }
                ((LeverSettings) messageBuilder2.instance).bitField0 |= 8;
                ((LeverSettings) messageBuilder2.instance).deferFullBackup = leverValue;
                leverValue = BatterySaverLevers.isDeferKeyValueBackup();
                mutable = messageBuilder2.instance.isMutable();
                if (!mutable) { messageBuilder2.copyOnWrite(); }
                ((LeverSettings) messageBuilder2.instance).bitField0 |= 16;
                ((LeverSettings) messageBuilder2.instance).deferKeyValueBackup = leverValue;
                leverValue = BatterySaverLevers.isDisableAnimation();
                mutable = messageBuilder2.instance.isMutable();
                if (!mutable) { messageBuilder2.copyOnWrite(); }
                ((LeverSettings) messageBuilder2.instance).bitField0 |= 32;
                ((LeverSettings) messageBuilder2.instance).disableAnimation = leverValue;
                leverValue = BatterySaverLevers.isDisableAod();
                mutable = messageBuilder2.instance.isMutable();
                if (!mutable) { messageBuilder2.copyOnWrite(); }
                ((LeverSettings) messageBuilder2.instance).bitField0 |= 64;
                ((LeverSettings) messageBuilder2.instance).disableAod = leverValue;
                leverValue = BatterySaverLevers.isDisableLaunchBoost();
                mutable = messageBuilder2.instance.isMutable();
                if (!mutable) { messageBuilder2.copyOnWrite(); }
                ((LeverSettings) messageBuilder2.instance).bitField0 |= 128;
                ((LeverSettings) messageBuilder2.instance).disableLaunchBoost = leverValue;
                leverValue = BatterySaverLevers.isDisableOptionalSensors();
                mutable = messageBuilder2.instance.isMutable();
                if (!mutable) { messageBuilder2.copyOnWrite(); }
                ((LeverSettings) messageBuilder2.instance).bitField0 |= 256;
                ((LeverSettings) messageBuilder2.instance).disableOptionalSensors = leverValue;
                leverValue = BatterySaverLevers.isDisableVibration();
                mutable = messageBuilder2.instance.isMutable();
                if (!mutable) { messageBuilder2.copyOnWrite(); }
                ((LeverSettings) messageBuilder2.instance).bitField0 |= 512;
                ((LeverSettings) messageBuilder2.instance).disableVibration = leverValue;
                leverValue = BatterySaverLevers.isEnableDataSaver();
                mutable = messageBuilder2.instance.isMutable();
                if (!mutable) { messageBuilder2.copyOnWrite(); }
                ((LeverSettings) messageBuilder2.instance).bitField0 |= 1024;
                ((LeverSettings) messageBuilder2.instance).enableDataSaver = leverValue;
                leverValue = BatterySaverLevers.isEnableFirewall();
                mutable = messageBuilder2.instance.isMutable();
                if (!mutable) { messageBuilder2.copyOnWrite(); }
                ((LeverSettings) messageBuilder2.instance).bitField0 |= 2048;
                ((LeverSettings) messageBuilder2.instance).enableFirewall = leverValue;
                leverValue = BatterySaverLevers.isEnableNightMode();
                mutable = messageBuilder2.instance.isMutable();
                if (!mutable) { messageBuilder2.copyOnWrite(); }
                ((LeverSettings) messageBuilder2.instance).bitField0 |= 4096;
                ((LeverSettings) messageBuilder2.instance).enableNightMode = leverValue;
                leverValue = BatterySaverLevers.isEnableQuickDoze();
                mutable = messageBuilder2.instance.isMutable();
                if (!mutable) { messageBuilder2.copyOnWrite(); }
                ((LeverSettings) messageBuilder2.instance).bitField0 |= 8192;
                ((LeverSettings) messageBuilder2.instance).enableQuickDoze = leverValue;
                leverValue = BatterySaverLevers.isForceAllAppsStandby();
                mutable = messageBuilder2.instance.isMutable();
                if (!mutable) { messageBuilder2.copyOnWrite(); }
                ((LeverSettings) messageBuilder2.instance).bitField0 |= 16384;
                ((LeverSettings) messageBuilder2.instance).forceAllAppsStandby = leverValue;
                leverValue = BatterySaverLevers.isForceBackgroundCheck();
                mutable = messageBuilder2.instance.isMutable();
                if (!mutable) { messageBuilder2.copyOnWrite(); }
                ((LeverSettings) messageBuilder2.instance).bitField0 |= 32768;
                ((LeverSettings) messageBuilder2.instance).forceBackgroundCheck = leverValue;
                // The long mode values are cast to int, which keeps only their low 32 bits.
                long modeValue = BatterySaverLevers.getLocationMode();
                mutable = messageBuilder2.instance.isMutable();
                if (!mutable) { messageBuilder2.copyOnWrite(); }
                ((LeverSettings) messageBuilder2.instance).bitField0 |= 65536;
                ((LeverSettings) messageBuilder2.instance).locationMode = (int)modeValue;
                modeValue = BatterySaverLevers.getSoundTriggerMode();
                mutable = messageBuilder2.instance.isMutable();
                if (!mutable) { messageBuilder2.copyOnWrite(); }
                ((LeverSettings) messageBuilder2.instance).bitField0 |= 131072;
                ((LeverSettings) messageBuilder2.instance).soundTriggerMode = (int)modeValue;
                GeneratedMessageLite built = messageBuilder2.build();
                built.getClass();
                LeverSettings leverSettings = (LeverSettings) built;
                // The built settings are stored on the event builder with presence bit 2.
                mutable = messageBuilder.instance.isMutable();
                if (!mutable) { messageBuilder.copyOnWrite(); }
                ((LeverEvent) messageBuilder.instance).settings = leverSettings;
                ((LeverEvent) messageBuilder.instance).bitField0 |= 2;
                // LeverStates pairs each lever's enabled flag with its current value, using
                // presence bits 1 through 32.
                MessageBuilder messageBuilder3 = LeverStates.DEFAULT_INSTANCE.newBuilder();
                messageBuilder3.getClass();
                leverValue = BatterySaverLevers.isWifiScanningLeverEnabled();
                if (!messageBuilder3.instance.isMutable()) { messageBuilder3.copyOnWrite(); }
                ((LeverStates) messageBuilder3.instance).bitField0 |= 1;
                ((LeverStates) messageBuilder3.instance).wifiScanningEnabled = leverValue;
                // A disable flag is true only when the getter's value, cast to int, is exactly 1;
                // 0, 2 or any other value gives false.
                leverValue = ((int)BatterySaverLevers.getDisableWifiScanning() == 1);
                mutable = messageBuilder3.instance.isMutable();
                if (!mutable) { messageBuilder3.copyOnWrite(); }
                ((LeverStates) messageBuilder3.instance).bitField0 |= 2;
                ((LeverStates) messageBuilder3.instance).disableWifiScanning = leverValue;
                leverValue = BatterySaverLevers.isBluetoothScanningLeverEnabled();
                mutable = messageBuilder3.instance.isMutable();
                if (!mutable) { messageBuilder3.copyOnWrite(); }
                ((LeverStates) messageBuilder3.instance).bitField0 |= 4;
                ((LeverStates) messageBuilder3.instance).bluetoothScanningEnabled = leverValue;
                leverValue = ((int)BatterySaverLevers.getDisableBluetoothScanning() == 1);
                mutable = messageBuilder3.instance.isMutable();
                if (!mutable) { messageBuilder3.copyOnWrite(); }
                ((LeverStates) messageBuilder3.instance).bitField0 |= 8;
                ((LeverStates) messageBuilder3.instance).disableBluetoothScanning = leverValue;
                leverValue = BatterySaverLevers.isScreenTimeoutSettingLeverEnabled();
                mutable = messageBuilder3.instance.isMutable();
                if (!mutable) { messageBuilder3.copyOnWrite(); }
                ((LeverStates) messageBuilder3.instance).bitField0 |= 16;
                ((LeverStates) messageBuilder3.instance).screenTimeoutLeverEnabled = leverValue;
                modeValue = BatterySaverLevers.getScreenTimeoutSetting();
                mutable = messageBuilder3.instance.isMutable();
                if (!mutable) { messageBuilder3.copyOnWrite(); }
                ((LeverStates) messageBuilder3.instance).bitField0 |= 32;
                ((LeverStates) messageBuilder3.instance).screenTimeoutSetting = (int)modeValue;
                built = messageBuilder3.build();
                built.getClass();
                LeverStates leverStates = (LeverStates) built;
                mutable = messageBuilder.instance.isMutable();
                if (!mutable) { messageBuilder.copyOnWrite(); }
                ((LeverEvent) messageBuilder.instance).states = leverStates;
                ((LeverEvent) messageBuilder.instance).bitField0 |= 4;
                // Builds the final event after settings (bit 2) and states (bit 4) are attached.
                // It already carries the samples, including the one just appended.
                built = messageBuilder.build();
                built.getClass();
                final LeverEvent logEvent = (LeverEvent) built;
                final EventLogger eventLogger = loggingManager.eventLogger;
                // The event goes into the thermalState field of a PowerPrefs builder with presence
                // bit 8388608. That builder is passed to AnomalyEventFactory.build, and the result
                // is logged.
                MessageBuilder messageBuilder4 = PowerPrefs.DEFAULT_INSTANCE.newBuilder();
                messageBuilder4.getClass();
                mutable = messageBuilder4.instance.isMutable();
                if (!mutable) { messageBuilder4.copyOnWrite(); }
                ((PowerPrefs) messageBuilder4.instance).thermalState = logEvent;
                ((PowerPrefs) messageBuilder4.instance).bitField0 |= 8388608;
                eventLogger.log(AnomalyEventFactory.build(messageBuilder4));
                // Removing the stored event after logging means the next pass does not start from
                // the samples just logged; apply writes asynchronously.
                SharedPreferences.Editor editor = CarAppSupport.leverEventPrefs(context).edit();
                editor.getClass();
                editor.remove("key_lever_event");
                editor.apply();
            }
        } finally {
            ((CoroutineMutex) loggingMutex).unlock();
        }
        // Reached after the logging block whether it logged or skipped; the mutex has already been
        // released in finally.
        return Unit.INSTANCE;
    }
}
