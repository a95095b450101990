/*
 * Declares two long getters, first and second, with no further contract.
 */
package unnamed;

public interface LongPairConfig {
    long getFirstValue();

    long getSecondValue();
}
