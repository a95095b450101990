// Stand-in for the flag transmitter's system-phenotype provider (authority
// com.google.android.flagtransimitter.system_phenotype_provider), which is part of another app: its
// set_system_properties call sets a system property for each key and value it is sent. An app cannot
// set system properties, so the stand-in keeps them in its own table. A test installs it with
// Robolectric where the host would have that app.
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SystemPhenotypeProvider extends ContentProvider {
    public final Map<String, String> properties = new ConcurrentHashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"set_system_properties".equals(method)) {
            throw new IllegalArgumentException("Unknown method " + method);
        }
        for (String key : extras.keySet()) {
            properties.put(key, extras.getString(key));
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
