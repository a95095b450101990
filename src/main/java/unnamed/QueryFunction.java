/*
 * Applies one of several fixed conversions to a single argument, picked by the integer kind given
 * at construction: invoke switches on that kind and casts its argument to the type that kind
 * expects. Kinds 0 to 7 read one long field from a wake-lock record, kind 8 writes a parcel and
 * sends it through a binder proxy, and kinds 9 and 10 turn a map entry holding an array into a
 * named feature message. Kinds 13 to 16 read values or messages from an Android Cursor, and kinds
 * 17 to 19 and the default run queries against the charge_sessions table on a database connection.
 * The only state is the final kind, so one instance can be invoked any number of times; an
 * argument of the wrong type for the kind fails with ClassCastException.
 */
package unnamed;

import android.database.Cursor;
import android.os.Parcel;
import android.os.UserHandle;
import android.util.Base64;

import java.time.Instant;
import java.util.Optional;
import java.util.OptionalInt;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements the Kotlin one-argument function interface, so instances can be passed wherever a
 * Function1 is expected; the result type depends entirely on kind.
 */
public final class QueryFunction implements Function1 {
    /**
     * Selects the branch in invoke; kinds 11, 12 and any value not matched by a case fall through
     * to the default query branch.
     */
    private final int kind;

    public QueryFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Rethrows any Throwable without declaring it: the unchecked cast to T is erased at runtime,
     * so a checked exception such as RemoteException leaves invoke unchanged even though invoke
     * declares no checked exceptions. The declared RuntimeException return type only lets callers
     * write "throw sneakyThrow(e)" so the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final Object invoke(Object obj) {
        // Several kinds read the same field of a wake lock: 0, 2 and 6 return backgroundDurationMs; 1
        // and 4 return timestampMs; 3, 5 and 7 return totalDurationMs.
        switch (this.kind) {
            case 0:
                // Calling getClass() here only dereferences the argument, so a null argument fails
                // at once with NullPointerException instead of at a later field read; the same
                // idiom recurs in the other branches.
                obj.getClass();
                return ((AppWakeLock) obj).backgroundDurationMs;
            case 1:
                obj.getClass();
                return ((AppWakeLock) obj).timestampMs;
            case 2: {
                AppWakeLock record = (AppWakeLock) obj;
                record.getClass();
                return record.backgroundDurationMs;
            }
            case 3: {
                AppWakeLock record = (AppWakeLock) obj;
                record.getClass();
                return record.totalDurationMs;
            }
            case 4:
                obj.getClass();
                return ((AppWakeLock) obj).timestampMs;
            case 5: {
                AppWakeLock record = (AppWakeLock) obj;
                record.getClass();
                return record.totalDurationMs;
            }
            case 6: {
                AppWakeLock record = (AppWakeLock) obj;
                record.getClass();
                return record.backgroundDurationMs;
            }
            case 7: {
                AppWakeLock record = (AppWakeLock) obj;
                record.getClass();
                return record.totalDurationMs;
            }
            case 8: {
                // The argument is cast to the proxy type and then used through the more general
                // BinderProxy variable, so only obtainData and transact are relied on below.
                BinderProxy binderProxy = (BatteryEventServiceProxy) obj;
                binderProxy.getClass();
                List supportedEvents = BatteryEventClient.SUPPORTED_EVENTS;
                // The user id of the calling process is sent last, after the two strings and the
                // typed event list; the write order must match the order in which the receiving
                // side reads the parcel.
                int myUserId = UserHandle.myUserId();
                Parcel parcel = binderProxy.obtainData();
                parcel.writeString("com.google.android.apps.turbo");
                parcel.writeString("com.google.android.apps.turbo.batteryevent.BatteryEventUpdateReceiver");
                parcel.writeTypedList(supportedEvents);
                parcel.writeInt(myUserId);
                try {
                    // The transaction code is passed as it stands; a RemoteException is rethrown
                    // unchecked, so the warning log below is reached only when the transaction
                    // returns normally.
                    binderProxy.transact(3, parcel);
                } catch (android.os.RemoteException e) {
                    throw QueryFunction.<RuntimeException>sneakyThrow(e);
                }
                GoogleLogger loggerFactory = BatteryEventClient.LOG;
                ((LoggingApi) loggerFactory.atWarning().withInjectedLogSite("com/google/android/apps/turbo/batteryevent/BatteryEventClient", "registerEventUpdate$lambda$0", 63, "BatteryEventClient.kt")).log("registerEventUpdate");
                // Kind 8 runs only for its side effects and returns Unit.INSTANCE.
                return Unit.INSTANCE;
            }
            case 9: {
                // Kinds 9 and 10 share one shape: the entry key is looked up in the feature-name
                // map, the value is an array of arrays of which only row 0 is used, and the result
                // is a Pair of the mapped name and a built feature message, or null when the key
                // has no mapped name.
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String key = (String) entry.getKey();
                float[] floats = ((float[][]) entry.getValue())[0];
                MessageBuilder listBuilder = FloatListProto.DEFAULT_INSTANCE.newBuilder();
                floats.getClass();
                int length = floats.length;
                List floatValues;
                // Picks the cheapest list for the size: zero elements give the shared empty list,
                // one element a singleton, and more a presized ArrayList. For example {{1.5f,
                // 2.0f}} gives the list [1.5, 2.0], while {{}} gives the empty list.
                if (length != 0) {
                    if (length != 1) {
                        ArrayList floatList = new ArrayList(length);
                        floatValues = floatList;
                        for (int i = 0; i < length; i++) {
                            floatList.add(Float.valueOf(floats[i]));
                        }
                    } else {
                        floatValues = CollectionUtils.singletonList(Float.valueOf(floats[0]));
                    }
                } else {
                    floatValues = EmptyCollections.EMPTY_LIST;
                }
                // The builder's message may be a shared immutable instance, so it is copied before
                // any field is written; skipping this would modify the default instance.
                if (!listBuilder.message.isMutable()) {
                    listBuilder.makeMutableCopy();
                }
                FloatListProto floatListProto = (FloatListProto) listBuilder.message;
                // The values list of the message must be made mutable before addAll appends to it.
                floatListProto.ensureValuesMutable();
                GeneratedMessageLite.addAll(floatValues, floatListProto.values);
                // The float list is built before the lookup, so an unmapped key still costs the
                // conversion but then yields null.
                String featureName = (String) ServingFeatureNames.FEATURE_NAME_MAP.get(key);
                if (featureName != null) {
                    MessageBuilder featureBuilder = FeatureMessage.DEFAULT_INSTANCE.newBuilder();
                    if (!featureBuilder.message.isMutable()) {
                        featureBuilder.makeMutableCopy();
                    }
                    FeatureMessage featureMessage = (FeatureMessage) featureBuilder.message;
                    FloatListProto builtList = (FloatListProto) listBuilder.build();
                    builtList.getClass();
                    featureMessage.value = builtList;
                    // Marks which alternative of the value field is set, matching the float list
                    // stored just above; kind 10 uses 3 for its int list, and the two must stay
                    // paired with their list types.
                    featureMessage.valueCase = 2;
                    GeneratedMessageLite feature = featureBuilder.build();
                    return new Pair(featureName, feature);
                }
                return null;
            }
            case 10: {
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String key = (String) entry.getKey();
                // Each int is widened to a Long because the list message stores 64-bit values; for
                // example {{-1, 7}} yields [-1L, 7L] with sign kept. Unlike kind 9 there is no
                // special case for empty or single-element arrays.
                int[] ints = ((int[][]) entry.getValue())[0];
                MessageBuilder listBuilder = IntListProto.DEFAULT_INSTANCE.newBuilder();
                int length = ints.length;
                ArrayList longValues = new ArrayList(length);
                for (int i = 0; i < length; i++) {
                    longValues.add(Long.valueOf(ints[i]));
                }
                if (!listBuilder.message.isMutable()) {
                    listBuilder.makeMutableCopy();
                }
                IntListProto intListProto = (IntListProto) listBuilder.message;
                ProtoLongList values = intListProto.values;
                // The stored list is replaced by a mutable copy when it cannot be modified, which
                // is the same guard kind 9 gets through ensureValuesMutable.
                if (!values.isModifiable()) {
                    intListProto.values = GeneratedMessageLite.mutableCopy(values);
                }
                GeneratedMessageLite.addAll(longValues, intListProto.values);
                String featureName = (String) ServingFeatureNames.FEATURE_NAME_MAP.get(key);
                if (featureName != null) {
                    MessageBuilder featureBuilder = FeatureMessage.DEFAULT_INSTANCE.newBuilder();
                    if (!featureBuilder.message.isMutable()) {
                        featureBuilder.makeMutableCopy();
                    }
                    FeatureMessage featureMessage = (FeatureMessage) featureBuilder.message;
                    IntListProto builtList = (IntListProto) listBuilder.build();
                    builtList.getClass();
                    featureMessage.value = builtList;
                    featureMessage.valueCase = 3;
                    GeneratedMessageLite feature = featureBuilder.build();
                    return new Pair(featureName, feature);
                }
                return null;
            }
            case 13: {
                Cursor cursor = (Cursor) obj;
                cursor.getClass();
                // Reads column 0 of the first row as a long; an empty cursor yields 0 rather than
                // null, so callers cannot tell an empty result from a stored zero.
                if (cursor.moveToFirst()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return 0L;
            }
            case 14: {
                BatteryEventType batteryEventType = (BatteryEventType) obj;
                batteryEventType.getClass();
                // Produces the decimal text of the enum's numeric value, for example "3" for a
                // value of 3, not the constant's name.
                return String.valueOf(batteryEventType.value);
            }
            case 15: {
                Cursor cursor = (Cursor) obj;
                cursor.getClass();
                MessageBuilder builder = ChargeRecord.DEFAULT_INSTANCE.newBuilder();
                builder.getClass();
                // A missing timestamp column gives index -1 and ends in InvalidParameterException;
                // the other two columns are read through a helper whose behaviour on a missing
                // column is its own.
                int columnIndex = cursor.getColumnIndex("timestamp");
                if (columnIndex >= 0) {
                    long timestamp = cursor.getLong(columnIndex);
                    if (!builder.message.isMutable()) {
                        builder.makeMutableCopy();
                    }
                    ChargeRecord timestampRecord = (ChargeRecord) builder.message;
                    // Each setter sets a presence bit in status together with its field: 1 for the
                    // start time, 2 for the charge type and 4 for the battery level, so a fully
                    // read row ends with status 7.
                    timestampRecord.status |= 1;
                    timestampRecord.startTimeMillis = timestamp;
                    int eventTypeNumber = SettingsDatabaseUtils.getIntColumn(cursor, "batteryEventType");
                    BatteryEventType eventType = BatteryEventType.forNumber(eventTypeNumber);
                    // Throws NullPointerException if forNumber returned null for the stored
                    // number, so an unrecognised event type aborts the whole row.
                    eventType.getClass();
                    // The mutability check is repeated before each write because the builder
                    // exposes its current message directly and only a mutable one may be changed.
                    if (!builder.message.isMutable()) {
                        builder.makeMutableCopy();
                    }
                    ChargeRecord eventTypeRecord = (ChargeRecord) builder.message;
                    eventTypeRecord.chargeType = eventType.value;
                    eventTypeRecord.status |= 2;
                    int batteryLevel = SettingsDatabaseUtils.getIntColumn(cursor, "batteryLevel");
                    if (!builder.message.isMutable()) {
                        builder.makeMutableCopy();
                    }
                    ChargeRecord batteryLevelRecord = (ChargeRecord) builder.message;
                    batteryLevelRecord.status |= 4;
                    batteryLevelRecord.batteryLevel = batteryLevel;
                    GeneratedMessageLite built = builder.build();
                    built.getClass();
                    return (ChargeRecord) built;
                }
                throw new InvalidParameterException("timestamp");
            }
            case 16: {
                Cursor cursor = (Cursor) obj;
                cursor.getClass();
                int columnIndex = cursor.getColumnIndex("batteryUsageSlot");
                if (columnIndex >= 0) {
                    String string = cursor.getString(columnIndex);
                    // A SQL NULL in the column comes back as a null string and fails here with
                    // NullPointerException.
                    string.getClass();
                    BatteryEventList defaultInstance = BatteryEventList.DEFAULT_INSTANCE;
                    Object result = defaultInstance;
                    result.getClass();
                    // The default BatteryEventList is returned unchanged when the stored string is
                    // empty, when parsing fails, or when the parser yields something other than a
                    // BatteryEventList.
                    if (string.length() != 0) {
                        try {
                            // The stored string is Base64 text decoded with default flags, and the
                            // resulting bytes are parsed by the parser the default instance
                            // returns from dynamicMethod. Only InvalidProtocolBufferException is
                            // caught, so an exception from Base64.decode on malformed text still
                            // leaves this method.
                            Object parsed = ((Parser) defaultInstance.dynamicMethod(7, null)).parseFrom(Base64.decode(string, 0));
                            if (!(parsed instanceof BatteryEventList)) {
                                parsed = null;
                            }
                            if (parsed != null) {
                                result = parsed;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            ((LoggingApi) SettingsDatabaseUtils.logger.atWarning().withInjectedLogSite("com/google/android/apps/turbo/common/utils/SettingsDatabaseUtils", "parseProtoFromString", 216, "SettingsDatabaseUtils.kt")).withCause(e).log("Failed to deserialize proto class");
                        }
                    }
                    return (BatteryEventList) result;
                }
                // Reached only when the cursor has no batteryUsageSlot column at all.
                throw new InvalidParameterException("batteryUsageSlot");
            }
            case 17: {
                // Columns are selected by position and read by the indexes 0 to 13 below, so the
                // SELECT list and the getLong and isNull indexes must change together. The last
                // four columns are literal zeros, so they are never NULL and each of those four
                // OptionalInt fields is always present and holds 0.
                SqlStatement statement = ((DatabaseConnection) obj).prepare("SELECT start_timestamp, completed, battery_level_start, battery_level_end, charge_duration, adapter_type, adapter_max_current_ua, adapter_max_voltage_uv, prediction_attempted, prediction_duration, 0 AS csi_flags , 0 AS effective_charging_time, 0 AS battery_min_temperature , 0 AS battery_max_temperature FROM charge_sessions");
                try {
                    ArrayList sessions = new ArrayList();
                    while (statement.step()) {
                        // Stored integers are read as longs: the start timestamp is taken as epoch
                        // milliseconds, flags become true for any nonzero value, and narrowing
                        // casts keep only the low 32 bits.
                        Instant startTimestamp = Instant.ofEpochMilli(statement.getLong(0));
                        boolean completed = ((int) statement.getLong(1)) != 0;
                        int batteryLevelStart = (int) statement.getLong(2);
                        // Nullable columns are checked with isNull before reading, so a SQL NULL
                        // becomes an empty optional instead of 0.
                        OptionalInt batteryLevelEnd = NullableOptionals.toOptionalInt(statement.isNull(3) ? null : Integer.valueOf((int) statement.getLong(3)));
                        Optional chargeDuration = NullableOptionals.toOptional(statement.isNull(4) ? null : Long.valueOf(statement.getLong(4)));
                        int adapterType = (int) statement.getLong(5);
                        int adapterMaxCurrentUa = (int) statement.getLong(6);
                        int adapterMaxVoltageUv = (int) statement.getLong(7);
                        boolean predictionAttempted = ((int) statement.getLong(8)) != 0;
                        Optional predictionDuration = NullableOptionals.toOptional(statement.isNull(9) ? null : Long.valueOf(statement.getLong(9)));
                        OptionalInt csiFlags = NullableOptionals.toOptionalInt(statement.isNull(10) ? null : Integer.valueOf((int) statement.getLong(10)));
                        OptionalInt effectiveChargingTime = NullableOptionals.toOptionalInt(statement.isNull(11) ? null : Integer.valueOf((int) statement.getLong(11)));
                        OptionalInt batteryMinTemperature = NullableOptionals.toOptionalInt(statement.isNull(12) ? null : Integer.valueOf((int) statement.getLong(12)));
                        OptionalInt batteryMaxTemperature = NullableOptionals.toOptionalInt(statement.isNull(13) ? null : Integer.valueOf((int) statement.getLong(13)));
                        sessions.add(new ChargeSession(startTimestamp, completed, batteryLevelStart, batteryLevelEnd, chargeDuration, adapterType, adapterMaxCurrentUa, adapterMaxVoltageUv, predictionAttempted, predictionDuration, csiFlags, effectiveChargingTime, batteryMinTemperature, batteryMaxTemperature));
                    }
                    // Returns an empty list when the table has no rows.
                    return sessions;
                } finally {
                    // The statement is closed on every path, including when a read or the
                    // ChargeSession constructor throws.
                    statement.close();
                }
            }
            case 18: {
                // Fetches the session with the largest start_timestamp; with SELECT * the column
                // order is not fixed by the query, so each column's index is looked up by name.
                SqlStatement statement = ((DatabaseConnection) obj).prepare("SELECT * FROM charge_sessions ORDER BY start_timestamp DESC LIMIT 1");
                ChargeSession session;
                try {
                    // All indexes are resolved before step() so every read below uses a name-based
                    // index; the index helper decides what happens when a column is absent.
                    int startTimestampIndex = ChangeCounter.getColumnIndex(statement, "start_timestamp");
                    int completedIndex = ChangeCounter.getColumnIndex(statement, "completed");
                    int batteryLevelStartIndex = ChangeCounter.getColumnIndex(statement, "battery_level_start");
                    int batteryLevelEndIndex = ChangeCounter.getColumnIndex(statement, "battery_level_end");
                    int chargeDurationIndex = ChangeCounter.getColumnIndex(statement, "charge_duration");
                    int adapterTypeIndex = ChangeCounter.getColumnIndex(statement, "adapter_type");
                    int adapterMaxCurrentIndex = ChangeCounter.getColumnIndex(statement, "adapter_max_current_ua");
                    int adapterMaxVoltageIndex = ChangeCounter.getColumnIndex(statement, "adapter_max_voltage_uv");
                    int predictionAttemptedIndex = ChangeCounter.getColumnIndex(statement, "prediction_attempted");
                    int predictionDurationIndex = ChangeCounter.getColumnIndex(statement, "prediction_duration");
                    int csiFlagsIndex = ChangeCounter.getColumnIndex(statement, "csi_flags");
                    int effectiveChargingTimeIndex = ChangeCounter.getColumnIndex(statement, "effective_charging_time");
                    int batteryMinTemperatureIndex = ChangeCounter.getColumnIndex(statement, "battery_min_temperature");
                    int batteryMaxTemperatureIndex = ChangeCounter.getColumnIndex(statement, "battery_max_temperature");
                    // Only one row is read, and an empty table leaves session null, which is what
                    // invoke returns.
                    if (statement.step()) {
                        Instant startTimestamp = Instant.ofEpochMilli(statement.getLong(startTimestampIndex));
                        boolean completed = ((int) statement.getLong(completedIndex)) != 0;
                        int batteryLevelStart = (int) statement.getLong(batteryLevelStartIndex);
                        OptionalInt batteryLevelEnd = NullableOptionals.toOptionalInt(statement.isNull(batteryLevelEndIndex) ? null : Integer.valueOf((int) statement.getLong(batteryLevelEndIndex)));
                        Optional chargeDuration = NullableOptionals.toOptional(statement.isNull(chargeDurationIndex) ? null : Long.valueOf(statement.getLong(chargeDurationIndex)));
                        int adapterType = (int) statement.getLong(adapterTypeIndex);
                        int adapterMaxCurrentUa = (int) statement.getLong(adapterMaxCurrentIndex);
                        int adapterMaxVoltageUv = (int) statement.getLong(adapterMaxVoltageIndex);
                        boolean predictionAttempted = ((int) statement.getLong(predictionAttemptedIndex)) != 0;
                        Optional predictionDuration = NullableOptionals.toOptional(statement.isNull(predictionDurationIndex) ? null : Long.valueOf(statement.getLong(predictionDurationIndex)));
                        OptionalInt csiFlags = NullableOptionals.toOptionalInt(statement.isNull(csiFlagsIndex) ? null : Integer.valueOf((int) statement.getLong(csiFlagsIndex)));
                        OptionalInt effectiveChargingTime = NullableOptionals.toOptionalInt(statement.isNull(effectiveChargingTimeIndex) ? null : Integer.valueOf((int) statement.getLong(effectiveChargingTimeIndex)));
                        OptionalInt batteryMinTemperature = NullableOptionals.toOptionalInt(statement.isNull(batteryMinTemperatureIndex) ? null : Integer.valueOf((int) statement.getLong(batteryMinTemperatureIndex)));
                        OptionalInt batteryMaxTemperature = NullableOptionals.toOptionalInt(statement.isNull(batteryMaxTemperatureIndex) ? null : Integer.valueOf((int) statement.getLong(batteryMaxTemperatureIndex)));
                        session = new ChargeSession(startTimestamp, completed, batteryLevelStart, batteryLevelEnd, chargeDuration, adapterType, adapterMaxCurrentUa, adapterMaxVoltageUv, predictionAttempted, predictionDuration, csiFlags, effectiveChargingTime, batteryMinTemperature, batteryMaxTemperature);
                    } else {
                        session = null;
                    }
                } finally {
                    statement.close();
                }
                return session;
            }
            case 19: {
                SqlStatement statement = ((DatabaseConnection) obj).prepare("SELECT COUNT(*) FROM charge_sessions");
                try {
                    // COUNT(*) always yields one row, so the 0 fallback covers only a step() that
                    // returns false; the count is narrowed to int.
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            default: {
                // Picks the completed session whose end time, start_timestamp plus
                // charge_duration, is greatest. A row with NULL charge_duration has a NULL sum, so
                // MAX skips it and the equality never matches it. If no completed session exists,
                // MAX is NULL, no row matches and null is returned. When several rows tie, LIMIT 1
                // keeps one of them.
                SqlStatement statement = ((DatabaseConnection) obj).prepare("SELECT * FROM charge_sessions WHERE completed = true AND (start_timestamp + charge_duration) = (   SELECT MAX(start_timestamp + charge_duration)   FROM charge_sessions WHERE completed = true) LIMIT 1");
                ChargeSession session;
                try {
                    // The column reads below repeat those of kind 18 and rely on the same
                    // name-based indexes resolved before stepping.
                    int startTimestampIndex = ChangeCounter.getColumnIndex(statement, "start_timestamp");
                    int completedIndex = ChangeCounter.getColumnIndex(statement, "completed");
                    int batteryLevelStartIndex = ChangeCounter.getColumnIndex(statement, "battery_level_start");
                    int batteryLevelEndIndex = ChangeCounter.getColumnIndex(statement, "battery_level_end");
                    int chargeDurationIndex = ChangeCounter.getColumnIndex(statement, "charge_duration");
                    int adapterTypeIndex = ChangeCounter.getColumnIndex(statement, "adapter_type");
                    int adapterMaxCurrentIndex = ChangeCounter.getColumnIndex(statement, "adapter_max_current_ua");
                    int adapterMaxVoltageIndex = ChangeCounter.getColumnIndex(statement, "adapter_max_voltage_uv");
                    int predictionAttemptedIndex = ChangeCounter.getColumnIndex(statement, "prediction_attempted");
                    int predictionDurationIndex = ChangeCounter.getColumnIndex(statement, "prediction_duration");
                    int csiFlagsIndex = ChangeCounter.getColumnIndex(statement, "csi_flags");
                    int effectiveChargingTimeIndex = ChangeCounter.getColumnIndex(statement, "effective_charging_time");
                    int batteryMinTemperatureIndex = ChangeCounter.getColumnIndex(statement, "battery_min_temperature");
                    int batteryMaxTemperatureIndex = ChangeCounter.getColumnIndex(statement, "battery_max_temperature");
                    if (statement.step()) {
                        Instant startTimestamp = Instant.ofEpochMilli(statement.getLong(startTimestampIndex));
                        boolean completed = ((int) statement.getLong(completedIndex)) != 0;
                        int batteryLevelStart = (int) statement.getLong(batteryLevelStartIndex);
                        OptionalInt batteryLevelEnd = NullableOptionals.toOptionalInt(statement.isNull(batteryLevelEndIndex) ? null : Integer.valueOf((int) statement.getLong(batteryLevelEndIndex)));
                        Optional chargeDuration = NullableOptionals.toOptional(statement.isNull(chargeDurationIndex) ? null : Long.valueOf(statement.getLong(chargeDurationIndex)));
                        int adapterType = (int) statement.getLong(adapterTypeIndex);
                        int adapterMaxCurrentUa = (int) statement.getLong(adapterMaxCurrentIndex);
                        int adapterMaxVoltageUv = (int) statement.getLong(adapterMaxVoltageIndex);
                        boolean predictionAttempted = ((int) statement.getLong(predictionAttemptedIndex)) != 0;
                        Optional predictionDuration = NullableOptionals.toOptional(statement.isNull(predictionDurationIndex) ? null : Long.valueOf(statement.getLong(predictionDurationIndex)));
                        OptionalInt csiFlags = NullableOptionals.toOptionalInt(statement.isNull(csiFlagsIndex) ? null : Integer.valueOf((int) statement.getLong(csiFlagsIndex)));
                        OptionalInt effectiveChargingTime = NullableOptionals.toOptionalInt(statement.isNull(effectiveChargingTimeIndex) ? null : Integer.valueOf((int) statement.getLong(effectiveChargingTimeIndex)));
                        OptionalInt batteryMinTemperature = NullableOptionals.toOptionalInt(statement.isNull(batteryMinTemperatureIndex) ? null : Integer.valueOf((int) statement.getLong(batteryMinTemperatureIndex)));
                        OptionalInt batteryMaxTemperature = NullableOptionals.toOptionalInt(statement.isNull(batteryMaxTemperatureIndex) ? null : Integer.valueOf((int) statement.getLong(batteryMaxTemperatureIndex)));
                        session = new ChargeSession(startTimestamp, completed, batteryLevelStart, batteryLevelEnd, chargeDuration, adapterType, adapterMaxCurrentUa, adapterMaxVoltageUv, predictionAttempted, predictionDuration, csiFlags, effectiveChargingTime, batteryMinTemperature, batteryMaxTemperature);
                    } else {
                        // Null here means no completed session with a non-NULL duration was found.
                        session = null;
                    }
                } finally {
                    statement.close();
                }
                return session;
            }
        }
    }
}
