/*
 * Lazily creates one shared instance and hands out an empty list, counting each request under the
 * instance lock.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListHolder {
    private static ListHolder instance;
    private int accessCount = 0;
    private final List items = Collections.EMPTY_LIST;

    /**
     * The method modifier and the inner block both lock ListHolder.class, so at most one instance
     * is ever created.
     */
    public static synchronized ListHolder getInstance() {
        ListHolder listHolder;
        synchronized (ListHolder.class) {
            if (instance == null) {
                instance = new ListHolder();
            }
            listHolder = instance;
        }
        return listHolder;
    }

    public final synchronized void reset() {
    }

    public final synchronized List getItems() {
        this.accessCount++;
        return this.items;
    }
}
