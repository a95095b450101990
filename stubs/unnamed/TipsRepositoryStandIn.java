// Stand-in for the Tips app's repository provider (another app, authority
// com.google.android.apps.tips.repository), as the adaptive-thermal code calls it: "write_settings_secure"
// (the AOSP thermal warning state, extra settings_secure_value) and "launch_activity" (starts the intent
// of extra "intent" for its caller). It keeps the last method and value it got and starts the intent
// with its own context. A test installs it with Robolectric.setupContentProvider.
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public final class TipsRepositoryStandIn extends ContentProvider {
    public static final String AUTHORITY = "com.google.android.apps.tips.repository";
    public volatile String lastMethod;
    public volatile int secureValue = -1;

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if ("write_settings_secure".equals(method)) {
            secureValue = extras.getInt("settings_secure_value", -1);
        } else if ("launch_activity".equals(method)) {
            getContext().startActivity((Intent) extras.getParcelable("intent"));
        }
        lastMethod = method;
        return Bundle.EMPTY;
    }

    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
    @Override public String getType(Uri u) { return null; }
    @Override public Uri insert(Uri u, ContentValues v) { return null; }
    @Override public int delete(Uri u, String s, String[] a) { return 0; }
    @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
}
