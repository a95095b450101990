/*
 * Declares a read-only pair of long values, first and second.
 */
package unnamed;

public interface FirstSecondLongConfig {
    long getFirstValue();

    long getSecondValue();
}
