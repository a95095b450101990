// Stand-in for androidx.sqlite's SQLiteConnection under another name: a(sql) is prepare.
package unnamed;

public interface DatabaseConnection extends Database {
    default SupportStatement a(String sql) {
        return (SupportStatement) prepare(sql);
    }
}
