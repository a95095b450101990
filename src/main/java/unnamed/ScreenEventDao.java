/*
 * Screen event writes and pruning plus the inherited bucket query; initializing ready reads
 * BucketDefinitions, loading its list.
 */
package unnamed;

import java.util.List;

public interface ScreenEventDao extends ScreenBucketSource {
    boolean ready = initReady();

    static boolean initReady() {
        List list = BucketDefinitions.bucketDefinitions;
        return true;
    }

    void deleteOlderThan(long j);

    void insert(ScreenEvent screenEvent);
}
