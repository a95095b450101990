/*
 * Maps a DndEvents object onto an INSERT OR REPLACE into dnd_events; _id is always bound NULL so
 * the database chooses the row id, and the other three fields fill placeholders 2 to 4.
 */
package unnamed;

final class DndEventInsertAdapter extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        return "INSERT OR REPLACE INTO `dnd_events` (`_id`,`timestamp_millis`,`state`,`timezone`) VALUES (?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement sqlStatement, Object obj) {
        DndEvents dndEvents = (DndEvents) obj;
        sqlStatement.bindNull(1);
        sqlStatement.bindLong(2, dndEvents.timestampMillis);
        sqlStatement.bindLong(3, dndEvents.state);
        sqlStatement.bindLong(4, dndEvents.timezone);
    }

    public DndEventInsertAdapter() {
    }
}
