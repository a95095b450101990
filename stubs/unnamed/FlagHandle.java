// Stand-in for PhenotypeFlag under another name: a flag handle type that PhenotypeFlag implements.
package unnamed;

public interface FlagHandle<T> {
    T get();
}
