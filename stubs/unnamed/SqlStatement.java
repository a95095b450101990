// Stand-in for androidx.sqlite's SQLiteStatement (and SupportSQLiteStatement): a prepared
// statement with 1-based bind indices and 0-based column reads, stepped one row at a time.
package unnamed;

public interface SqlStatement extends AutoCloseable {
    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindText(int index, String value);

    void bindNull(int index);

    default void bindString(int index, String value) {
        bindText(index, value);
    }

    byte[] getBlob(int index);

    double getDouble(int index);

    long getLong(int index);

    String getText(int index);

    default String getString(int index) {
        return getText(index);
    }

    boolean isNull(int index);

    int getColumnCount();

    String getColumnName(int index);

    /** Runs the statement; true while a result row is available. */
    boolean step();

    /** Runs the statement to its end, ignoring any rows. */
    default void execute() {
        while (step()) {
        }
    }

    /** Makes the statement ready to run again with the same bindings. */
    void reset();

    void clearBindings();

    @Override
    void close();
}
