// Stand-in for androidx.collection's SparseArrayCompat.DELETED: the marker of a removed value.
package unnamed;

public final class SparseArrayConstants {
    public static final Object DELETED = new Object();

    private SparseArrayConstants() {
    }
}
