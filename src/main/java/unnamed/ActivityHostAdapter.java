/*
 * Forwards lookups from the superclass and the implemented interfaces to the ac host: views by id,
 * the window's state and several of the host's accessors.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;

final class ActivityHostAdapter extends ag implements uy, uz, us, ut, age, kb, km, akf, au, wv {
    final ac host;

    public ActivityHostAdapter(ac host) {
        super(host, host, new Handler());
        this.host = host;
    }

    @Override
    public final nc A() {
        return this.host.A();
    }

    @Override
    public final View a(int i) {
        return this.host.findViewById(i);
    }

    @Override
    public final boolean b() {
        Window window = this.host.getWindow();
        // peekDecorView reports an existing decor view without creating one, so this stays false
        // while the window is absent or its decor view is not built yet.
        return (window == null || window.peekDecorView() == null) ? false : true;
    }

    @Override
    public final void c() {
    }

    @Override
    public final aev i() {
        return this.host.d;
    }

    @Override
    public final agd j() {
        return this.host.j();
    }
}
