/*
 * Tracks one on/off device mode chosen by mode: 0 reads the global zen_mode setting, 1 reads
 * airplane_mode_on, and any other value asks Utils.isAnyDisplayOn. setEventFlag compares a status
 * against the flag stored in BatteryEventPrefs and reports whether it changed. logModeChange
 * records a change twice: a coroutine on scheduler writes a row through writer, and a PowerPrefs
 * proto carrying the status and both times goes to eventLogger. mode also decides which DAO type
 * the coroutine expects writer to be, so the constructor's DAO and mode must agree.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ModeStateLogger implements ModeEventHandler{
    private final Context context;

    private final CoroutineScope scheduler;

    private final EventLogger eventLogger;

    /**
     * Held as Object so three DAO types fit. RecordSaveCoroutine reads it and casts by mode (0
     * BatteryEventDao, 1 AirplaneEventDao, others ScreenEventDao), so a mismatched pair fails with
     * ClassCastException when the row is saved.
     */
    public final Object writer;
    /**
     * Selects the branch in every switch; all values other than 0 and 1 take the screen branch.
     */
    private final int mode;


    @Override
    public final boolean isModeOn() {
        Context context1=context;
        switch (mode) {
            case 0:
                // A missing setting defaults to 0 and reads as off; any nonzero value counts as
                // on.
                return Settings.Global.getInt(context1.getContentResolver(), "zen_mode", 0) != 0;
            case 1:
                return Settings.Global.getInt(context1.getContentResolver(), "airplane_mode_on", 0) != 0;
            default:
                return Utils.isAnyDisplayOn(context);
        }
    }

    /**
     * Stores newStatus under the mode's preference key and returns true only if it differs from
     * the stored value; when they are equal, nothing is written and false is returned. Example:
     * with true stored, passing true gives false; passing false writes false and gives true; a
     * second false then gives false.
     */
    @Override
    public final boolean setEventFlag(boolean newStatus) {
        Context context=this.context;
        switch (mode) {
            case 0:

                Boolean booleanValue = Boolean.valueOf(newStatus);
                Object t = BatteryEventPrefs.getFlag(context, "dnd_on_event_key");
                // Intrinsics.areEqual compares the boxed values and accepts a null stored value,
                // which then counts as different.
                if (Intrinsics.areEqual(booleanValue, t)) {
                    return false;
                }
                BatteryEventPrefs.putFlag(context, "dnd_on_event_key", newStatus);
                return true;
            case 1:
                Boolean booleanValue1 = Boolean.valueOf(newStatus);
                Object t1 = BatteryEventPrefs.getFlag(context, "airplane_on_event_key");
                if (Intrinsics.areEqual(booleanValue1, t1)) {
                    return false;
                }
                BatteryEventPrefs.putFlag(context, "airplane_on_event_key", newStatus);
                return true;
                default:
                Boolean booleanValue2 = Boolean.valueOf(newStatus);
                Object t2 = BatteryEventPrefs.getFlag(context, "screen_on_event_key");
                if (Intrinsics.areEqual(booleanValue2, t2)) {
                    return false;
                }
                BatteryEventPrefs.putFlag(context, "screen_on_event_key", newStatus);
                return true;
        }
    }

    /**
     * Each branch does the same three steps for its mode: launch a RecordSaveCoroutine of the
     * matching kind, build a PowerPrefs message with one nested sub-message, and log it through
     * AnomalyEventFactory.createEvent. In all three sub-messages, setTime fills the field guarded
     * by presence bit 2 and eventTime the one guarded by bit 4.
     */
    @Override
    public final void logModeChange(boolean newStatus, long setTime, long eventTime) {
        switch (mode) {
            case 0:
                // launch returns at once; the row is saved on scheduler while this method goes on
                // to build and log the proto, without waiting for or checking the save.
                BuildersKt.launch(scheduler, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordSaveCoroutine(this, setTime, newStatus, eventTime, null, 0));
                MessageBuilder o = PowerPrefs.DEFAULT_INSTANCE.createBuilder();
                o.getClass();
                MessageBuilder o1 = BatteryTiming.DEFAULT_INSTANCE.createBuilder();
                // A protobuf-lite builder may share its instance with an already built message;
                // copyOnWrite before each write keeps such a message unchanged.
                if (!o1.instance.isMutable()) {
                    o1.copyOnWrite();
                }
                BatteryTiming timing = (BatteryTiming) o1.instance;
                // Each setter sets its presence bit in bitField0_ along with the value, so the
                // field is marked present even when newStatus is false.
                timing.bitField0_ |= 1;
                timing.active = newStatus;

                if (!o1.instance.isMutable()) {
                    o1.copyOnWrite();
                }
                BatteryTiming batteryTiming = (BatteryTiming) o1.instance;
                batteryTiming.bitField0_ |= 4;
                batteryTiming.endTime = eventTime;
                if (!o1.instance.isMutable()) {
                    o1.copyOnWrite();
                }
                BatteryTiming batteryTiming2 = (BatteryTiming) o1.instance;
                batteryTiming2.bitField0_ |= 2;
                batteryTiming2.startTime = setTime;
                GeneratedMessageLite bat = o1.build();
                BatteryTiming batteryTiming3 = (BatteryTiming) bat;
                if (!o.instance.isMutable()) {
                    o.copyOnWrite();
                }
                PowerPrefs powerPrefs = (PowerPrefs) o.instance;
                powerPrefs.batteryTimingSettings = batteryTiming3;
                // Bit 17 of bitField1_ (131072) marks batteryTimingSettings as present; the other
                // branches use bits 18 (262144) and 19 (524288) for their sub-messages.
                powerPrefs.bitField1_ |= 131072;
                eventLogger.log(AnomalyEventFactory.createEvent(o));
                return;

                case 1:
                    // Kind 1, with the byte[] marker selecting the constructor, saves through
                    // AirplaneEventDao.
                    BuildersKt.launch(scheduler, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordSaveCoroutine(this, setTime, newStatus, eventTime, null, 1, (byte[]) null));
                    MessageBuilder o2 = PowerPrefs.DEFAULT_INSTANCE.createBuilder();
                    o2.getClass();
                    MessageBuilder o3 = PowerSettings.DEFAULT_INSTANCE.createBuilder();
                    if (!o3.instance.isMutable()) {
                        o3.copyOnWrite();
                    }
                    PowerSettings powerSettings = (PowerSettings) o3.instance;
                    powerSettings.bitField0_ |= 1;
                    powerSettings.enabled = newStatus;
                    if (!o3.instance.isMutable()) {
                        o3.copyOnWrite();
                    }
                    PowerSettings powerSettings2 = (PowerSettings) o3.instance;
                    powerSettings2.bitField0_ |= 4;
                    powerSettings2.duration = eventTime;
                    if (!o3.instance.isMutable()) {
                        o3.copyOnWrite();
                    }
                    PowerSettings powerSettings3 = (PowerSettings) o3.instance;
                    powerSettings3.bitField0_ |= 2;
                    powerSettings3.timestamp = setTime;
                    GeneratedMessageLite bat2 = o3.build();
                    PowerSettings powerSettings4 = (PowerSettings) bat2;
                    if (!o2.instance.isMutable()) {
                        o2.copyOnWrite();
                    }
                    PowerPrefs powerPrefs2 = (PowerPrefs) o2.instance;
                    powerPrefs2.powerSettings = powerSettings4;
                    powerPrefs2.bitField1_ |= 262144;

                    eventLogger.log(AnomalyEventFactory.createEvent(o2));
                    return;
            default:
                // Kind 2 saves through ScreenEventDao; the char[] marker only selects the
                // constructor overload.
                BuildersKt.launch(scheduler, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordSaveCoroutine(this, setTime, newStatus, eventTime, null, 2, (char[]) null));
                MessageBuilder o4 = PowerPrefs.DEFAULT_INSTANCE.createBuilder();
                o4.getClass();
                MessageBuilder o5 = PowerSchedule.DEFAULT_INSTANCE.createBuilder();
                if (!o5.instance.isMutable()) {
                    o5.copyOnWrite();
                }
                PowerSchedule powerSchedule = (PowerSchedule) o5.instance;
                powerSchedule.bitField0_ |= 1;
                powerSchedule.repeating = newStatus;
                if (!o5.instance.isMutable()) {
                    o5.copyOnWrite();
                }
                PowerSchedule powerSchedule2 = (PowerSchedule) o5.instance;
                powerSchedule2.bitField0_ |= 4;
                powerSchedule2.end = eventTime;
                if (!o5.instance.isMutable()) {
                    o5.copyOnWrite();
                }
                PowerSchedule powerSchedule3 = (PowerSchedule) o5.instance;
                powerSchedule3.bitField0_ |= 2;
                powerSchedule3.start = setTime;
                GeneratedMessageLite bat3 = o5.build();
                PowerSchedule powerSchedule4 = (PowerSchedule) bat3;
                if (!o4.instance.isMutable()) {
                    o4.copyOnWrite();
                }
                PowerPrefs powerPrefs3 = (PowerPrefs) o4.instance;
                powerPrefs3.powerSchedule = powerSchedule4;
                powerPrefs3.bitField1_ |= 524288;
                eventLogger.log(AnomalyEventFactory.createEvent(o4));
        }
    }

    /**
     * Each overload takes a different DAO type but stores it in the same writer field; getClass()
     * null-checks scheduler, eventLogger and writer, but not context.
     */
    public ModeStateLogger(Context context, CoroutineScope scheduler, EventLogger eventLogger, BatteryEventDao writer, int mode) {

        this.mode = mode;
        scheduler.getClass();
        eventLogger.getClass();
        writer.getClass();
        this.context = context;
        this.scheduler = scheduler;
        this.eventLogger = eventLogger;
        this.writer = writer;
    }

    /**
     * AirplaneEventDao overload; ProviderFactory2 pairs it with mode 1.
     */
    public ModeStateLogger(Context context, CoroutineScope scheduler, EventLogger eventLogger, AirplaneEventDao writer, int mode) {

        this.mode = mode;
        scheduler.getClass();
        eventLogger.getClass();
        writer.getClass();
        this.context = context;
        this.scheduler = scheduler;
        this.eventLogger = eventLogger;
        this.writer = writer;
    }

    /**
     * ScreenEventDao overload; ProviderFactory2 pairs it with mode 2.
     */
    public ModeStateLogger(Context context, CoroutineScope scheduler, EventLogger eventLogger, ScreenEventDao writer, int mode) {

        this.mode = mode;
        scheduler.getClass();
        eventLogger.getClass();
        writer.getClass();
        this.context = context;
        this.scheduler = scheduler;
        this.eventLogger = eventLogger;
        this.writer = writer;
    }


}
