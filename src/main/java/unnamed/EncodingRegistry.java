/*
 * Indexes encodings by their getName result in a concurrent map; DEFAULT holds gzip and identity.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.ConcurrentMap;

public final class EncodingRegistry {
    public static final EncodingRegistry DEFAULT;
    private final ConcurrentMap encodings;

    static {
        DEFAULT = new EncodingRegistry(new ContentCoding(1), ContentCoding.IDENTITY);
    }

    public EncodingRegistry(EncodingName... encodingNameArr) {
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        this.encodings = concurrentHashMap;
        for (EncodingName encodingName : encodingNameArr) {
            // An encoding whose name is already used replaces the earlier one. A null name would
            // make ConcurrentHashMap throw NullPointerException.
            concurrentHashMap.put(encodingName.getName(), encodingName);
        }
    }
}
