/*
 * Responds to two callbacks on the cf it wraps: a() restores view p to full opacity, passes null
 * to J.f and then clears J, while b() makes p visible and asks its parent View to re-apply window
 * insets.
 */
package unnamed;

import android.view.View;

final class bu extends xu {
  final cf a;

  public bu(cf cf1) {
    super();
    this.a = cf1;
  }

  @Override
  public final void a() {
    cf delegate = this.a;
    delegate.p.setAlpha(1.0f);
    delegate.J.f(null);
    delegate.J = null;
  }

  @Override
  public final void b() {
    cf delegate = this.a;
    // 0 is View.VISIBLE.
    delegate.p.setVisibility(0);
    if (delegate.p.getParent() instanceof View) {
      View view = (View) delegate.p.getParent();
      int[] ids = xp.a;
      view.requestApplyInsets();
    }
  }
}
