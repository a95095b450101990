// Stand-in for the gRPC binder SecurityPolicy made from the application context: lets in calls from
// this app's own uid and from apps signed with the same certificate as this app.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public final class ContextCallback {
    private final Context context;

    /** kind: the R8 class id of the merged policy; 7 is the same-signature one, the only one used. */
    public ContextCallback(Context context, int kind) {
        Checks.checkArgument(kind == 7, "unknown policy kind %s", kind);
        this.context = context;
    }

    public boolean checkAuthorization(int uid) {
        return uid == Process.myUid()
                || context.getPackageManager().checkSignatures(Process.myUid(), uid) == PackageManager.SIGNATURE_MATCH;
    }
}
