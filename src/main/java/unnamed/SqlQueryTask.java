/*
 * One Function1 whose behaviour is fixed by an integer opcode given at construction, with the arg
 * field as that behaviour's input: an SQL string, a callback, a Context, an Instant, a map or a
 * status value. Most branches take a Database, compile a statement, bind arg if needed, step it,
 * map the row or rows to a result, and close the statement in a finally block. Cases 0 through 19
 * are explicit; every other opcode, negative ones included, runs the default
 * distribution_summaries lookup. The opcode and the type of arg must agree, or invoke fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.google.android.apps.turbo.adaptiveplatform.impulse.ImpulseClientService;
import com.google.android.apps.turbo.deadline.library.DeadlineUpdateJobService;

import dagger.internal.Provider;
import java.time.Instant;

import java.util.ArrayList;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SqlQueryTask implements Function1 {
    /**
     * Chooses the switch branch in invoke; set once and never changed.
     */
    private final int opcode;
    /**
     * Input for the chosen branch; its required type depends on opcode, and it is only checked by
     * the cast inside invoke.
     */
    public final Object arg;

    /**
     * Stores the SystemIdInfo query; the overloads below differ only in an unused array parameter
     * whose type selects which fixed SQL text becomes arg.
     */
    public SqlQueryTask(int opcode) {
        this.opcode = opcode;
        arg = "SELECT DISTINCT work_spec_id FROM SystemIdInfo";
    }

    public SqlQueryTask(int opcode, float[] floats) {
        this.opcode = opcode;
        arg = "SELECT * FROM workspec WHERE state=1";
    }

    public SqlQueryTask(int opcode, int[] ints) {
        this.opcode = opcode;
        arg = "SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1";
    }

    public SqlQueryTask(int opcode, byte[] bytes) {
        this.opcode = opcode;
        arg = "DELETE FROM WorkProgress";
    }

    public SqlQueryTask(int opcode, short[] shorts) {
        this.opcode = opcode;
        arg = "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)";
    }

    public SqlQueryTask(int opcode, boolean[] bools) {
        this.opcode = opcode;
        arg = "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
    }

    public SqlQueryTask(int opcode, char[] chars) {
        this.opcode = opcode;
        arg = "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1";
    }

    /**
     * Two-dimensional byte array overload, again only selecting the SQL text; the array is never
     * read.
     */
    public SqlQueryTask(int opcode, byte[][] byteRows) {
        this.opcode = opcode;
        arg = "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 AND LENGTH(content_uri_triggers)<>0 ORDER BY last_enqueue_time";
    }

    /**
     * General form that stores any object, so the caller must pick an opcode whose branch casts
     * arg to that object's type.
     */
    public SqlQueryTask(Object arg, int opcode) {
        this.opcode = opcode;
        this.arg = arg;
    }

    /**
     * obj is the per-call input, most often an open Database; the type of the return value varies
     * by opcode, from Unit or null to lists, numbers, booleans, pairs and row objects.
     */
    @Override
    public final Object invoke(Object obj) {
        Event event;

        switch (opcode) {
            case 0:
                // getClass() calls in these branches act as null checks, throwing
                // NullPointerException for a null input before any work is done.
                event = (Event) obj;
                event.getClass();
                ((ConnectionManager) arg).lastEvent = event;
                return Unit.INSTANCE;
            case 1:
                // Identity comparison: an equal but distinct object still prints through
                // String.valueOf, and a null obj prints "null" unless arg is also null, in which
                // case the result is "(this)".
                return obj == arg ? "(this)" : String.valueOf(obj);
            case 2:
                ((Database) obj).getClass();
                // The database is only null-checked; the stored Function0 runs and its result is
                // returned as is.
                return ((Function0) arg).invoke();
            case 3:
                Database database3 = (Database) obj;
                database3.getClass();
                // arg is the SQL text; every row is read and column 0 is collected as a String, so
                // no rows gives an empty list.
                SqlStatement statement3 = database3.compileStatement((String) arg);
                try {
                    ArrayList<String> list = new ArrayList<>();
                    while (statement3.step()) {
                        list.add(statement3.getString(0));
                    }
                    return list;
                } finally {
                    statement3.close();
                }
            case 4:
                Database database4 = (Database) obj;
                database4.getClass();
                SqlStatement statement4 = database4.compileStatement((String) arg);
                try {
                    // Steps once and ignores any row produced, which suits statements run for
                    // their effect.
                    statement4.step();
                    return Unit.INSTANCE;
                } finally {
                    statement4.close();
                }
            case 5:
                Database database5 = (Database) obj;
                // Cases 5, 9 and 10 behave identically, passing arg as SQL to
                // OperationalState.queryWorkSpecs.
                return OperationalState.queryWorkSpecs((String) arg, database5);
            case 6:
                Database database6 = (Database) obj;
                database6.getClass();
                SqlStatement statement6 = database6.compileStatement((String) arg);
                try {
                    // First column of the first row, narrowed from long to int, or 0 when there is
                    // no row; a value of 4294967297 would wrap to 1.
                    return statement6.step() ? (int) statement6.getLong(0) : 0;
                } finally {
                    statement6.close();
                }
            case 7:
                Database database7 = (Database) obj;
                database7.getClass();
                SqlStatement statement7 = database7.compileStatement((String) arg);
                try {
                    // True only when a row exists and its first column, narrowed to int, is
                    // non-zero; because of the narrowing, 4294967296 reads as false.
                    return statement7.step() && ((int) statement7.getLong(0)) != 0;
                } finally {
                    statement7.close();
                }
            case 8:
                Database database8 = (Database) obj;
                database8.getClass();
                SqlStatement statement8 = database8.compileStatement((String) arg);
                try {
                    statement8.step();
                    // Runs the statement once, then returns what ChangeCounter.countChanges
                    // reports for the same database, before the statement is closed.
                    return ChangeCounter.countChanges(database8);
                } finally {
                    statement8.close();
                }
            case 9:
                Database database9 = (Database) obj;
                return OperationalState.queryWorkSpecs((String) arg, database9);
            case 10:
                Database database10 = (Database) obj;
                return OperationalState.queryWorkSpecs((String) arg, database10);
            case 11:
                SqlStatement statement11 = ((Database) obj).compileStatement("SELECT * FROM TopActivityData WHERE topActivityName = ?");
                try {
                    // Binds arg to the single placeholder, which is 1-based, so only rows for that
                    // activity name match.
                    statement11.bindString(1, ((String) this.arg));
                    // Column positions are looked up by name before stepping, so the mapping does
                    // not depend on the table's column order.
                    int columnIndex11 = ChangeCounter.getColumnIndex(statement11, "id");
                    int columnIndex12 = ChangeCounter.getColumnIndex(statement11, "topActivityName");
                    int columnIndex13 = ChangeCounter.getColumnIndex(statement11, "packageName");
                    int columnIndex14 = ChangeCounter.getColumnIndex(statement11, "normalTemperatureCount");
                    int columnIndex15 = ChangeCounter.getColumnIndex(statement11, "highTemperatureCount");
                    int columnIndex16 = ChangeCounter.getColumnIndex(statement11, "timestampMs");
                    // Only the first matching row is mapped; the two counts are narrowed to int,
                    // and no match returns null.
                    if (statement11.step()) {
                        long uid = statement11.getLong(columnIndex11);
                        String _tmpTopActivityName = statement11.getString(columnIndex12);
                        String _tmpPackageName = statement11.getString(columnIndex13);
                        int _tmpNormalTemperatureCount = (int) statement11.getLong(columnIndex14);
                        int _tmpHighTemperatureCount = (int) statement11.getLong(columnIndex15);
                        long timestampMs = statement11.getLong(columnIndex16);
                        return new TopActivityData(uid, _tmpTopActivityName, _tmpPackageName, _tmpNormalTemperatureCount, _tmpHighTemperatureCount, timestampMs);
                    }

                    return null;
                } finally {
                    statement11.close();
                }
            case 12:
                ImpulseRequestList impulseRequestList = (ImpulseRequestList) obj;
                impulseRequestList.getClass();
                ((LoggingApi) ImpulseClientService.logger.atFiner().withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseClientService", "onPixelStateChangeCallback$lambda$0", 43, "ImpulseClientService.kt")).log("Turbo Impulse client onPixelStateChange");
                // arg must be the ImpulseClientService itself, used both as a Context for
                // preferences and for its injected fields.
                Context context = (Context) this.arg;
                ImpulseClientService impulseClientService = (ImpulseClientService) context;
                TimeSource timeSource = impulseClientService.timeSource;

                if (timeSource == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeSource");
                    timeSource = null;
                }

                // The callback time is recorded before the flag check, so it is saved even when
                // the adaptive thermal feature is off.
                long epochMilli = timeSource.now().toEpochMilli();
                SharedPreferences dumpPrefs = AdaptivePlatformUtils.getDumpPreferences(context);
                SharedPreferences.Editor editor = dumpPrefs.edit();
                editor.getClass();
                editor.putLong("key_last_impulse_pixel_state_change_callback_time_ms", epochMilli);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so this branch does not block on storage.
                editor.apply();

                if (AdaptiveThermalFlagsHolder.isAdaptiveThermalEnabled()) {
                    Provider impulseClient = impulseClientService.impulseClient;
                    if (impulseClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("predictionManagerProvider");
                        impulseClient = null;
                    }
                    ActionRunner actionRunner = ((ImpulseStateProviderFactory) impulseClient).get();

                    CoroutineScope uncompletedCoroutine = actionRunner.scope;
                    TransactionBodyBlock property = new TransactionBodyBlock(actionRunner, impulseRequestList, null, 5);
                    // Launches the request list into the action runner's scope and returns Unit at
                    // once, without waiting for the launched work to finish.
                    BuildersKt.launch(uncompletedCoroutine, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, property);
                }
                return Unit.INSTANCE;
            case 13:
                Cursor cursor = (Cursor) obj;
                SettingsDatabaseUtils settingsDatabaseUtils = SettingsDatabaseUtils.INSTANCE;
                cursor.getClass();
                ArrayList<Object> arrayList = new ArrayList<>();
                // Starts from the cursor's current position, so a fresh cursor yields one mapped
                // element per row; the cursor is not closed here.
                while (cursor.moveToNext()) {
                    arrayList.add(((Function1) this.arg).invoke(cursor));
                }
                return arrayList;
            case 14:
                SqlStatement statement14 = ((Database) obj).compileStatement("DELETE FROM charge_sessions WHERE start_timestamp <= ?");
                try {
                    // Deletes sessions whose start is at or before arg in epoch milliseconds; an
                    // arg of 1000 ms removes rows with start_timestamp up to and including 1000.
                    statement14.bindLong(1, ((Instant) arg).toEpochMilli());
                    statement14.step();
                    return null;
                } finally {
                    statement14.close();
                }
            case 15:
                // Returns relaxation rows at or after arg, newest first, as a list that is empty
                // when none match.
                SqlStatement statement15 = ((Database) obj).compileStatement("SELECT * FROM relaxation_data WHERE timestamp >= ? ORDER BY timestamp DESC");
                try {
                    statement15.bindLong(1, ((Instant) arg).toEpochMilli());
                    int columnIndex18 = ChangeCounter.getColumnIndex(statement15, "timestamp");
                    int columnIndex19 = ChangeCounter.getColumnIndex(statement15, "dPAcc");
                    int columnIndex20 = ChangeCounter.getColumnIndex(statement15, "fStat");
                    int columnIndex21 = ChangeCounter.getColumnIndex(statement15, "fullCapNom");
                    int columnIndex22 = ChangeCounter.getColumnIndex(statement15, "fullCapRep");
                    int columnIndex23 = ChangeCounter.getColumnIndex(statement15, "dQAcc");
                    int columnIndex24 = ChangeCounter.getColumnIndex(statement15, "coulombCount");
                    int columnIndex25 = ChangeCounter.getColumnIndex(statement15, "repSoc");
                    int columnIndex26 = ChangeCounter.getColumnIndex(statement15, "mixSoc");
                    int columnIndex27 = ChangeCounter.getColumnIndex(statement15, "vfSoc");
                    int columnIndex28 = ChangeCounter.getColumnIndex(statement15, "avgVCellSoc");
                    int columnIndex29 = ChangeCounter.getColumnIndex(statement15, "vCellSoc");
                    int columnIndex30 = ChangeCounter.getColumnIndex(statement15, "vfOcvSoc");
                    int columnIndex31 = ChangeCounter.getColumnIndex(statement15, "avgTa");
                    int columnIndex32 = ChangeCounter.getColumnIndex(statement15, "temp");
                    int columnIndex33 = ChangeCounter.getColumnIndex(statement15, "vCell");
                    int columnIndex34 = ChangeCounter.getColumnIndex(statement15, "avgVCell");
                    int columnIndex35 = ChangeCounter.getColumnIndex(statement15, "vfOcv");
                    int columnIndex36 = ChangeCounter.getColumnIndex(statement15, "rComp0");
                    int columnIndex37 = ChangeCounter.getColumnIndex(statement15, "tempCo");
                    int columnIndex38 = ChangeCounter.getColumnIndex(statement15, "evt");
                    ArrayList<RelaxationData> arrayList2 = new ArrayList<>();

                    while (statement15.step()) {
                        // Each row's timestamp is turned back into an Instant; the remaining
                        // fields are read as doubles, except the first two and last three, which
                        // are narrowed to int.
                        arrayList2.add(RelaxationData.create(Instant.ofEpochMilli(statement15.getLong(columnIndex18)), (int) statement15.getLong(columnIndex19), (int) statement15.getLong(columnIndex20), statement15.getDouble(columnIndex21), statement15.getDouble(columnIndex22), statement15.getDouble(columnIndex23), statement15.getDouble(columnIndex24), statement15.getDouble(columnIndex25), statement15.getDouble(columnIndex26), statement15.getDouble(columnIndex27), statement15.getDouble(columnIndex28), statement15.getDouble(columnIndex29), statement15.getDouble(columnIndex30), statement15.getDouble(columnIndex31), statement15.getDouble(columnIndex32), statement15.getDouble(columnIndex33), statement15.getDouble(columnIndex34), statement15.getDouble(columnIndex35), (int) statement15.getLong(columnIndex36), (int) statement15.getLong(columnIndex37), (int) statement15.getLong(columnIndex38)));
                    }

                    return arrayList2;
                } finally {
                    statement15.close();
                }
            case 16:
                Integer num = (Integer) obj;
                // A null or 0 reading counts as not connected and any other value as connected, so
                // 2 gives true and null gives false.
                boolean hasUsbConnection = (num != null && num.intValue() != 0);
                Context con5 = (Context) this.arg;
                ((LoggingApi) ((LoggingApi) CarConnectionObserver.LOG.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/CarConnectionObserver", "carConnectionTransformation", 71, "CarConnectionObserver.java")).log("The car connection changed!");
                CarConnectionObserver.storeIsCarConnected(con5, Boolean.valueOf(hasUsbConnection));
                // The state is stored every time, but a deadline update is queued only when
                // connected.
                if (hasUsbConnection) {
                    DeadlineUpdateJobService.enqueueForIntent(con5, new Intent("CarConnectionIntent"));
                }
                return hasUsbConnection;
            case 17:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String str = (String) entry.getKey();
                Object[] objArr = (Object[]) entry.getValue();
                // arg maps names to indexes; the entry's key is looked up there and its value
                // array is passed through untouched.
                Integer index2 = (Integer) ((Map) this.arg).get(str);
                // A key missing from the map yields null, so callers can drop such entries; with a
                // map of "a" to 0, the entry ("a", values) gives Pair(0, values).
                if (index2 != null) {
                    return new Pair((int) index2, objArr);
                }
                return null;
            case 18:
                // The statement has no WHERE clause, so every anomaly_status row takes the
                // status's numeric value.
                SqlStatement statement18 = ((Database) obj).compileStatement("UPDATE anomaly_status SET anomaly_state = ?");
                try {
                    int marker = ColumnTypeConverter.ZERO;
                    IssueStatus anomalyStatus = (IssueStatus) arg;
                    statement18.bindLong(1, anomalyStatus.value);
                    statement18.step();
                    return null;
                } finally {
                    statement18.close();
                }
            case 19:
                SqlStatement statement19 = ((Database) obj).compileStatement("SELECT COUNT(*) FROM anomaly_status WHERE anomaly_state = ?");
                try {
                    int marker = ColumnTypeConverter.ZERO;
                    IssueStatus anomalyStatus = (IssueStatus) arg;
                    statement19.bindLong(1, anomalyStatus.value);
                    // Number of rows holding that status value, or 0 if the count query returns no
                    // row.
                    return statement19.step() ? (int) statement19.getLong(0) : 0;
                } finally {
                    statement19.close();
                }
            // Reached for any opcode other than 0 through 19; arg must be a StatType whose numeric
            // value selects the summary.
            default:
                SqlStatement statement = ((Database) obj).compileStatement("SELECT * FROM distribution_summaries WHERE stat_type = ?");
                try {
                    int marker = ColumnTypeConverter.ZERO;
                    StatType value = (StatType) arg;
                    statement.bindLong(1, value.value);
                    int columnIndex6 = ChangeCounter.getColumnIndex(statement, "stat_type");
                    int columnIndex7 = ChangeCounter.getColumnIndex(statement, "last_value");
                    int columnIndex8 = ChangeCounter.getColumnIndex(statement, "update_timestamp");
                    int columnIndex9 = ChangeCounter.getColumnIndex(statement, "value_count");
                    int columnIndex10 = ChangeCounter.getColumnIndex(statement, "value_sum");
                    int columnIndex11 = ChangeCounter.getColumnIndex(statement, "min_value");
                    int columnIndex12 = ChangeCounter.getColumnIndex(statement, "min2_value");
                    int columnIndex13 = ChangeCounter.getColumnIndex(statement, "max2_value");
                    int columnIndex14 = ChangeCounter.getColumnIndex(statement, "max_value");
                    if (statement.step()) {
                        // The stored number is mapped back through StatType.fromValue and the
                        // update time through Instant.ofEpochMilli; only the first row is used.
                        StatType type = StatType.fromValue((int) statement.getLong(columnIndex6));
                        long lastValue = statement.getLong(columnIndex7);
                        Instant lastUpdateTime = Instant.ofEpochMilli(statement.getLong(columnIndex8));
                        long valueCount = statement.getLong(columnIndex9);
                        long valueSum = statement.getLong(columnIndex10);
                        long minValue = statement.getLong(columnIndex11);
                        long min2Value = statement.getLong(columnIndex12);
                        long max2Value = statement.getLong(columnIndex13);
                        long maxValue = statement.getLong(columnIndex14);
                        return new StatSummary(type, lastValue, lastUpdateTime, valueCount, valueSum, minValue, min2Value, max2Value, maxValue);
                    }
                    // No summary stored for this stat type gives null.
                    return null;
                } finally {
                    statement.close();
                }
        }
    }

    // Named only by kind 0, which no caller builds: it keeps the last event it was given. Event is
    // this file's class of that name.

    public interface Event {
    }

    public static final class ConnectionManager {
        public Event lastEvent;
    }
}
