// Stand-in for Guava's Absent: the empty Optional.
package unnamed;

import java.util.function.Function;

public final class AbsentValue extends OptionalValue {
    public static final AbsentValue INSTANCE = new AbsentValue();
    /**
     * Both names point to the same single instance, while Guava's Absent has only INSTANCE,
     * reached through its withType method.
     */
    public static final AbsentValue instance = INSTANCE;

    private AbsentValue() {
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public Object or(Object defaultValue) {
        if (defaultValue == null) {
            throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
        }
        return defaultValue;
    }

    @Override
    public Object orNull() {
        return null;
    }

    @Override
    public OptionalValue transform(Function function) {
        function.getClass();
        return this;
    }

    @Override
    public String toString() {
        return "Optional.absent()";
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
