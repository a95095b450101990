/*
 * Finds the newest enabled DeviceHealthLeversEvent row for one source and lever pair and maps it
 * to an entity, or returns null when no row matches. The pair is fixed at construction. invoke
 * takes the Database as its argument, prepares the query, binds both values and reads at most one
 * row. The finally block closes the statement whether reading succeeds or throws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DeviceHealthLeverQuery implements Function1 {
    public final int $lever;
    public final int $source;

    public DeviceHealthLeverQuery(int source, int lever) {
        this.$source = source;
        this.$lever = lever;
    }

    @Override // unnamed.AccountsFlow
    public final Object invoke(Object obj) {
        int idIndex;
        int sourceIndex;
        int leverIndex;
        int enabledIndex;
        int timestampMsIndex;
        DeviceHealthLeversEventEntity deviceHealthLeversEventEntity;
        boolean enabled;
        int source = this.$source;
        int lever = this.$lever;
        // ORDER BY timestampMs DESC with LIMIT 1 keeps only the latest match. The filter and sort
        // columns match the index on (source, lever, timestampMs) that the 6-to-7 migration
        // creates.
        SqlStatement statement = ((Database) obj).prepare("SELECT * FROM DeviceHealthLeversEvent WHERE source = ? AND lever = ? AND enabled = TRUE ORDER BY timestampMs DESC LIMIT 1");
        try {
            statement.bindLong(1, source);
            statement.bindLong(2, lever);
            // Column positions are looked up by name, because SELECT * does not fix a column order
            // in the code.
            idIndex = ChangeCounter.getColumnIndexOrThrow(statement, "id");
            sourceIndex = ChangeCounter.getColumnIndexOrThrow(statement, "source");
            leverIndex = ChangeCounter.getColumnIndexOrThrow(statement, "lever");
            enabledIndex = ChangeCounter.getColumnIndexOrThrow(statement, "enabled");
            timestampMsIndex = ChangeCounter.getColumnIndexOrThrow(statement, "timestampMs");
            if (statement.step()) {
                long id = statement.getLong(idIndex);
                // source and lever are read as longs and narrowed to int.
                int rowSource = (int) statement.getLong(sourceIndex);
                int rowLever = (int) statement.getLong(leverIndex);
                // enabled is stored as an integer, so 1 maps to true and 0 maps to false.
                if (((int) statement.getLong(enabledIndex)) != 0) {
                    enabled = true;
                    deviceHealthLeversEventEntity = new DeviceHealthLeversEventEntity(id, rowSource, rowLever, enabled, statement.getLong(timestampMsIndex));
                } else {
                    enabled = false;
                    deviceHealthLeversEventEntity = new DeviceHealthLeversEventEntity(id, rowSource, rowLever, enabled, statement.getLong(timestampMsIndex));
                }
            } else {
                deviceHealthLeversEventEntity = null;
            }
            return deviceHealthLeversEventEntity;
        } finally {
            statement.close();
        }
    }
}
