/*
 * Maps one input object to one result, with the branch fixed by the variant given to the
 * constructor. The branches fall into three groups. Some test or format a single value: they step
 * a statement, render a map entry or label a work spec. Some take a Database, compile a fixed SQL
 * statement, read the rows by column name and close the statement in a finally block. The rest
 * turn one or two time or power fields of a BatteryUsageRecord into a Duration or a
 * ComparableDoubleB. The caller must pass the type that the chosen branch casts to, or a
 * ClassCastException follows.
 */
package unnamed;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

/**
 * Implementing Function1 lets one instance stand wherever a one-argument function is expected;
 * TaskSuspendLambda passes variant 6 as the block of a database transaction.
 */
public final class DaoQueries implements Function1 {
    /**
     * Set once in the constructor and never changed, so each instance always runs the same branch.
     */
    private final int variant;

    public DaoQueries(int n) {
        variant = n;
    }

    @Override
    public final Object invoke(Object object) {
        // Variants 0 to 19 but 1, 2 and 5 each have their own branch. Any other value, including a negative one,
        // falls to the default branch, which expects a BatteryUsageRecord.
        switch (variant) {
            case 0: {
                SqlStatement stmt = (SqlStatement) object;
                // getClass here only forces a NullPointerException on a null input before step
                // runs; the same call plays that role in the other branches.
                stmt.getClass();
                // The boolean from step is boxed to satisfy the Object return type.
                return stmt.step();
            }
            case 3: {
                Map.Entry<String, Object> entry = (Map.Entry<String, Object>) object;
                // Static field read; the value is unused.
                WorkDataRecord workData = WorkDataRecord.DEFAULT;
                entry.getClass();
                String key = entry.getKey();
                Object value = entry.getValue();
                StringBuilder builder = new StringBuilder();
                // For example, key "tags" with a String array {"a", "b"} gives "tags : [a, b]"; a
                // null value is appended as "null" by StringBuilder.
                builder.append(key).append(" : ");
                // Only reference arrays match; a primitive array such as int[] is not an Object[]
                // and is appended through its default toString.
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                    value.getClass();
                }
                return builder.append(value).toString();
            }
            case 4: {
                WorkSpec key = (WorkSpec) object;
                key.getClass();
                boolean isPeriodic = key.isPeriodic();
                // A periodic spec gives "Periodic", and any other spec gives "OneTime".
                if (!isPeriodic) {
                    return "OneTime";
                }
                return "Periodic";
            }
            case 6: {
                Database db = (Database) object;
                // Rows come newest first, and the single placeholder caps how many are returned.
                SqlStatement stmt = db.compileStatement("SELECT * FROM DeviceHealthLeversEvent ORDER BY timestampMs DESC LIMIT ?");
                try {
                    // Binds 50 to the first and only placeholder (indexes start at 1), so at most
                    // 50 events come back.
                    stmt.bindLong(1, 50L);
                    // Each index is looked up once by column name, before any row is stepped, and
                    // is then reused for every row.
                    int idIndex = ChangeCounter.columnIndex(stmt, "id");
                    int sourceIndex = ChangeCounter.columnIndex(stmt, "source");
                    int leverIndex = ChangeCounter.columnIndex(stmt, "lever");
                    int enabledIndex = ChangeCounter.columnIndex(stmt, "enabled");
                    int timestampIndex = ChangeCounter.columnIndex(stmt, "timestampMs");
                    List<DeviceHealthLeversEventEntity> result = new ArrayList<>();
                    // Each step advances one row, and the loop ends when step returns false; an
                    // empty table yields an empty list, not null.
                    while (stmt.step()) {
                        long id = stmt.getLong(idIndex);
                        // The narrowing cast keeps only the low 32 bits of the stored integer.
                        int source = (int) stmt.getLong(sourceIndex);
                        int lever = (int) stmt.getLong(leverIndex);
                        // A stored 1 gives true and 0 gives false; the int cast means only the low
                        // 32 bits are tested.
                        boolean enabled = (int) stmt.getLong(enabledIndex) != 0;
                        long timestamp = stmt.getLong(timestampIndex);
                        result.add(new DeviceHealthLeversEventEntity(id, source, lever, enabled, timestamp));
                    }
                    return result;
                } finally {
                    // Runs whether the loop finishes, a read throws or the list is returned, so
                    // the compiled statement is always released.
                    stmt.close();
                }
            }
            case 7: {
                // No LIMIT and ascending order, so the whole table is returned oldest first.
                SqlStatement stmt = ((Database) object).compileStatement("SELECT * FROM Temperature ORDER BY timestamp");
                try {
                    int idIndex = ChangeCounter.columnIndex(stmt, "id");
                    int timestampIndex = ChangeCounter.columnIndex(stmt, "timestamp");
                    int tempIndex = ChangeCounter.columnIndex(stmt, "temperatureCelsius");
                    List<Temperature> result = new ArrayList<>();
                    while (stmt.step()) {
                        long id = stmt.getLong(idIndex);
                        long timestamp = stmt.getLong(timestampIndex);
                        // The double is narrowed to float, so a stored 36.6 comes back as the
                        // nearest float value.
                        float temp = (float) stmt.getDouble(tempIndex);
                        result.add(new Temperature(id, timestamp, temp));
                    }
                    return result;
                } finally {
                    stmt.close();
                }
            }
            case 8: {
                // Several rows may share the latest timestamp; only the first one stepped is
                // returned, and which one that is stays unspecified without an ORDER BY.
                SqlStatement stmt = ((Database) object).compileStatement(
                    "SELECT * FROM Temperature WHERE timestamp = (SELECT MAX(timestamp) FROM Temperature)");
                try {
                    int idIndex = ChangeCounter.columnIndex(stmt, "id");
                    int timestampIndex = ChangeCounter.columnIndex(stmt, "timestamp");
                    int tempIndex = ChangeCounter.columnIndex(stmt, "temperatureCelsius");
                    if (stmt.step()) {
                        long id = stmt.getLong(idIndex);
                        long timestamp = stmt.getLong(timestampIndex);
                        float temp = (float) stmt.getDouble(tempIndex);
                        return new Temperature(id, timestamp, temp);
                    }
                    // On an empty table MAX yields NULL, and the equality matches no row, so the
                    // result is null.
                    return null;
                } finally {
                    stmt.close();
                }
            }
            case 9: {
                SqlStatement stmt = ((Database) object).compileStatement("DELETE FROM ThermalEventHistory");
                try {
                    // A single step executes the DELETE, and Unit stands for the lack of a useful
                    // value.
                    stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            case 10: {
                SqlStatement stmt = ((Database) object).compileStatement("DELETE FROM ThermalTierHistory");
                try {
                    stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            case 11: {
                // Picks the latest row by startTimestamp, with the same tie and empty-table rules
                // as variant 8.
                SqlStatement stmt = ((Database) object).compileStatement(
                    "SELECT * FROM ThermalTierHistory WHERE startTimestamp = (SELECT MAX(startTimestamp) FROM ThermalTierHistory)");
                try {
                    int idIndex = ChangeCounter.columnIndex(stmt, "id");
                    int startIndex = ChangeCounter.columnIndex(stmt, "startTimestamp");
                    int tierIndex = ChangeCounter.columnIndex(stmt, "thermalTier");
                    int tempIndex = ChangeCounter.columnIndex(stmt, "temperatureCelsius");
                    if (stmt.step()) {
                        long id = stmt.getLong(idIndex);
                        long startTimestamp = stmt.getLong(startIndex);
                        // The tier is narrowed from the stored long to an int.
                        int tier = (int) stmt.getLong(tierIndex);
                        float temp = (float) stmt.getDouble(tempIndex);
                        return new ThermalTierHistory(id, startTimestamp, tier, temp);
                    }
                    return null;
                } finally {
                    stmt.close();
                }
            }
            case 12: {
                SqlStatement stmt = ((Database) object).compileStatement("DELETE FROM TopActivityData");
                try {
                    stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            case 13: {
                // Reads the most recent brightness detection; it returns null when the table is
                // empty.
                SqlStatement stmt = ((Database) object).compileStatement(
                    "SELECT * FROM BrightnessDetectionResult WHERE timestamp = (SELECT MAX(timestamp) FROM BrightnessDetectionResult)");
                try {
                    int idIndex = ChangeCounter.columnIndex(stmt, "id");
                    int timestampIndex = ChangeCounter.columnIndex(stmt, "timestamp");
                    int drainIndex = ChangeCounter.columnIndex(stmt, "displayDrainRate");
                    int brightnessIndex = ChangeCounter.columnIndex(stmt, "brightnessSettings");
                    int adaptiveIndex = ChangeCounter.columnIndex(stmt, "adaptiveBrightnessEnabled");
                    int anomalyIndex = ChangeCounter.columnIndex(stmt, "anomalyState");
                    if (stmt.step()) {
                        long id = stmt.getLong(idIndex);
                        long timestamp = stmt.getLong(timestampIndex);
                        double drain = stmt.getDouble(drainIndex);
                        // brightnessSettings is read as a double, not as an integer level.
                        double brightness = stmt.getDouble(brightnessIndex);
                        boolean adaptive = (int) stmt.getLong(adaptiveIndex) != 0;
                        // Both flags use the nonzero test, so any stored value other than 0 in the
                        // low 32 bits reads as true.
                        boolean anomaly = (int) stmt.getLong(anomalyIndex) != 0;
                        return new BrightnessDetectionResult(id, timestamp, drain, brightness, adaptive, anomaly);
                    }
                    return null;
                } finally {
                    stmt.close();
                }
            }
            case 14: {
                // Reads the most recent screen-timeout detection under the same latest-row rule.
                SqlStatement stmt = ((Database) object).compileStatement(
                    "SELECT * FROM ScreenTimeoutDetectionResult WHERE timestamp = (SELECT MAX(timestamp) FROM ScreenTimeoutDetectionResult)");
                try {
                    int idIndex = ChangeCounter.columnIndex(stmt, "id");
                    int timestampIndex = ChangeCounter.columnIndex(stmt, "timestamp");
                    int drainIndex = ChangeCounter.columnIndex(stmt, "displayDrainRate");
                    int timeoutIndex = ChangeCounter.columnIndex(stmt, "screenTimeoutSettings");
                    int anomalyIndex = ChangeCounter.columnIndex(stmt, "anomalyState");
                    if (stmt.step()) {
                        long id = stmt.getLong(idIndex);
                        long timestamp = stmt.getLong(timestampIndex);
                        double drain = stmt.getDouble(drainIndex);
                        // The timeout setting is returned as the raw stored long, with no unit
                        // conversion.
                        long timeout = stmt.getLong(timeoutIndex);
                        boolean anomaly = (int) stmt.getLong(anomalyIndex) != 0;
                        return new ScreenTimeoutDetectionResult(id, timestamp, drain, timeout, anomaly);
                    }
                    return null;
                } finally {
                    stmt.close();
                }
            }
            case 15: {
                BatteryUsageRecord record = (BatteryUsageRecord) object;
                record.getClass();
                // For example, a foreground service time of 90000 gives PT1M30S.
                Duration duration = Duration.ofMillis(record.foregroundServiceUsageTime);
                duration.getClass();
                return duration;
            }
            case 16: {
                BatteryUsageRecord record = (BatteryUsageRecord) object;
                record.getClass();
                // The power value is passed to ComparableDoubleB unchanged.
                return new ComparableDoubleB(record.foregroundServiceUsageConsumePower);
            }
            case 17: {
                BatteryUsageRecord record = (BatteryUsageRecord) object;
                record.getClass();
                // For example, background 1000 plus foreground service 2000 gives 3000 ms.
                Duration duration = Duration.ofMillis(record.backgroundUsageTime + record.foregroundServiceUsageTime);
                duration.getClass();
                return duration;
            }
            case 18: {
                BatteryUsageRecord record = (BatteryUsageRecord) object;
                record.getClass();
                // The two doubles are summed first, for example 1.5 plus 2.25 gives 3.75.
                return new ComparableDoubleB(record.backgroundUsageConsumePower + record.foregroundServiceUsageConsumePower);
            }
            case 19: {
                BatteryUsageRecord record = (BatteryUsageRecord) object;
                record.getClass();
                // Only the foreground time is used here, without the background or service parts.
                Duration duration = Duration.ofMillis(record.foregroundUsageTime);
                duration.getClass();
                return duration;
            }
            // Handles variant 20 and any other value without a branch above.
            default: {
                BatteryUsageRecord record = (BatteryUsageRecord) object;
                record.getClass();
                // Only the foreground power is wrapped, mirroring variant 19's use of the
                // foreground time.
                return new ComparableDoubleB(record.foregroundUsageConsumePower);
            }
        }
    }
}
