/*
 * An immutable pair of an int value and a boolean flag.
 */
package unnamed;

public final class FlaggedValue {
    public final boolean enabled;
    public final int value;

    public FlaggedValue(boolean enabled, int value) {
        this.enabled = enabled;
        this.value = value;
    }
}
