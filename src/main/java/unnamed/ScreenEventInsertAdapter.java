/*
 * Maps a ScreenEvent onto an INSERT OR REPLACE into screen_events, binding NULL for _id so the
 * database picks the row id, and the timestamp, state and timezone to placeholders 2 to 4.
 */
package unnamed;

final class ScreenEventInsertAdapter extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        return "INSERT OR REPLACE INTO `screen_events` (`_id`,`timestamp_millis`,`state`,`timezone`) VALUES (?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement sqlStatement, Object obj) {
        ScreenEvent screenEvent = (ScreenEvent) obj;
        sqlStatement.bindNull(1);
        sqlStatement.bindLong(2, screenEvent.timestampMillis);
        sqlStatement.bindLong(3, screenEvent.state);
        sqlStatement.bindLong(4, screenEvent.timezone);
    }

    public ScreenEventInsertAdapter() {
    }
}
