// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.DBRefHolder: holds the wrapper of the
// open database, reused while it wraps the same one.
package unnamed;

public final class WrapperCache {
    public Object wrapper;
}
