// Stand-in for Guava's Preconditions (and CollectPreconditions' checkEntryNotNull/checkNonnegative).
package unnamed;

public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(template, args));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalStateException(Strings.lenientFormat(template, args));
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // Uses one "between 0 and size" message for a start or end index out of range, whereas
            // Guava words negative and too-large indexes apart and throws IllegalArgumentException
            // when the size is negative.
            throw new IndexOutOfBoundsException(start < 0 || start > size
                    ? Strings.lenientFormat("start index (%s) must be between 0 and size (%s)", start, size)
                    : end < 0 || end > size
                    ? Strings.lenientFormat("end index (%s) must be between 0 and size (%s)", end, size)
                    : Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start));
        }
    }

    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** R8 merged the enum-value null check here: a zero (unset) value throws NullPointerException. */
    public static void checkNonZero(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
    }
}
