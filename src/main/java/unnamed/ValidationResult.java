package unnamed;

/**
 * Pairs a value with the switch that says whether it is sent; the String twin of FlaggedValue.
 */
public final class ValidationResult<T> {
    public final boolean valid;
    public final T payload;

    public ValidationResult(boolean valid, T payload) {
        this.valid = valid;
        this.payload = payload;
    }
}
