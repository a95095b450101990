// Stand-in for gRPC binder's AndroidComponentAddress: the bind intent (action and component) at
// which a binder server is reached.
package unnamed;

import android.content.Intent;

public final class ComponentAddress {
    public final Intent bindIntent;

    public ComponentAddress(Intent bindIntent) {
        this.bindIntent = bindIntent;
    }
}
