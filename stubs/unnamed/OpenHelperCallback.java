// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback: told when the database is
// created, upgraded or opened.
package unnamed;

public interface OpenHelperCallback {
}
