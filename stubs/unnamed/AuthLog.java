// Stand-in for the Play services auth client's logger: writes to android.util.Log.
package unnamed;

import android.util.Log;

public final class AuthLog {
    public static final AuthLog instance = new AuthLog();

    private AuthLog() {}

    public void error(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
