/*
 * Builds the insert statement for TopActivityData and binds an entity's six fields in column
 * order.
 */
package unnamed;

final class TopActivityDataInsertAdapter extends EntityInsertAdapter {
    public TopActivityDataInsertAdapter() {
    }

    @Override
    protected final String createQuery() {
        // OR ABORT makes a row whose id already exists fail the statement instead of replacing it,
        // which differs from the other adapters. An id of 0 still becomes NULL and gets a new id.
        return "INSERT OR ABORT INTO `TopActivityData` (`id`,`topActivityName`,`packageName`,`normalTemperatureCount`,`highTemperatureCount`,`timestampMs`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement sqlStatement, Object obj) {
        TopActivityData topActivityData = (TopActivityData) obj;
        // The id must go to parameter 1, because that is the parameter nullif wraps.
        sqlStatement.bindLong(1, topActivityData.id);
        sqlStatement.bindText(2, topActivityData.topActivityName);
        sqlStatement.bindText(3, topActivityData.packageName);
        sqlStatement.bindLong(4, topActivityData.normalTemperatureCount);
        sqlStatement.bindLong(5, topActivityData.highTemperatureCount);
        sqlStatement.bindLong(6, topActivityData.timestampMs);
    }
}
