// Stand-in for androidx.car.app's AutomotiveCarConnectionTypeLiveData: on an
// automotive device the app runs in the car, so the connection type is native (1).
package androidx.car.app.connection;

import androidx.lifecycle.LiveData;

public final class AutomotiveCarConnectionTypeLiveData extends LiveData {
    @Override
    protected void onActive() {
        setValue(1);
    }
}
