// Stand-in for androidx.sqlite's FrameworkSQLiteDatabase: wraps a platform SQLiteDatabase. The two
// hidden platform methods it may call are looked up once, on first use; null where there are none.
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DatabaseWrapper {
    /** SQLiteDatabase.getThreadSession(). */
    public static final Lazy primaryMethod = LazyKt.lazy(() -> {
        try {
            Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    });
    /** SQLiteSession.beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal). */
    public static final Lazy secondaryMethod = LazyKt.lazy(() -> {
        try {
            Method session = (Method) primaryMethod.getValue();
            return session == null ? null : session.getReturnType().getDeclaredMethod("beginTransaction",
                    int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
        } catch (Throwable e) {
            return null;
        }
    });

    public final SQLiteDatabase delegate;

    public DatabaseWrapper(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }
}
