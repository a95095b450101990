package unnamed;

import android.os.RemoteException;

/**
 * Produces one PowerData snapshot. Implementations may return null when nothing could be read.
 */
interface DataProvider {
    PowerData collectData() throws RemoteException;
}
