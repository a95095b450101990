/*
 * Binds a ChargeSession's start instant, as epoch milliseconds, to the only placeholder, deleting
 * the row whose primary key matches.
 */
package unnamed;

final class ChargeSessionDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    public ChargeSessionDeleteAdapter() {
    }

    @Override
    protected final String createQuery() {
        return "DELETE FROM `charge_sessions` WHERE `start_timestamp` = ?";
    }

    @Override
    protected final void bind(SqlStatement sqlStatement, Object obj) {
        sqlStatement.bindLong(1, ((ChargeSession) obj).startTimestamp.toEpochMilli());
    }
}
