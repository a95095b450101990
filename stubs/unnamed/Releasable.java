// Stand-in for GMS's Releasable: a result holding resources until released.
package unnamed;

public interface Releasable {
    void release();
}
