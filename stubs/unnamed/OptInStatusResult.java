// Stand-in for the usage-reporting API's opt-in options as a result of a status request.
package unnamed;

public final class OptInStatusResult implements OptInResponse {
    private final boolean optedIn;

    public OptInStatusResult(boolean optedIn) {
        this.optedIn = optedIn;
    }

    public boolean isOptedIn() {
        return optedIn;
    }

    @Override
    public boolean getOptedIn() {
        return optedIn;
    }
}
