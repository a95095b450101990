/*
 * On any dialog dismissal, logs adaptive event 6 with argument 3 and then finishes the trampoline
 * activity; this is the same pair TrampolineClickListener logs for an unsuccessful click.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.turbo.adaptiveplatform.ui.TrampolineActivity;

public final class TrampolineDismissListener implements DialogInterface.OnDismissListener {
   public final TrampolineActivity activity;

   public TrampolineDismissListener(TrampolineActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      TrampolineActivity act = this.activity;
      act.logAdaptiveEvent(6, 3);
      act.finish();
   }
}
