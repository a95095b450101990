package unnamed;

/**
 * One action a thermal tier source plans for ActionRunner: its kind (1 device-health levers, 2 the
 * pre-emergency notification, 3 the pre-shutdown dialog, 7 cancel the notification, 8 and 9 shutdown
 * mode on and off, 10 terminator mode), the kind's payload, and flags (bit 1: rate-limited under key).
 */
public final class ActionSpec {
    public final int kind;
    public final Object payload;
    public final int flags;
    public final ActionKey key;

    public ActionSpec(int kind, Object payload, int flags, ActionKey key) {
        this.kind = kind;
        this.payload = payload;
        this.flags = flags;
        this.key = key;
    }

    public boolean hasCountConfig() {
        return key != null;
    }

    public ActionKey getCountConfig() {
        return key;
    }

    @Override
    public String toString() {
        return "ActionSpec{kind=" + kind + ", flags=" + flags + ", key=" + (key == null ? null : key.name) + "}";
    }
}
