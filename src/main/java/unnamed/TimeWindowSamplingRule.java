/*
 * Samples through the remote service with a time window per config. The constructor fills defaults
 * into a SamplingConfig; evaluate reuses a cached TimestampRecord while the given instant is
 * before the record's time, otherwise asks the ClearcutSamplingClient and attaches a CacheUpdater;
 * toProto reports rate, TTL, max count, elapsed days and a rule type mapped from the config type.
 * The cache is static and looked up by the config's content hash, so rules with equal configs
 * share entries.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

import java.util.WeakHashMap;
import com.google.android.gms.common.Feature;

public final class TimeWindowSamplingRule extends KeyLookup {
    private final ClearcutSamplingClient client;
    public final SamplingConfig config;
    /**
     * Every access shown locks the map itself.
     */
    public static final WeakHashMap cache = new WeakHashMap();

    public TimeWindowSamplingRule(int samplingType, ProtoDefault2 settings, ClearcutSamplingClient client) {
        // A missing TTL defaults to 35 days and a missing max count to the TTL; e.g. ttlDays 7
        // with maxCount 0 gives 7 and 7, and both 0 gives 35 and 35.
        int i = settings.ttlDays > 0 ? settings.ttlDays : 35;
        // The type is stored two below samplingType; e.g. 6 is stored as 4.
        config = new SamplingConfig(samplingType - 2, settings.rate, i, settings.maxCount > 0 ? settings.maxCount : i, settings.tag);
        this.client = client;
    }

    @Override
    public final ListenableFuture evaluate(InstantKey instantKey) {
        SamplingConfig samplingConfig = config;
        // Rate 0 or below never samples and skips both cache and remote call.
        if (samplingConfig.rate <= 0.0d) {
            return FutureUtils.immediateFuture(CachedValue.NEVER);
        }
        Instant instant = instantKey.instant;
        TimestampRecord timestampRecord;
        synchronized (cache) {
            timestampRecord = (TimestampRecord) cache.get(samplingConfig.hashCode());
        }
        ListenableFuture future;
        // A missing record, or an instant at or after its time, triggers a remote request; e.g. an
        // instant equal to the record's time refetches.
        if (timestampRecord == null || !instant.isBefore(timestampRecord.toInstant())) {
            SettingsStore client = this.client;
            SamplingConfig samplingConfig2 = config;
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.features = new Feature[]{ClearcutFeatures.sampling};
            requestBuilder.prepare();
            requestBuilder.call = new ListRequest(samplingConfig2, 2);
            future = MddUtils.wrapTask(client.execute(requestBuilder.build()));
            // CacheUpdater is attached to the raw response before TransformFunction(0) maps it.
            FutureUtils.addCallback(future, new CacheUpdater(this, 1), DirectExecutor.INSTANCE);
            future = FutureUtils.transform(future, new TransformFunction(0), DirectExecutor.INSTANCE);
        } else {
            // Cached path: the stored enabled flag is used with no remote call.
            future = FutureUtils.immediateFuture(timestampRecord.enabled);
        }
        // Both paths end in TaskFunction(this, 3), fed either the mapped response or the cached
        // flag.
        return FutureUtils.transform(future, new TaskFunction(this, 3), DirectExecutor.INSTANCE);
    }

    @Override
    public final SamplingRuleProto toProto() {
        MessageBuilder timeWindowProto = TimeWindowProto.DEFAULT_INSTANCE.createBuilder();
        if (!timeWindowProto.instance.isMutable()) {
            timeWindowProto.copyOnWrite();
        }
        SamplingConfig samplingConfig = config;
        TimeWindowProto timeWindowProto2 = (TimeWindowProto) timeWindowProto.instance;
        // Flags 1, 2 and 8 mark rate, ttlDays and maxCount set; flag 4 for elapsedDays is set only
        // when a cached record exists.
        timeWindowProto2.bitField |= 1;
        timeWindowProto2.rate = (float) samplingConfig.rate;
        if (!timeWindowProto.instance.isMutable()) {
            timeWindowProto.copyOnWrite();
        }
        timeWindowProto2 = (TimeWindowProto) timeWindowProto.instance;
        timeWindowProto2.bitField |= 2;
        timeWindowProto2.ttlDays = samplingConfig.ttlDays;
        if (!timeWindowProto.instance.isMutable()) {
            timeWindowProto.copyOnWrite();
        }
        timeWindowProto2 = (TimeWindowProto) timeWindowProto.instance;
        timeWindowProto2.bitField |= 8;
        timeWindowProto2.maxCount = samplingConfig.maxCount;
        TimestampRecord timestampRecord;
        synchronized (cache) {
            timestampRecord = (TimestampRecord) cache.get(samplingConfig.hashCode());
        }
        if (timestampRecord != null) {
            Instant instant = timestampRecord.toInstant();
            samplingConfig = config;
            // Window start is record time minus TTL; elapsed days run from there to now, e.g. a
            // record 30 days ahead with a 35-day TTL gives 5.
            instant = instant.minus(Duration.ofDays((long) samplingConfig.ttlDays));
            int elapsedDays = Ints.saturatedCast(ChronoUnit.DAYS.between(instant, Instant.now()));
            if (!timeWindowProto.instance.isMutable()) {
                timeWindowProto.copyOnWrite();
            }
            timeWindowProto2 = (TimeWindowProto) timeWindowProto.instance;
            timeWindowProto2.bitField |= 4;
            timeWindowProto2.elapsedDays = elapsedDays;
        }
        // Maps config type to rule type: 0 gives 2, 4 to 16 and 100000 to 100006 each give type +
        // 2, and any other type keeps 2; e.g. stored type 4 gives 6.
        int i = 2;
        switch (config.type) {
            case 0:
                break;
            case 4:
                i = 6;
                break;
            case 5:
                i = 7;
                break;
            case 6:
                i = 8;
                break;
            case 7:
                i = 9;
                break;
            case 8:
                i = 10;
                break;
            case 9:
                i = 11;
                break;
            case 10:
                i = 12;
                break;
            case 11:
                i = 13;
                break;
            case 12:
                i = 14;
                break;
            case 13:
                i = 15;
                break;
            case 14:
                i = 16;
                break;
            case 15:
                i = 17;
                break;
            case 16:
                i = 18;
                break;
            default:
                switch (samplingConfig.type) {
                    case 100000:
                        i = 100002;
                        break;
                    case 100001:
                        i = 100003;
                        break;
                    case 100002:
                        i = 100004;
                        break;
                    case 100003:
                        i = 100005;
                        break;
                    case 100004:
                        i = 100006;
                        break;
                    case 100005:
                        i = 100007;
                        break;
                    case 100006:
                        i = 100008;
                        break;
                }
        }
        if (i == 0) {
            i = 2;
        }
        MessageBuilder samplingRuleProto = SamplingRuleProto.DEFAULT_INSTANCE.createBuilder();
        if (!samplingRuleProto.instance.isMutable()) {
            samplingRuleProto.copyOnWrite();
        }
        SamplingRuleProto samplingRuleProto2 = (SamplingRuleProto) samplingRuleProto.instance;
        samplingRuleProto2.ruleType = Components.enumNumber(i);
        samplingRuleProto2.bitField |= 1;
        if (!samplingRuleProto.instance.isMutable()) {
            samplingRuleProto.copyOnWrite();
        }
        samplingRuleProto2 = (SamplingRuleProto) samplingRuleProto.instance;
        TimeWindowProto timeWindowProto3 = (TimeWindowProto) timeWindowProto.build();
        // getClass() throws NullPointerException if build() returned null.
        timeWindowProto3.getClass();
        samplingRuleProto2.timeWindow = timeWindowProto3;
        // Flag 2 marks timeWindow present, alongside flag 1 for ruleType.
        samplingRuleProto2.bitField |= 2;
        return (SamplingRuleProto) samplingRuleProto.build();
    }
}
