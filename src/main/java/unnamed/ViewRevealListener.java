/*
 * Shows the host's revealView when the reveal starts; at the end it makes the view fully opaque,
 * sets the animator's listener to null and clears the host's animator. owner.host must be a
 * RevealHost.
 */
package unnamed;

import android.view.View;

public final class ViewRevealListener extends AnimatorListenerBase {

  final ViewHolderRef owner;

  public ViewRevealListener(ViewHolderRef owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onRevealEnd() {
    RevealHost host = (RevealHost) owner.host;
    host.revealView.setAlpha(1F);
    host.revealAnimator.setListener(
        null);
    host.revealAnimator = null;
  }

  @Override
  public void onRevealStart() {
    ((RevealHost) owner.host).revealView.setVisibility(View.VISIBLE);
  }

}
