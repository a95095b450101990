// Stand-in for GMS's internal ConnectionCallbacks: told when a client connects or is suspended.
package unnamed;

import android.os.Bundle;

public interface ConnectionCallbacks2 {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
