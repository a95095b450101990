// A shrunk helper class that merged several classes' members. Here is its Room member (column
// lookup), which calls the Room runtime stand-in; its other members belong to other parts of the
// app.
package unnamed;

public final class TableInfoReader {
    /** getColumnIndexOrThrow. */
    public static int getColumnIndex(SqlStatement statement, String name) {
        return StatementColumns.columnIndex(statement, name);
    }

    /** A nullable column value as an Optional (the converters of NullableOptionals). */
    public static java.util.Optional toOptional(Object value) {
        return NullableOptionals.toOptional(value);
    }

    public static java.util.OptionalInt toOptionalInt(Integer value) {
        return NullableOptionals.toOptionalInt(value);
    }
}
