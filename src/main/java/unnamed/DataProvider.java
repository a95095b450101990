package unnamed;

import android.os.RemoteException;

/**
 * Produces one DeviceStatusUpdate snapshot. Implementations may return null when nothing could be read.
 */
interface DataProvider {
    DeviceStatusUpdate collectData() throws RemoteException;
}
