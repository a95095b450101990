/*
 * Base for data sources that compute a value on first access and cache it. The shared
 * DataSourceRegistry lets one source read others, as RecentSessionDataSource does with two of
 * them.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public abstract class LazyDataSource {
    private Object data;
    public final Context context;
    /**
     * The registry that subclasses use through getDataSource to reach sibling sources.
     */
    public final DataSourceRegistry dataStore;

    protected LazyDataSource(Context context, DataSourceRegistry chargeSession2) {
        this.context = context;
        this.dataStore = chargeSession2;
    }

    protected abstract Object compute();

    public final Object getData() {
        // The cache is never cleared, so later calls return the first non-null result without
        // running compute again.
        if (this.data == null) {
            this.data = compute();
        }
        Object data = this.data;
        // A null compute result is passed to Intrinsics.throwUninitializedPropertyAccessException.
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            data = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        }
        return data;
    }

    /** getData under the names the detectors call it by. */
    public final Object get() {
        return getData();
    }

    public final Object getValue() {
        return getData();
    }
}
