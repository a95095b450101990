// Stand-in for androidx.car.app's AutomotiveCarConnectionTypeLiveData under its shrunk name: on an
// automotive device the app runs in the car, so the connection type is native (1).
package unnamed;

public final class lq extends abd {
    @Override
    protected void onActive() {
        setValue(1);
    }
}
