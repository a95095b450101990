/*
 * Reads strings from the private sign-in SharedPreferences file, serialising reads through a
 * per-instance lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {
    public static final Lock globalLock;
    public static SignInPrefs instance;
    private final Lock lock;
    private final SharedPreferences prefs;

    static {
        globalLock = new ReentrantLock();
    }

    public SignInPrefs(final Context context) {
        this.lock = new ReentrantLock();
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public final String getString(final String key) {
        this.lock.lock();
        try {
            // Returns null when the key is absent, and the finally block releases the lock even if
            // the read throws.
            return this.prefs.getString(key, (String)null);
        }
        finally {
            this.lock.unlock();
        }
    }
}
