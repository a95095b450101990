// Stand-in for the usage-reporting opt-in state a checkbox client answers.
package unnamed;

public final class OptInState {
    private final boolean optedIn;

    public OptInState(boolean optedIn) {
        this.optedIn = optedIn;
    }

    public boolean isOptedIn() {
        return optedIn;
    }
}
