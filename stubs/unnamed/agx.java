// Stand-in for androidx.sqlite's SQLiteConnection under a second shrunk name: a(sql) is prepare.
package unnamed;

public interface agx extends Database {
    default agf a(String sql) {
        return (agf) prepare(sql);
    }
}
