package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Notifies listeners that phenotype has finished committing the flags, then finishes the pending
 * broadcast result if there is one.
 */
public final class PhenotypeCommitCallback implements CommitCallback {
  private final Context context;
  private final BroadcastReceiver.PendingResult pendingResult;

  @Override
  public void onCommit(boolean result) {
    Log.w("Zebedee-phenotype", "Finished committing phenotype flags.");
    // setPackage limits delivery of this broadcast to receivers in this app.
    Intent intent = new Intent("com.google.android.libraries.smartbattery.common.phenotype.phenotype_update");
    intent.setPackage(context.getPackageName());
    context.sendBroadcast(intent);
    // pendingResult is null when the commit was not started from a broadcast receiver. Otherwise
    // it is finished only after the update broadcast has been sent.
    if (pendingResult != null) {
      pendingResult.finish();
    }
  }

  public PhenotypeCommitCallback(BroadcastReceiver.PendingResult pendingResult, Context context) {
    this.pendingResult = pendingResult;
    this.context = context;
  }
}
