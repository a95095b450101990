package unnamed;

/**
 * Writes one ScreenEvent row into screen_events.
 */
final class ScreenEventInsertAdapter extends ade {
    @Override
    protected final String a() {
        // INSERT OR REPLACE makes a row with a conflicting key replace the existing row instead of
        // failing.
        return "INSERT OR REPLACE INTO `screen_events` (`_id`,`timestamp_millis`,`state`,`timezone`) VALUES (?,?,?,?)";
    }

    @Override
    protected final void b(SupportStatement sqlStatement, Object obj) {
        ScreenEvent screenEvent = (ScreenEvent) obj;
        sqlStatement.i(1);
        // Fields are bound in the column order of the INSERT, from placeholder 2 to 4.
        sqlStatement.h(2, screenEvent.timestampMillis);
        sqlStatement.h(3, screenEvent.state);
        sqlStatement.h(4, screenEvent.timezone);
    }

    public ScreenEventInsertAdapter() {
    }
}
