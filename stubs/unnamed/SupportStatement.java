// Stand-in for androidx.sqlite's SQLiteStatement under another name; members as in akj.
package unnamed;

public interface SupportStatement extends akj {
}
