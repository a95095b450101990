/*
 * Single-method contract for sending a power-save hint with an integer threshold.
 */
package unnamed;

import android.content.Context;

public interface PowerSaveHinter {
  void applyPowerSaveHint(Context context, boolean z, int i);
}
