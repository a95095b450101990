// Stand-in for androidx.sqlite's SQLiteStatement under its shrunk name and member names
// (h bindLong, g bindDouble, j bindText, i bindNull, c getLong, a getDouble, e getText,
// l isNull, m step, n getBlob).
package unnamed;

public interface akj extends SqlStatement {
    default void h(int index, long value) {
        bindLong(index, value);
    }

    default void g(int index, double value) {
        bindDouble(index, value);
    }

    default void j(int index, String value) {
        bindText(index, value);
    }

    default void i(int index) {
        bindNull(index);
    }

    default long c(int index) {
        return getLong(index);
    }

    default double a(int index) {
        return getDouble(index);
    }

    default String e(int index) {
        return getText(index);
    }

    default boolean l(int index) {
        return isNull(index);
    }

    default byte[] n(int index) {
        return getBlob(index);
    }

    default boolean m() {
        return step();
    }
}
