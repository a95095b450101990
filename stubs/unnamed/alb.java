// Stand-in for androidx.sqlite's SQLiteConnection under its shrunk name: a(sql) is prepare.
package unnamed;

public interface alb extends Database {
    default akj a(String sql) {
        return (akj) prepare(sql);
    }
}
