/*
 * Supplies the update statement for charge_sessions and binds a ChargeSession to it. Placeholders
 * 1 to 14 set every column in the same order and encoding as the insert adapter, and placeholder
 * 15 selects the row by start_timestamp. Because the row is found through the session's own start
 * value, the key column is rewritten with the value it already holds.
 */
package unnamed;

final class ChargeSessionUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    public ChargeSessionUpdateAdapter() {
    }

    @Override
    protected final String createQuery() {
        // OR ABORT makes a constraint violation abort the statement. A session with no stored row
        // matching its start time updates nothing and is not inserted.
        return "UPDATE OR ABORT `charge_sessions` SET `start_timestamp` = ?,`completed` = ?,`battery_level_start` = ?,`battery_level_end` = ?,`charge_duration` = ?,`adapter_type` = ?,`adapter_max_current_ua` = ?,`adapter_max_voltage_uv` = ?,`prediction_attempted` = ?,`prediction_duration` = ?,`csi_flags` = ?,`effective_charging_time` = ?,`battery_min_temperature` = ?,`battery_max_temperature` = ? WHERE `start_timestamp` = ?";
    }

    @Override
    protected final void bind(SqlStatement sqlStatement, Object obj) {
        ChargeSession chargeSession = (ChargeSession) obj;
        // Kept in a local because the same instant is bound twice: once as the new start_timestamp
        // and once in the WHERE clause.
        java.time.Instant instant = chargeSession.startTimestamp;
        sqlStatement.bindLong(1, instant.toEpochMilli());
        sqlStatement.bindLong(2, chargeSession.isCompleted ? 1L : 0L);
        sqlStatement.bindLong(3, chargeSession.batteryLevelStart);
        Integer batteryLevelEnd = NullableOptionals.toNullableInt(chargeSession.batteryLevelEnd);
        if (batteryLevelEnd == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindLong(4, batteryLevelEnd.intValue());
        }
        Long chargeDuration = NullableOptionals.toNullableLong(chargeSession.chargeDuration);
        if (chargeDuration == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindLong(5, chargeDuration.longValue());
        }
        sqlStatement.bindLong(6, chargeSession.adapterType);
        sqlStatement.bindLong(7, chargeSession.adapterMaxCurrentUa);
        sqlStatement.bindLong(8, chargeSession.adapterMaxVoltageUv);
        sqlStatement.bindLong(9, chargeSession.hasAttemptedPrediction ? 1L : 0L);
        Long predictionDuration = NullableOptionals.toNullableLong(chargeSession.predictionDuration);
        if (predictionDuration == null) {
            sqlStatement.bindNull(10);
        } else {
            sqlStatement.bindLong(10, predictionDuration.longValue());
        }
        Integer csiFlags = NullableOptionals.toNullableInt(chargeSession.csiFlags);
        if (csiFlags == null) {
            sqlStatement.bindNull(11);
        } else {
            sqlStatement.bindLong(11, csiFlags.intValue());
        }
        Integer effectiveChargingTime = NullableOptionals.toNullableInt(chargeSession.effectiveChargingTime);
        if (effectiveChargingTime == null) {
            sqlStatement.bindNull(12);
        } else {
            sqlStatement.bindLong(12, effectiveChargingTime.intValue());
        }
        Integer batteryMinTemperature = NullableOptionals.toNullableInt(chargeSession.batteryMinTemperature);
        if (batteryMinTemperature == null) {
            sqlStatement.bindNull(13);
        } else {
            sqlStatement.bindLong(13, batteryMinTemperature.intValue());
        }
        Integer batteryMaxTemperature = NullableOptionals.toNullableInt(chargeSession.batteryMaxTemperature);
        if (batteryMaxTemperature == null) {
            sqlStatement.bindNull(14);
        } else {
            sqlStatement.bindLong(14, batteryMaxTemperature.intValue());
        }
        // The WHERE key uses the same truncated millisecond value as placeholder 1. For example,
        // an Instant 2.0007 seconds after the epoch targets the row stored as 2000.
        sqlStatement.bindLong(15, instant.toEpochMilli());
    }
}
