// Stand-in for androidx.lifecycle's MediatorLiveData under its shrunk name: a LiveData that observes
// the sources added to h (each with its abe entry; h.b(source, entry) is putIfAbsent) while it has
// observers of its own.
package unnamed;

import java.util.LinkedHashMap;

public class abf extends abd {
    final Sources h = new Sources();

    public abf() {
    }

    public abf(Object value) {
        super(value);
    }

    @Override
    protected void onActive() {
        for (Object source : h.values()) {
            ((abe) source).b();
        }
    }

    static final class Sources extends LinkedHashMap<Object, Object> {
        Object b(Object source, Object entry) {
            return putIfAbsent(source, entry);
        }
    }
}
