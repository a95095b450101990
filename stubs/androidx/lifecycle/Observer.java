// Stand-in for androidx.lifecycle's Observer: onChanged(value) gets each value of the LiveData it observes.
package androidx.lifecycle;

public interface Observer {
    void onChanged(Object value);
}
