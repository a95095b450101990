// Stand-in for androidx.activity's OnContextAvailableListener: told once an activity's context is
// available, before the activity's own onCreate runs.
package androidx.activity.contextaware;

import android.content.Context;

public interface OnContextAvailableListener {
    void onContextAvailable(Context context);
}
