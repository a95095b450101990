// Stand-in for androidx.sqlite's SQLiteConnection under another name, whose statements are used
// by their shrunk member names (akj).
package unnamed;

public interface SqliteDatabase extends alb {
    @Override
    akj prepare(String sql);

    @Override
    akj compileStatement(String sql);

    @Override
    akj query(String sql);
}
