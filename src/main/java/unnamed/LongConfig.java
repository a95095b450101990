/*
 * Contract for a long setting and its default value.
 */
package unnamed;

public interface LongConfig {
    long getDefaultValue();

    long getValue();
}
