/*
 * Static helpers for several callers: thin View autofill wrappers, a bit-flag to index mapping,
 * blocking execution of a suspend function, building an AnomalyDetectionEvent through its builder,
 * and config-driven checks. isEnabledForType, isConfiguredEnabled and getConfiguredLimit all read
 * ConfigHolder2.instance. getConfiguredLimit builds on isConfiguredEnabled, which in some modes
 * reads a BackgroundAlwaysHighChecker looked up from a ServiceRegistry.
 */
package unnamed;

import android.view.View;

import java.io.File;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class AutofillHelper {
    public static int getAutofillImportance(View view) {
        return view.getImportantForAutofill();
    }

    public static void setAutofillNotImportant(View view, int currentImportance) {
        view.setImportantForAutofill(8);
    }

    // Maps a single-bit type flag to its bit position.
    static int typeToIndex(int type) {
        // Only exact powers of two from 1 to 512 are accepted, e.g. 64 gives 6; combined flags
        // such as 3, zero and values above 512 reach the default branch and throw
        // IllegalArgumentException.
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            case 512:
                return 9;
            default:
                throw new IllegalArgumentException(MessageBuilder.appendNumber(type,
                        "type needs to be >= FIRST and <= LAST, type="));
        }
    }

    public static void bindStatement(StatementBinder binder, SqliteDatabase database) {
        binder.bind(database.handle);
    }

    public static final Object runBlockingSuspend(Function2 transactionFunction) {
        // Thread.interrupted() clears the calling thread's interrupt flag and its result is
        // discarded, so a pending interrupt does not carry into the blocking wait.
        Thread.interrupted();
        TransactionContinuation transactionContinuation = new TransactionContinuation(transactionFunction, null, 1);
        return DurationUtils.runBlocking(EmptyCoroutineContext.INSTANCE, transactionContinuation);
    }

    public static final AnomalyDetectionEvent buildEventMetadata(ConfigKey type, String tag, int detectorNumber, int eventNumber) {
        MessageBuilder builder = AnomalyDetectionEvent.DEFAULT_INSTANCE.newBuilder();
        // ensureMutable precedes every read of builder.message, and the message is re-read after
        // it, because the builder may swap in a mutable copy. Each write also sets a presence bit:
        // 1 tag, 2 anomalyTypeId, 4 detectorIndex, 8 eventIndex.
        builder.ensureMutable();
        AnomalyDetectionEvent event = (AnomalyDetectionEvent) builder.message;
        event.bitField = 1 | event.bitField;
        event.tag = tag;

        builder.ensureMutable();
        event = (AnomalyDetectionEvent) builder.message;
        event.anomalyTypeId = type.code;
        event.bitField = 2 | event.bitField;

        builder.ensureMutable();
        event = (AnomalyDetectionEvent) builder.message;

        // The number is stored minus one, so detectorNumber 3 becomes detectorIndex 2 and 0
        // becomes -1.
        event.detectorIndex = detectorNumber - 1;
        event.bitField |= 4;

        builder.ensureMutable();
        event = (AnomalyDetectionEvent) builder.message;
        event.eventIndex = eventNumber - 1;
        event.bitField |= 8;

        GeneratedMessageLite msg = builder.build();
        return (AnomalyDetectionEvent) msg;
    }

    public static final String formatKey(long phenotypeFlag) {
        return "13&" + phenotypeFlag;
    }


    public static final boolean isEnabledForType(int type) {
        ConfigHolder2 flags = ConfigHolder2.instance;
        // A disabled type filter overrides every type; with it enabled, 4 is always on, 3 follows
        // the event-type setting, and other values are off.
        if (!flags.getConfig().isTypeFilterEnabled()) {
            return false;
        }
        if (type == 4) {
            return true;
        }
        if (type == 3) {
            return flags.getConfig().isEventTypeEnabled();
        }
        return false;
    }

    public static final long getFileSizeOrZero(File file) {
        if (file.exists()) {
            return file.length();
        }
        return 0L;
    }

    public static final int getConfiguredLimit(ServiceRegistry type, boolean checkDeviceIdle) {
        // The && short-circuits, so the mode check and any flag lookup run only when the device is
        // idle; 45 only if both hold, otherwise 40.
        if (DeviceState.isDeviceIdle() && AutofillHelper.isConfiguredEnabled(type, checkDeviceIdle)) {
            return 45;
        }
        return 40;
    }

    public static final boolean isConfiguredEnabled(ServiceRegistry type, boolean threshold) {
        // With F the checker value: mode 0 gives !threshold, 1 gives !F, 2 gives true when
        // threshold is false and !F otherwise, 3 gives false when threshold is true and !F
        // otherwise, any other mode false. E.g. mode 2 with threshold false returns true without
        // reading F.
        switch ((int) ConfigHolder2.instance.getConfig().getEnabledMode()) {
            case 0: {
                return threshold ^ true;
            }
            case 1: {
                return AutofillHelper.readBooleanFlag(type) ^ true;
            }
            case 2: {
                if (threshold) {
                    return AutofillHelper.readBooleanFlag(type) ^ true;
                }
                return true;
            }
            case 3: {
                if (threshold) return false;
                return !AutofillHelper.readBooleanFlag(type);
            }
        }
        return false;
    }

    private static final boolean readBooleanFlag(ServiceRegistry checkBackgroundAlwaysHigh) {
        return ((Boolean)((BackgroundAlwaysHighChecker)checkBackgroundAlwaysHigh.get(BackgroundAlwaysHighChecker.class)).getValue()).booleanValue();
    }

}
