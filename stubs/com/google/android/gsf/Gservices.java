// Stand-in for the Google Services Framework settings reader: asks the Gservices content provider
// for a key and falls back to the default when no provider answers (none is installed here) or
// the value does not parse.
package com.google.android.gsf;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

public final class Gservices {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

    private Gservices() {
    }

    public static long getLong(ContentResolver resolver, String key, long defaultValue) {
        String value = getString(resolver, key);
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                // an unparsable value counts as unset
            }
        }
        return defaultValue;
    }

    private static String getString(ContentResolver resolver, String key) {
        try (Cursor cursor = resolver.query(CONTENT_URI, null, null, new String[] {key}, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(1) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
