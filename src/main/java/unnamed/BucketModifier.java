package unnamed;

import java.util.List;

public interface BucketModifier {
    /**
     * Returns the list to pass to the next modifier. It may be the input list itself.
     */
    List modifyBuckets(List buckets);

    /**
     * Writes this modifier's limits into a stats message. It may write nothing.
     */
    void writeConstraints(MessageBuilder builder);
}
