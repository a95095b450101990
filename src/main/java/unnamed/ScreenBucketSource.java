/*
 * Declares the bucket query whose results come back as a map of named lists.
 */
package unnamed;

import java.util.Map;

public interface ScreenBucketSource {
    Map queryBuckets(long j, long j2, long j3, int i, int i2);
}
