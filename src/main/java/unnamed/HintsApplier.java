/*
 * Turns the configured CPU hint list into a background call to GooglePowerService. The
 * comma-separated list is checked first, then a duration is chosen from the active flag and the
 * Flipendo state, and the work is handed to AppInitializer as a HintsServiceCall.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

/**
 * Applies the configured hints through GooglePowerService. When active and Flipendo is not on,
 * the hints are set for the configured duration.
 */
public final class HintsApplier implements HintsHandler {
  @Override
  public ListenableFuture applyHints(Context context, boolean active) {
    String.format("adjustHintsIfNeeded(active=%b)", active);
    if (TextUtils.isEmpty(PersonalizeModelConfig.INSTANCE.getConfig().getCpuHintList())) {
      return FutureUtils.IMMEDIATE_VOID;
    }
    // split drops trailing empty strings, so "a,b," passes, while "a,,b" or ",a" yields an empty
    // name and fails.
    String[] hintNames = PersonalizeModelConfig.INSTANCE.getConfig().getCpuHintList().split(",");
    for (String name : hintNames) {
      if (TextUtils.isEmpty(name)) {
        return FutureUtils.immediateFailedFuture(new RuntimeException("Bad hint configuration."));
      }
    }
    // -1 is sent when the state is inactive or Flipendo reports on. Otherwise the configured
    // duration is used.
    int duration = -1;
    if (active) {
      boolean issueDetected = false;
      try {
        Bundle flipendoReturnBundle =
            context
                .getContentResolver()
                .call(
                    "com.google.android.flipendo.api", "get_flipendo_state", null, new Bundle());
        if (flipendoReturnBundle == null
            || !flipendoReturnBundle.getBoolean("flipendo_state")) {
          issueDetected = true;
        }
      } catch (RuntimeException e) {
        Log.e(
            "PowerBrainCpuThrottlingImpl",
            "Unable to determine the state of Flipendo.",
            e);
        CrashReporter.reportCrash(e);
        // A Flipendo state that cannot be read is treated like Flipendo off, so the hint duration
        // still applies.
        issueDetected = true;
      }
      if (issueDetected) {
        duration = (int) PersonalizeModelConfig.INSTANCE.getConfig().getCpuHintDurationMs();
      }
    }
    return AppInitializer.submitTask(new HintsServiceCall(context, hintNames, duration));
  }
}
