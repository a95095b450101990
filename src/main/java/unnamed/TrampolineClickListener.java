/*
 * On click, logs an adaptive event with code 8 if built for success or 6 otherwise, always with
 * second argument 3, then finishes the trampoline activity.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.turbo.adaptiveplatform.ui.TrampolineActivity;

public final class TrampolineClickListener implements View.OnClickListener {
   public final TrampolineActivity activity;
   public final boolean isSuccess;

   public TrampolineClickListener(TrampolineActivity activity, boolean isSuccess) {
      this.activity = activity;
      this.isSuccess = isSuccess;
   }

   @Override
   public final void onClick(View view) {
      int dialogEvent;
      if (this.isSuccess) {
         dialogEvent = 8;
      } else {
         dialogEvent = 6;
      }

      TrampolineActivity act = this.activity;
      act.logAdaptiveEvent(dialogEvent, 3);
      act.finish();
   }
}
