// Stand-in for androidx.room's util.TableInfo.Column: one column as declared by an entity
// (createdFrom 1) or as read from the database (createdFrom 2). Columns compare by name, type
// affinity, NOT NULL, primary key position and, where both sides know it, the default value.
package unnamed;

import java.util.Locale;
import java.util.Objects;

public class ColumnInfo {
    public final String name;
    public final String type;
    public final boolean notNull;
    public final int primaryKeyPosition;
    public final String defaultValue;
    public final int createdFrom;
    /** Room's column affinity: 2 TEXT, 3 INTEGER, 4 REAL, 5 BLOB. */
    public final int affinity;

    public ColumnInfo(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
            int createdFrom) {
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.primaryKeyPosition = primaryKeyPosition;
        this.defaultValue = defaultValue;
        this.createdFrom = createdFrom;
        String upper = type == null ? null : type.toUpperCase(Locale.US);
        if (upper == null) {
            affinity = 5;
        } else if (upper.contains("INT")) {
            affinity = 3;
        } else if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
            affinity = 2;
        } else if (upper.contains("BLOB")) {
            affinity = 5;
        } else {
            // Any other type gets 4 here; Room gives REAL only to types containing REAL, FLOA or
            // DOUB and UNDEFINED (1) to the rest.
            affinity = 4;
        }
    }

    /** Equal, or the first is the second inside one pair of outer parentheses. */
    private static boolean defaultValueEquals(String current, String other) {
        if (Objects.equals(current, other)) {
            return true;
        }
        if (current == null || other == null || current.length() < 2 || current.charAt(0) != '('
                || current.charAt(current.length() - 1) != ')') {
            return false;
        }
        int depth = 0;
        for (int i = 0; i < current.length(); i++) {
            char c = current.charAt(i);
            if (c == '(') {
                depth++;
            } else if (c == ')' && --depth == 0 && i != current.length() - 1) {
                return false;
            }
        }
        return depth == 0 && current.substring(1, current.length() - 1).trim().equals(other);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ColumnInfo)) {
            return false;
        }
        ColumnInfo other = (ColumnInfo) o;
        // Primary-key positions must match exactly here on every API level; Room compares them so
        // only on API 20 and up, and below that only asks whether both columns are in the key.
        if (primaryKeyPosition != other.primaryKeyPosition || !name.equals(other.name) || notNull != other.notNull) {
            return false;
        }
        if (createdFrom == 1 && other.createdFrom == 2 && defaultValue != null
                && !defaultValueEquals(defaultValue, other.defaultValue)) {
            return false;
        }
        if (createdFrom == 2 && other.createdFrom == 1 && other.defaultValue != null
                && !defaultValueEquals(other.defaultValue, defaultValue)) {
            return false;
        }
        if (createdFrom != 0 && createdFrom == other.createdFrom
                && (defaultValue != null ? !defaultValueEquals(defaultValue, other.defaultValue) : other.defaultValue != null)) {
            return false;
        }
        return affinity == other.affinity;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, affinity, notNull, primaryKeyPosition);
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
}
