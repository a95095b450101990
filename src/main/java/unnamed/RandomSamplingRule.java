/*
 * Samples by coin flip. The constructor freezes the given rate into a RandomSettingsProto,
 * evaluate turns it into an immediate CachedValue using the Random handed to KeyLookup, and
 * toProto reports the rule type and rate as a SamplingRuleProto.
 */
package unnamed;

import java.util.Random;

public final class RandomSamplingRule extends KeyLookup {
    private final int type;
    private final RandomSettingsProto settings;

    public RandomSamplingRule(int i, ProtoDefault randomSettings) {
        super(new Random());
        MessageBuilder builder = (MessageBuilder) RandomSettingsProto.DEFAULT_INSTANCE.createBuilder();
        double d = randomSettings.rate;
        // Fields are written straight into the builder's instance, so it is made mutable first;
        // the same check precedes every direct write below.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        RandomSettingsProto randomSettingsProto = (RandomSettingsProto) builder.instance;
        // Flag 1 marks rate as set; evaluate also tests flag 2, which only a reported rate would
        // set.
        randomSettingsProto.bitField |= 1;
        randomSettingsProto.rate = d;
        this.settings = (RandomSettingsProto) builder.build();
        this.type = i;
    }

    @Override
    public final ListenableFuture evaluate(InstantKey instantKey) {
        RandomSettingsProto randomSettingsProto = this.settings;
        double d = randomSettingsProto.rate;
        CachedValue cachedValue;
        // Rate 0 or below never samples and skips the random draw; exactly 1 with no reported rate
        // always samples.
        if (d <= 0.0d) {
            cachedValue = CachedValue.NEVER;
        } else if (d == 1.0d && (randomSettingsProto.bitField & 2) == 0) {
            cachedValue = CachedValue.ALWAYS;
        } else {
            // Draws in [0, 1): e.g. rate 0.25 samples on a draw of 0.1 but not 0.3, and a rate
            // above 1 always samples.
            d = random.nextDouble();
            double d2 = randomSettingsProto.rate;
            boolean z = d < d2;
            if ((randomSettingsProto.bitField & 2) != 0) {
                // The decision still uses rate; only the rate recorded in the result is swapped
                // for reportedRate when flag 2 is set.
                d2 = randomSettingsProto.reportedRate;
            }
            cachedValue = CachedValue.of(z, d2);
        }
        return FutureUtils.immediateFuture(cachedValue);
    }

    @Override
    public final SamplingRuleProto toProto() {
        MessageBuilder randomProto;
        MessageBuilder samplingRuleProto = SamplingRuleProto.DEFAULT_INSTANCE.createBuilder();
        if (!samplingRuleProto.instance.isMutable()) {
            samplingRuleProto.copyOnWrite();
        }
        int i = this.type;
        SamplingRuleProto samplingRuleProto2 = (SamplingRuleProto) samplingRuleProto.instance;
        samplingRuleProto2.ruleType = Components.enumNumber(i);
        samplingRuleProto2.bitField |= 1;
        randomProto = RandomProto.DEFAULT_INSTANCE.createBuilder();
        // Narrowed to float for the proto, so the reported rate has float precision.
        float f = (float) this.settings.rate;
        if (!randomProto.instance.isMutable()) {
            randomProto.copyOnWrite();
        }
        RandomProto randomProto2 = (RandomProto) randomProto.instance;
        randomProto2.bitField |= 1;
        randomProto2.rate = f;
        if (!samplingRuleProto.instance.isMutable()) {
            samplingRuleProto.copyOnWrite();
        }
        samplingRuleProto2 = (SamplingRuleProto) samplingRuleProto.instance;
        RandomProto randomProto3 = (RandomProto) randomProto.build();
        // getClass() throws NullPointerException if build() returned null, before the field is
        // assigned.
        randomProto3.getClass();
        samplingRuleProto2.randomRule = randomProto3;
        // Flag 4 marks randomRule present, alongside flag 1 for ruleType.
        samplingRuleProto2.bitField |= 4;
        return (SamplingRuleProto) samplingRuleProto.build();
    }
}
