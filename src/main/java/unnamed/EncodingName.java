/*
 * Supplies the name an encoding is keyed by in EncodingRegistry.
 */
package unnamed;

public interface EncodingName {
    String getName();
}
