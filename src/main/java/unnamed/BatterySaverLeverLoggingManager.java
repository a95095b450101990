/*
 * Collects battery samples for lever logging and keeps them in shared preferences. buildLeverEvent
 * reads the charge counter, screen state, plug state, battery percent and stored power-save flag,
 * turns them into a LeverSample and appends it to a copy of a given LeverEvent, trimming one old
 * sample when the list is over 50. saveLeverEvent runs this on the stored event and writes the
 * result back, and launchLogging starts a coroutine on the injected scope. The logging coroutine
 * locks this manager's mutex around both saving and logging.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.display.DisplayManager;
import android.os.BatteryManager;
import android.util.Base64;
import android.view.Display;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class BatterySaverLeverLoggingManager {
    public final Context context;
    public final EventLogger eventLogger;
    private final TimeSource clock;
    /**
     * Each manager instance has its own mutex, so it only orders coroutines that share this
     * manager.
     */
    public final CoroutineMutex mutex;
    public final BatterySaverRepository repository;
    public final CoroutineScope scope;

    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/flipendo/logging/BatterySaverLeverLoggingManagerImpl");

    /**
     * The getClass calls throw a NullPointerException early for a null scope, clock or event
     * logger. Context and repository are stored without that check.
     */
    public BatterySaverLeverLoggingManager(Context context, CoroutineScope scope, TimeSource clock, BatterySaverRepository repository, EventLogger eventLogger) {
        scope.getClass();
        clock.getClass();
        eventLogger.getClass();
        this.context = context;
        this.scope = scope;
        this.clock = clock;
        this.repository = repository;
        this.eventLogger = eventLogger;

        mutex = new CoroutineMutex();
    }

    /**
     * Returns a new event built from leverEvent plus one sample for the current moment. leverEvent
     * is only read, through mergeFrom into a fresh builder.
     */
    public LeverEvent buildLeverEvent(LeverEvent leverEvent) {
        Context context = this.context;
        // 1 is BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER
        int intProperty = context.getSystemService(BatteryManager.class).getIntProperty(1);
        DisplayManager displayManager = (DisplayManager)context.getSystemService(DisplayManager.class);
        Display[] sdkDisplays = displayManager.getDisplays();
        sdkDisplays.getClass();
        int displayIndex = 0;
        boolean screenOn;
        // Stops at the first display whose state is on. With no displays, or none of them on,
        // screenOn ends false.
        while(true) {
            if(displayIndex >= sdkDisplays.length) {
                screenOn = false;
                break;
            }
            // 2 is Display.STATE_ON
            else if(sdkDisplays[displayIndex].getState() == 2) {
                screenOn = true;
                break;
            }
            else {
                ++displayIndex;
                continue;
            }
        }

        Intent intent = BatteryUtils.getBatteryChangedIntent(context);
        boolean info = BatteryUtils.isPlugged(intent);
        int intExtra = BatteryUtils.getBatteryPercent(intent);
        LeverEvent protomessage = leverEvent;
        MessageBuilder protomsg = (MessageBuilder)protomessage.dynamicMethod(5, null);
        protomsg.mergeFrom(protomessage);

        // Drops the oldest sample once more than 50 are stored.
        int size = ((LeverEvent)protomsg.instance).samples.size();
        // Only one sample is removed per call before one is appended, so a stored list settles at
        // 51. A list of 50 grows to 51; a list of 51 drops to 50 and grows back to 51.
        if(size > 50) {
            if(!protomsg.instance.isMutable()) {
                protomsg.copyOnWrite();
            }

            LeverEvent msg = (LeverEvent)protomsg.instance;
            // Makes samples a mutable list before remove; the same call is repeated before the add
            // below.
            msg.makeSamplesImmutable();
            ProtoList list = msg.samples;
            list.remove(0);
        }

        MessageBuilder sampleBuilder = LeverSample.DEFAULT_INSTANCE.newBuilder();
        sampleBuilder.getClass();
        long timestampMillis = this.clock.now().toEpochMilli();
        if(!sampleBuilder.instance.isMutable()) {
            sampleBuilder.copyOnWrite();
        }

        LeverSample sample = (LeverSample)sampleBuilder.instance;
        // Presence bits 1, 2, 4, 8, 16 and 32 mark the timestamp, charge-counter level, percent,
        // power save, screen state and plug state. Each bit is set together with its field.
        sample.bitField0 |= 1;
        sample.timestampMillis = timestampMillis;
        long batteryLevel = (long)intProperty;
        if(!sampleBuilder.instance.isMutable()) {
            sampleBuilder.copyOnWrite();
        }

        ((LeverSample)sampleBuilder.instance).bitField0 |= 2;
        ((LeverSample)sampleBuilder.instance).batteryLevel = batteryLevel;
        if(!sampleBuilder.instance.isMutable()) {
            sampleBuilder.copyOnWrite();
        }

        ((LeverSample)sampleBuilder.instance).bitField0 |= 4;
        ((LeverSample)sampleBuilder.instance).batteryPercent = intExtra;
        // Power save comes from the repository's saved preference, not from a system query.
        boolean powerSaveEnabled = this.repository.isPowerSaveEnabled();
        if(!sampleBuilder.instance.isMutable()) {
            sampleBuilder.copyOnWrite();
        }

        ((LeverSample)sampleBuilder.instance).bitField0 |= 8;
        ((LeverSample)sampleBuilder.instance).powerSaveEnabled = powerSaveEnabled;
        if(!sampleBuilder.instance.isMutable()) {
            sampleBuilder.copyOnWrite();
        }

        ((LeverSample)sampleBuilder.instance).bitField0 |= 16;
        ((LeverSample)sampleBuilder.instance).screenOn = screenOn;
        if(!sampleBuilder.instance.isMutable()) {
            sampleBuilder.copyOnWrite();
        }

        ((LeverSample)sampleBuilder.instance).bitField0 |= 32;
        ((LeverSample)sampleBuilder.instance).plugged = info;
        GeneratedMessageLite builtSample = sampleBuilder.build();
        builtSample.getClass();
        LeverSample batteryLevelSample = (LeverSample)builtSample;

        if(!protomsg.instance.isMutable()) {
            protomsg.copyOnWrite();
        }

        LeverEvent msg = (LeverEvent)protomsg.instance;
        msg.makeSamplesImmutable();
        msg.samples.add(batteryLevelSample);
        // Built after the sample is appended, so the returned event ends with the sample for this
        // call.
        return (LeverEvent)protomsg.build();
    }

    /**
     * The logging coroutine calls this while it holds the manager's mutex, so this read and write
     * do not overlap another pass on the same manager.
     */
    public void saveLeverEvent() {
        Context context = this.context;
        final LeverEvent leverEvent = CarAppSupport.getLeverEvent(context);
        final LeverEvent protoMessage = buildLeverEvent(leverEvent);
        SharedPreferences.Editor sharedPreferences1 = CarAppSupport.leverEventPrefs(context).edit();
        sharedPreferences1.getClass();
        final byte[] tmp = protoMessage.toByteArray();
        // Stored as Base64 text under key_lever_event, the same key the logging coroutine removes
        // after it logs.
        sharedPreferences1.putString("key_lever_event", Base64.encodeToString(tmp, 0));
        // apply queues the write asynchronously and reports no failure.
        sharedPreferences1.apply();
    }

    /**
     * Returns right after launching; the work runs on the injected scope with default start and an
     * empty added context.
     */
    public void launchLogging() {
        final MaintenanceSuspendLambda suspendLambda = new MaintenanceSuspendLambda(this, null, 2);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, suspendLambda);
    }
}
