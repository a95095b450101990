/*
 * Abstract base for view and lifecycle delegates that keeps process-wide static state. That state
 * is a set of weak references to live delegates, guarded by its own lock, and a cached flag read
 * once from the LocaleMetadataService component's metadata. Subclasses supply the view, theme,
 * title, menu, night-mode and lifecycle operations.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import androidx.collection.ArraySet;

public abstract class LocalDelegate {

    public static final int unspecifiedNightMode = -100;
    public static DelegateHolder activeDelegate = null;
    public static DelegateHolder pendingDelegate = null;
    /**
     * Null until the first isAutoStoreLocalesEnabled call; after that it holds the cached answer
     * for the rest of the process.
     */
    private static Boolean autoStoreLocales = null;
    public static boolean localeChanged = false;
    /**
     * Holds WeakReference entries, so a registered delegate can still be collected; read and
     * change it only while holding activeDelegatesLock.
     */
    public static final ArraySet activeDelegates = new ArraySet();
    public static final Object activeDelegatesLock = new Object();
    public static final Object resourceLock = new Object();
    static final Releaser emptyLocales = new Releaser(new DispatchExecutor(1), 1, null);

    public static void removeDelegate(final LocalDelegate appCompatDelegate) {
        final Object activeDelegatesLock = LocalDelegate.activeDelegatesLock;
        synchronized (activeDelegatesLock) {
            final UsageIterator iterator = new UsageIterator(LocalDelegate.activeDelegates);
            while (iterator.hasNext()) {
                final LocalDelegate localDelegate = (LocalDelegate) ((WeakReference) iterator.next()).get();
                // Removes the entry for the given delegate and any entry whose referent has been
                // cleared. For example, with references to A, a cleared one and B, removing A
                // leaves only B.
                if (localDelegate != appCompatDelegate && localDelegate != null) {
                    continue;
                }
                iterator.remove();
            }
        }
    }

    static boolean isAutoStoreLocalesEnabled(final Context context) {
        if (LocalDelegate.autoStoreLocales == null) {
            try {
                // The answer for the first Context is cached for all later callers. A missing
                // component caches false, and so does metadata that is absent or lacks the key.
                final ServiceInfo serviceInfo = context.getPackageManager().getServiceInfo(new ComponentName(context, LocaleMetadataService.class), 640);
                LocalDelegate.autoStoreLocales = serviceInfo.metaData != null
                        && serviceInfo.metaData.getBoolean("autoStoreLocales");
            } catch (final PackageManager.NameNotFoundException ex) {
                LocalDelegate.autoStoreLocales = Boolean.FALSE;
            }
        }
        return LocalDelegate.autoStoreLocales;
    }

    public Context getContext() {
        throw null;
    }

    public abstract View findViewById(int p0);

    public abstract void setContentView(View p0, ViewGroup.LayoutParams p1);

    public abstract void installViewFactory();

    public abstract void onDestroy();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void setTheme(int p0);

    public abstract void setContentViewOnly(View p0);

    public abstract void addContentView(View p0, ViewGroup.LayoutParams p1);

    public abstract void setTitle(CharSequence p0);

    public abstract void invalidateOptionsMenu();

    public abstract void setLocalNightMode(int p0);

    public abstract Utils getActionBarDelegate();
}
