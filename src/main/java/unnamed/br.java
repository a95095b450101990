/*
 * Abstract base holding shared static state and two static helpers, with subclasses implementing
 * the abstract methods that take views, layout params, ints and text. The static set e holds
 * WeakReference entries that h prunes under lock f. m lazily reads a boolean from service metadata
 * and caches it in i.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class br {
    static final ath h = new ath(new ks(1), 1, null);
    public static final int a;
    public static vw b;
    public static vw c;
    private static Boolean i;
    public static boolean d;
    public static final sq e;
    public static final Object f;
    public static final Object g;

    static {
        a = -100;
        b = null;
        c = null;
        i = null;
        d = false;
        e = new sq(0);
        f = new Object();
        g = new Object();
    }

    // Removes the given delegate and any cleared references from the active set.
    public static void h(br delegate) {
        // Iteration holds lock f, so it is serialized with any other block synchronized on f.
        synchronized (f) {
            Iterator iterator = new sp(e);
            while (iterator.hasNext()) {
                br current = (br) ((WeakReference) iterator.next()).get();
                if (current == delegate || current == null) {
                    iterator.remove();
                }
            }
        }
    }

    // Reads the "autoStoreLocales" flag from the service metadata once and caches it.
    static boolean m(Context context) {
        // Cached in the static i after the first call, so later contexts are not consulted.
        if (i == null) {
            try {
                ServiceInfo serviceInfo = context.getPackageManager()
                        .getServiceInfo(new ComponentName(context, cj.class), 640);
                // Absent metadata also yields false.
                i = serviceInfo.metaData != null
                        && serviceInfo.metaData.getBoolean("autoStoreLocales");
            } catch (PackageManager.NameNotFoundException e) {
                // A missing service entry is cached as false too, so the lookup is not retried.
                i = false;
            }
        }
        return i;
    }

    public Context a() {
        throw null;
    }

    public abstract View b(int id);

    public abstract void c(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void d();

    public abstract void e();

    public abstract void f();

    public abstract void g();

    public abstract void i(int value);

    public abstract void j(View view);

    public abstract void k(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void l(CharSequence text);

    public abstract void n();

    public abstract void o(int value);

    public abstract MessageBuilder p();
}
