package unnamed;

/**
 * Generic key-value store interface.
 */
public interface KeyValueStore {
    /**
     * Retrieve a value associated with the provided {@code key}.
     * @param key the key to identify this entry.
     */
    String getString(String key);

    /**
     * getModel reads back the string stored under the same key.
     */
    void putString(String key, String value);

    /**
     * Returns the brightness range.
     */
    float getBrightnessRange();
}
