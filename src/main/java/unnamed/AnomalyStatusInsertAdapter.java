/*
 * Turns an AnomalyStatusEntity into column values for an INSERT OR REPLACE, so saving an entity
 * whose row conflicts on a unique key replaces the old row instead of failing. The enum-like
 * fields are stored by their value codes, Instants as epoch milliseconds, empty Optionals as NULL,
 * booleans as 1 or 0, and reaction sets as ';'-joined text. AnomalyStatusQuery reverses each
 * conversion when it reads a row.
 */
package unnamed;

import java.util.Optional;

/**
 * Writes an AnomalyStatusEntity as one anomaly_status row. Parameter positions start at 1 and
 * follow the column order in createQuery().
 */
final class AnomalyStatusInsertAdapter
        extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        return "INSERT OR REPLACE INTO `anomaly_status` (`rule_id`,`rule_name`,`entity_type`,`entity_name`,`data_window_length_ms`,`resource_holder_id`,`detection_timestamp`,`estimated_start_time`,`estimated_end_time`,`anomaly_state`,`bugreport_enabled`,`stats_enabled`,`pending_reactions`,`recent_reactions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object object) {
        AnomalyStatusEntity anomalyStatusEntity = (AnomalyStatusEntity)object;
        statement.bindLong(1, anomalyStatusEntity.ruleId);
        String string = anomalyStatusEntity.ruleName;
        // ruleName can only be null for an entity made with the public constructor; the builder
        // rejects a null name.
        if (string == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, string);
        }
        PowerEntityType entityType = anomalyStatusEntity.entityType;
        int zero = ColumnTypeConverter.ZERO;
        statement.bindLong(3, entityType.value);
        String string2 = anomalyStatusEntity.entityName;
        if (string2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, string2);
        }
        statement.bindLong(5, anomalyStatusEntity.dataWindowLengthMs);
        statement.bindLong(6, anomalyStatusEntity.resourceHolderId);
        // toEpochMilli drops sub-millisecond digits, which is why create() truncates: the entity
        // read back then equals the one written.
        statement.bindLong(7, anomalyStatusEntity.detectionTimestamp.toEpochMilli());
        Optional optional = anomalyStatusEntity.estimatedStartTimestamp;
        Long l2 = ColumnTypeConverter.toEpochMillis(optional);
        if (l2 == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, l2);
        }
        Optional optional2 = anomalyStatusEntity.estimatedEndTimestamp;
        Long l4 = ColumnTypeConverter.toEpochMillis(optional2);
        if (l4 == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, l4);
        }
        statement.bindLong(10, anomalyStatusEntity.anomalyState.value);
        // Booleans become 1 or 0; the query maps any nonzero value back to true.
        statement.bindLong(11, anomalyStatusEntity.bugreportEnabled ? 1L : 0L);
        statement.bindLong(12, anomalyStatusEntity.statsEnabled ? 1L : 0L);
        FrozenSet immutableCollection = anomalyStatusEntity.pendingReactions;
        // joinColumns throws IllegalArgumentException for an element it rejects, so bind() throws
        // before column 13 is bound.
        String string3 = ColumnTypeConverter.joinColumns(immutableCollection);
        // Example: a set holding 'a' and 'b' is stored as 'a;b' in iteration order, and an empty
        // set is stored as the empty string.
        statement.bindText(13, string3);
        FrozenSet immutableCollection2 = anomalyStatusEntity.recentReactions;
        String string4 = ColumnTypeConverter.joinColumns(immutableCollection2);
        statement.bindText(14, string4);
    }

    public AnomalyStatusInsertAdapter() {
    }
}
