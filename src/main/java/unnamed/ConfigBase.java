package unnamed;

/**
 * Base of a fixed, build-time switch: enabled holds whether it is on. Switches are off unless a
 * subclass turns them on.
 */
public abstract class ConfigBase {
    public final Object enabled;

    protected ConfigBase() {
        this(false);
    }

    protected ConfigBase(boolean enabled) {
        this.enabled = enabled;
    }
}
