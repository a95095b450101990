// Stand-in for Guava's HashFunction: makes hashers.
package unnamed;

public interface HashFunction {
    HashBuilder newHasher();
}
