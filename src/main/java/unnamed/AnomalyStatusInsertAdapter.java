package unnamed;

import java.util.Optional;

/**
 * Writes an AnomalyStatusEntity as one anomaly_status row. Parameter positions start at 1 and
 * follow the column order in a().
 */
final class AnomalyStatusInsertAdapter
        extends ade {
    @Override
    protected final String a() {
        // With OR REPLACE, a row that conflicts on a unique constraint is replaced instead of
        // making the insert fail.
        return "INSERT OR REPLACE INTO `anomaly_status` (`rule_id`,`rule_name`,`entity_type`,`entity_name`,`data_window_length_ms`,`resource_holder_id`,`detection_timestamp`,`estimated_start_time`,`estimated_end_time`,`anomaly_state`,`bugreport_enabled`,`stats_enabled`,`pending_reactions`,`recent_reactions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected final void b(SupportStatement statement, Object object) {
        AnomalyStatusEntity anomalyStatusEntity = (AnomalyStatusEntity)object;
        statement.h(1, anomalyStatusEntity.ruleId);
        String string = anomalyStatusEntity.ruleName;
        if (string == null) {
            statement.i(2);
        } else {
            statement.j(2, string);
        }
        PowerEntityType entityType = anomalyStatusEntity.entityType;
        int zero = ColumnTypeConverter.ZERO;
        statement.h(3, entityType.value);
        String string2 = anomalyStatusEntity.entityName;
        if (string2 == null) {
            statement.i(4);
        } else {
            statement.j(4, string2);
        }
        statement.h(5, anomalyStatusEntity.dataWindowLengthMs);
        statement.h(6, anomalyStatusEntity.resourceHolderId);
        // Only millisecond precision survives here. The builder truncates instants so that a
        // reloaded entity equals the one written.
        statement.h(7, anomalyStatusEntity.detectionTimestamp.toEpochMilli());
        Optional optional = anomalyStatusEntity.estimatedStartTimestamp;
        Long l2 = ColumnTypeConverter.toEpochMillis(optional);
        if (l2 == null) {
            statement.i(8);
        } else {
            statement.h(8, l2);
        }
        Optional optional2 = anomalyStatusEntity.estimatedEndTimestamp;
        Long l4 = ColumnTypeConverter.toEpochMillis(optional2);
        if (l4 == null) {
            statement.i(9);
        } else {
            statement.h(9, l4);
        }
        statement.h(10, anomalyStatusEntity.anomalyState.value);
        statement.h(11, anomalyStatusEntity.bugreportEnabled ? 1L : 0L);
        statement.h(12, anomalyStatusEntity.statsEnabled ? 1L : 0L);
        FrozenSet immutableCollection = anomalyStatusEntity.pendingReactions;
        // joinColumns throws IllegalArgumentException for an element it rejects, so b() throws
        // before column 13 is bound.
        String string3 = ColumnTypeConverter.joinColumns(immutableCollection);
        statement.j(13, string3);
        FrozenSet immutableCollection2 = anomalyStatusEntity.recentReactions;
        String string4 = ColumnTypeConverter.joinColumns(immutableCollection2);
        statement.j(14, string4);
    }

    public AnomalyStatusInsertAdapter() {
    }
}
