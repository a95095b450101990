// Stand-in for Primes' NoPiiString: a label for a timer or trace built only from constants.
package unnamed;

public final class TraceLabels {
    final String value;

    private TraceLabels(String value) {
        this.value = value;
    }

    public static TraceLabels of(String constant) {
        return new TraceLabels(constant);
    }

    public static TraceLabels of(String prefix, Enum<?> suffix) {
        return new TraceLabels(prefix + suffix.name());
    }

    public static TraceLabels concat(TraceLabels first, TraceLabels second) {
        return new TraceLabels(first.value + second.value);
    }

    @Override
    public String toString() {
        return value;
    }
}
