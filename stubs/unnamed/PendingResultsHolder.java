// Stand-in for the tracker of a GoogleApiClient's unfinished results.
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class PendingResultsHolder {
    public final Set<BasePendingResult> pendingResults = Collections.newSetFromMap(new WeakHashMap<>());
}
