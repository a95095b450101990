/*
 * Runs one of two read queries against a SQLite database passed to invoke, choosing the query by
 * the integer fixed at construction. With 19, it reads the newest charge_sessions row by
 * start_timestamp and turns it into a ChargeSession, or returns null when there is no row. With
 * any other value, it returns the table's row count as an Integer. Each branch opens a statement,
 * steps it at most once and closes it in a finally block, so the statement is released whether the
 * branch returns or throws.
 */
package unnamed;


import java.time.Instant;

import kotlin.jvm.functions.Function1;

public final class SwitchingMapper implements Function1 {
    /**
     * Read on every call; only 19 has its own branch, and every other value, including 0, runs the
     * count query.
     */
    private final int switching_field;

    public SwitchingMapper(int i) {
        this.switching_field = i;
    }

    // Each case is a separate function body, selected by the value passed to the constructor.
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SqliteDatabase, or the cast throws ClassCastException.
        switch (this.switching_field) {
            case 19:
                SqlStatement query2 = ((SqliteDatabase) obj).query("SELECT * FROM charge_sessions ORDER BY start_timestamp DESC LIMIT 1");
                try {
                    // Indexes are looked up by column name before stepping, so reads do not depend
                    // on the table's column order.
                    int columnIndex3 = TableInfoReader.getColumnIndex(query2, "start_timestamp");
                    int columnIndex4 = TableInfoReader.getColumnIndex(query2, "completed");
                    int columnIndex5 = TableInfoReader.getColumnIndex(query2, "battery_level_start");
                    int columnIndex6 = TableInfoReader.getColumnIndex(query2, "battery_level_end");
                    int columnIndex7 = TableInfoReader.getColumnIndex(query2, "charge_duration");
                    int columnIndex8 = TableInfoReader.getColumnIndex(query2, "adapter_type");
                    int columnIndex9 = TableInfoReader.getColumnIndex(query2, "adapter_max_current_ua");
                    int columnIndex10 = TableInfoReader.getColumnIndex(query2, "adapter_max_voltage_uv");
                    int columnIndex11 = TableInfoReader.getColumnIndex(query2, "prediction_attempted");
                    int columnIndex12 = TableInfoReader.getColumnIndex(query2, "prediction_duration");
                    int columnIndex13 = TableInfoReader.getColumnIndex(query2, "csi_flags");
                    int columnIndex14 = TableInfoReader.getColumnIndex(query2, "effective_charging_time");
                    int columnIndex15 = TableInfoReader.getColumnIndex(query2, "battery_min_temperature");
                    int columnIndex16 = TableInfoReader.getColumnIndex(query2, "battery_max_temperature");
                    // An empty table gives no row, so null is returned and the finally block still
                    // closes the statement.
                    if (!query2.step()) {
                        return null;
                    }
                    // The stored value is epoch milliseconds, for example 1500 becomes 1.5 seconds
                    // after the epoch.
                    Instant ofEpochMilli2 = Instant.ofEpochMilli(query2.getLong(columnIndex3));
                    boolean z2 = true;
                    // Flags are stored as integers: 0 is false and any other value is true.
                    if (((int) query2.getLong(columnIndex4)) == 0) {
                        z2 = false;
                    }
                    // Each nullable column is checked with isNull first, so a SQL NULL becomes an
                    // empty optional rather than 0, while the other integer columns are narrowed
                    // from long to int.
                    return new ChargeSession(ofEpochMilli2, z2, (int) query2.getLong(columnIndex5), OptionalConverters.toOptionalInt(query2.isNull(columnIndex6) ? null : Integer.valueOf((int) query2.getLong(columnIndex6))), OptionalConverters.toOptional(query2.isNull(columnIndex7) ? null : Long.valueOf(query2.getLong(columnIndex7))), (int) query2.getLong(columnIndex8), (int) query2.getLong(columnIndex9), (int) query2.getLong(columnIndex10), ((int) query2.getLong(columnIndex11)) != 0, OptionalConverters.toOptional(query2.isNull(columnIndex12) ? null : Long.valueOf(query2.getLong(columnIndex12))), OptionalConverters.toOptionalInt(query2.isNull(columnIndex13) ? null : Integer.valueOf((int) query2.getLong(columnIndex13))), OptionalConverters.toOptionalInt(query2.isNull(columnIndex14) ? null : Integer.valueOf((int) query2.getLong(columnIndex14))), OptionalConverters.toOptionalInt(query2.isNull(columnIndex15) ? null : Integer.valueOf((int) query2.getLong(columnIndex15))), OptionalConverters.toOptionalInt(query2.isNull(columnIndex16) ? null : Integer.valueOf((int) query2.getLong(columnIndex16))));
                } finally {
                    query2.close();
                }
            default:
                SqlStatement query3 = ((SqliteDatabase) obj).query("SELECT COUNT(*) FROM charge_sessions");
                try {
                    // COUNT(*) returns one row even for an empty table, so the 0 fallback applies
                    // only if step finds no row.
                    return Integer.valueOf(query3.step() ? (int) query3.getLong(0) : 0);
                } finally {
                    query3.close();
                }
        }
    }
}
