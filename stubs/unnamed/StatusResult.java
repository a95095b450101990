// Stand-in for GMS's Result: a call result that carries a Status.
package unnamed;

import com.google.android.gms.common.api.Status;

public interface StatusResult {
    Status getStatus();
}
