/*
 * Declares three long getters, first, second and third, with no further contract.
 */
package unnamed;

public interface LongTripleConfig {
    long getFirstValue();

    long getSecondValue();

    long getThirdValue();
}
