// A shrunk helper class that merged several classes' static members. Here are its Room members
// (column lookup, changed-row count), which call the Room runtime stand-in; its other members
// belong to other parts of the app.
package unnamed;

public final class ChangeCounter {
    /** getColumnIndexOrThrow under its several names. */
    public static int f(SqlStatement statement, String name) {
        return StatementColumns.columnIndex(statement, name);
    }

    public static int getColumnIndex(SqlStatement statement, String name) {
        return StatementColumns.columnIndex(statement, name);
    }

    public static int columnIndex(SqlStatement statement, String name) {
        return StatementColumns.columnIndex(statement, name);
    }

    public static int columnIndexOf(SqlStatement statement, String name) {
        return StatementColumns.columnIndex(statement, name);
    }

    public static int getColumnIndexOrThrow(SqlStatement statement, String name) {
        return StatementColumns.columnIndex(statement, name);
    }

    /** The exact-name lookup, -1 when absent. */
    public static int findColumnIndex(SqlStatement statement, String name) {
        return StatementColumns.columnIndexOf(statement, name);
    }

    /** getTotalChangedRows under its several names. */
    public static int countChanges(Database connection) {
        return DBUtil.getTotalChangedRows(connection);
    }

    public static int getChanges(Database connection) {
        return DBUtil.getTotalChangedRows(connection);
    }

    public static int changeCount(Database connection) {
        return DBUtil.getTotalChangedRows(connection);
    }

    /** ThermalProvider's query timestamp: see InsetsAndTimeUtils.parseTimestamp. */
    public static long parseTimestamp(String value) {
        return InsetsAndTimeUtils.parseTimestamp(value);
    }

    /** The start of the local day of instant + deltaMs (the battery drain check's day buckets). */
    public static java.time.Instant shiftInstant(java.time.Instant instant, long deltaMs) {
        return instant.plusMillis(deltaMs).atZone(java.time.ZoneId.systemDefault())
                .truncatedTo(java.time.temporal.ChronoUnit.DAYS).toInstant();
    }

    /** The anomaly detection actions' preferences (the bugreport cooldown). */
    public static android.content.SharedPreferences getPreferences(android.content.Context context) {
        return context.getSharedPreferences("anomaly_detection_action_prefs", android.content.Context.MODE_PRIVATE);
    }
}
