// Stand-in for androidx.sqlite's SQLiteStatement under a second shrunk name; members as in akj.
package unnamed;

public interface agf extends akj {
}
