/*
 * Snapshot builder that gives every package bucket 0 and the current time, leaving any real bucket
 * to the modifiers. Records still at 0 are skipped by AppStandbyBucketManager2 when pushing.
 */
package unnamed;

import java.time.Instant;

import java.util.List;

public final class DefaultBucketSnapshotBuilder extends AppBucketSnapshotBuilder {

    private static final MessageBuilder DEFAULT_PROTO;


    @Override
    protected int getBucket(IdList probability) {
        return 0;
    }

    @Override
    protected Instant getTimestamp(IdList probability) {
        return Instant.now();
    }

    @Override
    public MessageBuilder createBuilder() {
        return DEFAULT_PROTO;
    }

    public DefaultBucketSnapshotBuilder(
        AppStandbyBucketManager2 manager,
        List modifiers
    ) {
        super(manager, modifiers);
    }

    static {
        // Built once and shared. buildSnapshot clones it before modifiers write limits, so the
        // shared builder keeps count 0 with bit 1 set.
        MessageBuilder builder = StatsRecord.DEFAULT_INSTANCE.newBuilder();
        if (!builder.message.isMutable()) {
            builder.copyOnWrite();
        }
        StatsRecord stats = (StatsRecord) builder.message;
        stats.count = 0;
        stats.bucket |= 1;
        DEFAULT_PROTO = builder;
    }
}
