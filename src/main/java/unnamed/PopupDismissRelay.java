/*
 * Forwards a PopupWindow dismissal to the host by calling its onPopupDismissed method.
 */
package unnamed;

import android.widget.PopupWindow;

final class PopupDismissRelay implements PopupWindow.OnDismissListener {
   final PopupHost host;

   public PopupDismissRelay(PopupHost host) {
      this.host = host;
   }

   @Override
   public final void onDismiss() {
      this.host.onPopupDismissed();
   }
}
