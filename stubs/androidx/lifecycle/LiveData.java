// Stand-in for androidx.lifecycle's LiveData, as far as CarConnectionObserver uses it: mData holds the
// value (NOT_SET while none is set), getValue() reads it, observeForever(observer) observes for ever and
// mActiveCount counts the observers; the first one makes it active (onActive). As in the library, values
// are set and observed on the main thread; postValue hands one over from any thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiveData {
    public static final Object NOT_SET = new Object();

    public volatile Object mData = NOT_SET;
    public int mActiveCount;
    private int version = -1;
    /** Each observer with the version of the last value it was given. */
    private final Map<Observer, Integer> observers = new ConcurrentHashMap<>();

    protected LiveData() {
    }

    protected LiveData(Object value) {
        mData = value;
        version = 0;
    }

    public final Object getValue() {
        Object value = mData;
        return value == NOT_SET ? null : value;
    }

    public final void observeForever(Observer observer) {
        if (observers.putIfAbsent(observer, -1) != null) {
            return;
        }
        if (mActiveCount++ == 0) {
            onActive();
        }
        deliver(observer);
    }

    protected void onActive() {
    }

    protected void setValue(Object value) {
        version++;
        mData = value;
        for (Observer observer : observers.keySet()) {
            deliver(observer);
        }
    }

    protected final void postValue(Object value) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    private void deliver(Observer observer) {
        Integer seen = observers.get(observer);
        if (seen != null && seen < version) {
            observers.put(observer, version);
            observer.onChanged(mData);
        }
    }
}
