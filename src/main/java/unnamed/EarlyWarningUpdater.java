/*
 * Hook that callers use to ask for the early-warning notification to be refreshed.
 */
package unnamed;

import android.content.Context;

public interface EarlyWarningUpdater {
  void updateEarlyWarning(Context context);
}
