// Stand-in for the usage-reporting API's opt-in options: whether the user opted in.
package unnamed;

public interface OptInResponse {
    boolean getOptedIn();
}
