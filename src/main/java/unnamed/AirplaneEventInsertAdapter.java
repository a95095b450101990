/*
 * Supplies the insert-or-replace statement for airplane_events and binds one event's fields to its
 * four placeholders.
 */
package unnamed;

final class AirplaneEventInsertAdapter extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        return "INSERT OR REPLACE INTO `airplane_events` (`_id`,`timestamp_millis`,`state`,`timezone`) VALUES (?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement,
                                      Object airplaneEvent) {
        AirplaneEvent event = (AirplaneEvent) airplaneEvent;
        // Placeholders are 1-based and follow the column order in createQuery; _id is always bound
        // to null.
        statement.bindNull(1);
        statement.bindLong(2,
                event.timestampMillis);
        statement.bindLong(3, event.state);
        statement.bindLong(4, event.timezone);
    }

    public AirplaneEventInsertAdapter() {}
}
