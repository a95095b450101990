package unnamed;

/** The payload of action kind 10: terminator mode on or off. */
public final class TerminatorModeAction {
    public final boolean enabled;

    public TerminatorModeAction(boolean enabled) {
        this.enabled = enabled;
    }
}
