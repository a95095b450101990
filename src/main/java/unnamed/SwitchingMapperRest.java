/*
 * One switch maps a case number and an input object to a result. Cases 0 and 2 to 8 read one
 * millisecond field of a WakeLockRecord, and case 1 wraps an app's usage weight. Cases 10 and 11
 * turn a named float or int array into a FeatureMessage paired with its generic feature name, and
 * cases 14 to 17 read values or whole samples from a Cursor row. Case 18 loads every
 * charge_sessions row as a ChargeSession, while cases 9, 12 and 13 only send a binder call or log,
 * then return Unit. Each case casts the same obj to the type it expects, so the case number and
 * the object must match.
 */
package unnamed;

import android.database.Cursor;
import android.os.Parcel;
import android.os.UserHandle;
import android.util.Base64;
import java.time.Instant;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Unreached part of the R8-merged class SwitchingMapper: members and switch cases that no reached code calls and that need
// missing library internals, moved here verbatim (in a nested class of the bag's name, so that its
// constructors still parse). This file stays out of the build.
final class SwitchingMapperRest {
  static final class SwitchingMapper {
    /**
     * Returns the selected case's value, or null when no case matches; a mismatched object type
     * ends in ClassCastException from the case's cast.
     */
    Object switch0(int switching_field) throws Exception {
      switch (switching_field) {
        // switch 0
            case 0:
                WakeLockRecord wakeLockRecord = (WakeLockRecord) obj;
                // The getClass call works as a null check: a null record throws
                // NullPointerException here, before the field read.
                wakeLockRecord.getClass();
                return Long.valueOf(wakeLockRecord.totalHeldMillis);
            case 1:
                AppUsageDetail appUsageDetail = (AppUsageDetail) obj;
                int i = AppHigherThanUsualDetector.NONE;
                appUsageDetail.getClass();
                ComparableDoubleWeight comparableDoubleWeight = new ComparableDoubleWeight(appUsageDetail.weight);
                return comparableDoubleWeight;
            case 2:
                // Cases 2 to 8 repeat case 0 on other fields, so only the case number decides
                // which field the caller gets; for example, cases 4, 6 and 8 all give startMillis,
                // and cases 2, 3 and 7 all give lastUpdateMillis.
                WakeLockRecord wakeLockRecord2 = (WakeLockRecord) obj;
                wakeLockRecord2.getClass();
                return Long.valueOf(wakeLockRecord2.lastUpdateMillis);
            case 3:
                WakeLockRecord wakeLockRecord3 = (WakeLockRecord) obj;
                wakeLockRecord3.getClass();
                return Long.valueOf(wakeLockRecord3.lastUpdateMillis);
            case 4:
                WakeLockRecord wakeLockRecord4 = (WakeLockRecord) obj;
                wakeLockRecord4.getClass();
                return Long.valueOf(wakeLockRecord4.startMillis);
            case 5:
                WakeLockRecord wakeLockRecord5 = (WakeLockRecord) obj;
                wakeLockRecord5.getClass();
                return Long.valueOf(wakeLockRecord5.totalHeldMillis);
            case 6:
                WakeLockRecord wakeLockRecord6 = (WakeLockRecord) obj;
                wakeLockRecord6.getClass();
                return Long.valueOf(wakeLockRecord6.startMillis);
            case 7:
                WakeLockRecord wakeLockRecord7 = (WakeLockRecord) obj;
                wakeLockRecord7.getClass();
                return Long.valueOf(wakeLockRecord7.lastUpdateMillis);
            case 8:
                WakeLockRecord wakeLockRecord8 = (WakeLockRecord) obj;
                wakeLockRecord8.getClass();
                return Long.valueOf(wakeLockRecord8.startMillis);
            case 9:
                ServiceProxyImpl serviceProxyImpl = (ServiceProxyImpl) obj;
                GoogleLogger logger = BatteryEventClient.LOG;
                serviceProxyImpl.getClass();
                List list = BatteryEventClient.EVENT_TYPES;
                // The user id of the calling process goes last in the parcel, after the two
                // strings and the typed list of event types.
                int myUserId = UserHandle.myUserId();
                // The remote side reads the parcel in write order, so reordering these four writes
                // would make it read wrong values.
                Parcel obtainParcel = serviceProxyImpl.obtainData();
                obtainParcel.writeString("com.google.android.apps.turbo");
                obtainParcel.writeString("com.google.android.apps.turbo.batteryevent.BatteryEventUpdateReceiver");
                obtainParcel.writeTypedList(list);
                obtainParcel.writeInt(myUserId);
                serviceProxyImpl.transact(3, obtainParcel);
                ((LoggingApi) BatteryEventClient.LOG.atWarning()
                        .withInjectedLogSite("com/google/android/apps/turbo/batteryevent/BatteryEventClient", "registerEventUpdate$<anonymous>", 63, "BatteryEventClient.kt"))
                        .log("registerEventUpdate");
                // The case yields Unit: the transaction's outcome is not passed back, only logged
                // as attempted.
                return Unit.INSTANCE;
            case 10:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String str = (String) entry.getKey();
                MessageBuilder createBuilder = FloatListProto.DEFAULT_INSTANCE.createBuilder();
                // Only the first row of the two-dimensional array is used; any further rows are
                // ignored, and an empty outer array throws ArrayIndexOutOfBoundsException.
                float[] fArr = ((float[][]) entry.getValue())[0];
                fArr.getClass();
                int length = fArr.length;
                // The list's shape depends on the length: 0 keeps the shared empty list, 1 gives a
                // singleton, and more copy into an ArrayList; for example, {0.5f, 1.5f} gives an
                // ArrayList of two boxed floats.
                List list2 = EmptyLists.EMPTY_LIST;
                if (length != 0) {
                    if (length != 1) {
                        list2 = new ArrayList(length);
                        for (float f2 : fArr) {
                            list2.add(Float.valueOf(f2));
                        }
                    } else {
                        list2 = ListUtils.singletonList(Float.valueOf(fArr[0]));
                    }
                }
                // makeMutable must run before the builder's instance is changed, and
                // ensureValuesMutable before the values are added.
                createBuilder.makeMutable();
                ((FloatListProto) createBuilder.instance).ensureValuesMutable();
                ProtoLists.addAll(list2, ((FloatListProto) createBuilder.instance).values);
                String tag = FeatureKeys.TAG;
                String genericFeatureName = (String) FeatureKeys.GENERIC_FEATURE_NAMES.get(str);
                // Keys with no generic feature name yield null instead of a pair, so callers must
                // drop nulls; the float list built above is then not used.
                if (genericFeatureName == null) {
                    return null;
                }
                MessageBuilder createBuilder2 = FeatureMessage.DEFAULT_INSTANCE.createBuilder();
                createBuilder2.makeMutable();
                FeatureMessage featureSpec = (FeatureMessage) createBuilder2.instance;
                FloatListProto floatFeatureMessage = (FloatListProto) createBuilder.build();
                floatFeatureMessage.getClass();
                featureSpec.value = floatFeatureMessage;
                // valueCase records which value kind the FeatureMessage holds: 2 for this float
                // list, 3 for the int list in case 11.
                featureSpec.valueCase = 2;
                return new AppUsagePair(genericFeatureName, createBuilder2.build());
            case 11:
                Map.Entry entry2 = (Map.Entry) obj;
                entry2.getClass();
                String str2 = (String) entry2.getKey();
                MessageBuilder createBuilder3 = IntListProto.DEFAULT_INSTANCE.createBuilder();
                int[] iArr = ((int[][]) entry2.getValue())[0];
                ArrayList arrayList = new ArrayList(iArr.length);
                // Each int is widened to a Long because the proto keeps a LongList; for example,
                // {3, -1} becomes [3L, -1L].
                for (int i2 : iArr) {
                    arrayList.add(Long.valueOf(i2));
                }
                createBuilder3.makeMutable();
                IntListProto intFeatureMessage = (IntListProto) createBuilder3.instance;
                LongList longList = intFeatureMessage.values;
                // A list that can't be changed is swapped for a mutable copy before the values are
                // added.
                if (!longList.isModifiable()) {
                    intFeatureMessage.values = GeneratedMessageLite.mutableCopy(longList);
                }
                ProtoLists.addAll(arrayList, intFeatureMessage.values);
                String tag2 = FeatureKeys.TAG;
                String genericFeatureName2 = (String) FeatureKeys.GENERIC_FEATURE_NAMES.get(str2);
                if (genericFeatureName2 == null) {
                    return null;
                }
                MessageBuilder createBuilder4 = FeatureMessage.DEFAULT_INSTANCE.createBuilder();
                createBuilder4.makeMutable();
                FeatureMessage featureSpec2 = (FeatureMessage) createBuilder4.instance;
                IntListProto builtIntFeatures = (IntListProto) createBuilder3.build();
                builtIntFeatures.getClass();
                featureSpec2.value = builtIntFeatures;
                featureSpec2.valueCase = 3;
                return new AppUsagePair(genericFeatureName2, createBuilder4.build());
            case 12:
                TrainerEvent trainerEvent = (TrainerEvent) obj;
                ((LoggingApi) RemainingTimeCnnModelEvaluatorRegister.LOGGER.atInfo()
                        .withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelEvaluatorRegister", "registerTrainer$<anonymous>", 53, "RemainingTimeCnnModelEvaluatorRegister.kt"))
                        .log("registerTrainer: Scheduling a personalize eval task succeeded");
                return Unit.INSTANCE;
            case 13:
                TrainerOutput trainerOutput = (TrainerOutput) obj;
                ((LoggingApi) RemainingTimeCnnModelTrainerRegister.LOGGER.atInfo()
                        .withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelTrainerRegister", "registerTrainer$<anonymous>", 83, "RemainingTimeCnnModelTrainerRegister.kt"))
                        .log("registerTrainer: Scheduling a local computation task succeeded");
                return Unit.INSTANCE;
            case 14:
                // Gives the first column of the first row as a Long, or 0L when the cursor has no
                // rows.
                Cursor cursor = (Cursor) obj;
                PowerDataStore powerDataStore = PowerDataStore.INSTANCE;
                cursor.getClass();
                if (cursor.moveToFirst()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return 0L;
            case 15:
                BatteryEventType batteryEventType = (BatteryEventType) obj;
                PowerDataStore powerDataStore2 = PowerDataStore.INSTANCE;
                batteryEventType.getClass();
                // The event type becomes the decimal text of its numeric value.
                return String.valueOf(batteryEventType.value);
            case 16:
                Cursor cursor2 = (Cursor) obj;
                PowerDataStore powerDataStore3 = PowerDataStore.INSTANCE;
                cursor2.getClass();
                MessageBuilder createBuilder5 = BatterySample.DEFAULT_INSTANCE.createBuilder();
                createBuilder5.getClass();
                int columnIndex = cursor2.getColumnIndex("timestamp");
                // A missing timestamp column throws InvalidParameterException naming that column,
                // rather than reading index -1.
                if (columnIndex < 0) {
                    throw new InvalidParameterException("timestamp");
                }
                long j2 = cursor2.getLong(columnIndex);
                createBuilder5.makeMutable();
                BatterySample batterySample = (BatterySample) createBuilder5.instance;
                // Each field set also sets its presence bit in bitField0: 1 for the timestamp, 2
                // for the event type, 4 for the battery level, so a full sample has bits 7.
                batterySample.bitField0 |= 1;
                batterySample.timestampMillis = j2;
                BatteryEventType fromValue = BatteryEventType.forNumber(PowerDataStore.getIntColumn(cursor2, "batteryEventType"));
                // If forNumber yields null for an unknown number, this check throws
                // NullPointerException and no sample is built.
                fromValue.getClass();
                createBuilder5.makeMutable();
                BatterySample batterySample2 = (BatterySample) createBuilder5.instance;
                batterySample2.batteryEventType = fromValue.value;
                batterySample2.bitField0 |= 2;
                int intColumn = PowerDataStore.getIntColumn(cursor2, "batteryLevel");
                createBuilder5.makeMutable();
                BatterySample batterySample3 = (BatterySample) createBuilder5.instance;
                batterySample3.bitField0 |= 4;
                batterySample3.batteryLevel = intColumn;
                GeneratedMessageLite build = createBuilder5.build();
                build.getClass();
                return (BatterySample) build;
            case 17:
                Cursor cursor3 = (Cursor) obj;
                PowerDataStore powerDataStore4 = PowerDataStore.INSTANCE;
                cursor3.getClass();
                int columnIndex2 = cursor3.getColumnIndex("batteryUsageSlot");
                // A missing batteryUsageSlot column throws InvalidParameterException; a present
                // but empty value gives the default AppUsageEvent without parsing.
                if (columnIndex2 >= 0) {
                    String string = cursor3.getString(columnIndex2);
                    string.getClass();
                    if (string.length() == 0) {
                        return AppUsageEvent.DEFAULT_INSTANCE;
                    }
                    try {
                        // The column holds Base64 text of a serialized AppUsageEvent, decoded with
                        // flag 0 and parsed by the default instance's parser. Text that is not
                        // valid Base64 makes decode throw IllegalArgumentException, which the
                        // catch below does not cover.
                        Object parseFrom = AppUsageEvent.DEFAULT_INSTANCE.parser().parseFrom(Base64.decode(string, 0));
                        // A parse result that is not a MessageLite falls back to the default
                        // instance.
                        MessageLite message = parseFrom instanceof MessageLite ? (MessageLite) parseFrom : null;
                        if (message != null) {
                            return (AppUsageEvent) message;
                        }
                        return AppUsageEvent.DEFAULT_INSTANCE;
                    } catch (InvalidProtocolBufferException e) {
                        ((LoggingApi) PowerDataStore.LOGGER.atWarning()
                                .withInjectedLogSite("com/google/android/apps/turbo/common/utils/SettingsDatabaseUtils", "parseProtoFromString", 216, "SettingsDatabaseUtils.kt"))
                                .log("Failed to deserialize proto class", e);
                        // Bytes that fail to parse are logged and replaced by the default
                        // instance, so a bad row does not stop the read.
                        return AppUsageEvent.DEFAULT_INSTANCE;
                    }
                } else {
                    throw new InvalidParameterException("batteryUsageSlot");
                }
            case 18:
                // The query selects ten stored columns and four constant 0 columns, so that each
                // row fills all fourteen ChargeSession constructor arguments.
                SqlStatement query = ((SqliteDatabase) obj).query("SELECT start_timestamp, completed, battery_level_start, battery_level_end, charge_duration, adapter_type, adapter_max_current_ua, adapter_max_voltage_uv, prediction_attempted, prediction_duration, 0 AS csi_flags , 0 AS effective_charging_time, 0 AS battery_min_temperature , 0 AS battery_max_temperature FROM charge_sessions");
                try {
                    ArrayList arrayList2 = new ArrayList();
                    while (true) {
                        // step returns false after the last row, which ends the loop; an empty
                        // table gives an empty list.
                        if (!query.step()) {
                            break;
                        }
                        Instant ofEpochMilli = Instant.ofEpochMilli(query.getLong(0));
                        boolean z = true;
                        // Any non-zero completed value counts as true; the same holds for
                        // prediction_attempted at index 8.
                        if (((int) query.getLong(1)) == 0) {
                            z = false;
                        }
                        // The nullable columns 3, 4 and 9 become empty Optionals when NULL.
                        // Columns 10 to 13 are the constant 0, so they always give
                        // OptionalInt.of(0).
                        arrayList2.add(new ChargeSession(ofEpochMilli, z, (int) query.getLong(2), OptionalConverters.toOptionalInt(query.isNull(3) ? null : Integer.valueOf((int) query.getLong(3))), OptionalConverters.toOptional(query.isNull(4) ? null : Long.valueOf(query.getLong(4))), (int) query.getLong(5), (int) query.getLong(6), (int) query.getLong(7), ((int) query.getLong(8)) != 0, OptionalConverters.toOptional(query.isNull(9) ? null : Long.valueOf(query.getLong(9))), OptionalConverters.toOptionalInt(query.isNull(10) ? null : Integer.valueOf((int) query.getLong(10))), OptionalConverters.toOptionalInt(query.isNull(11) ? null : Integer.valueOf((int) query.getLong(11))), OptionalConverters.toOptionalInt(query.isNull(12) ? null : Integer.valueOf((int) query.getLong(12))), OptionalConverters.toOptionalInt(query.isNull(13) ? null : Integer.valueOf((int) query.getLong(13)))));
                    }
                    return arrayList2;
                } finally {
                    // The statement is closed in finally, so it is released even when reading a
                    // row throws.
                    query.close();
                }
      }
      // Case numbers with no case here, such as 19, give null.
      return null;
    }
  } // end of the moved members
}
