// Stand-in for androidx.lifecycle's LiveData under its shrunk name, as far as CarConnectionObserver
// uses it: e holds the value (a_2 while none is set), d() reads it, g(observer) observes for ever and
// c counts the observers; the first one makes it active (onActive). As in the library, values are
// set and observed on the main thread; postValue hands one over from any thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class abd {
    static final Object a_2 = new Object();

    volatile Object e = a_2;
    int c;
    private int version = -1;
    /** Each observer with the version of the last value it was given. */
    private final Map<abh, Integer> observers = new ConcurrentHashMap<>();

    protected abd() {
    }

    protected abd(Object value) {
        e = value;
        version = 0;
    }

    public final Object d() {
        Object value = e;
        return value == a_2 ? null : value;
    }

    public final void g(abh observer) {
        if (observers.putIfAbsent(observer, -1) != null) {
            return;
        }
        if (c++ == 0) {
            onActive();
        }
        deliver(observer);
    }

    protected void onActive() {
    }

    protected void setValue(Object value) {
        version++;
        e = value;
        for (abh observer : observers.keySet()) {
            deliver(observer);
        }
    }

    protected final void postValue(Object value) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    private void deliver(abh observer) {
        Integer seen = observers.get(observer);
        if (seen != null && seen < version) {
            observers.put(observer, version);
            observer.a(e);
        }
    }
}
