/*
 * Collects settings for a ClearcutLogger in public fields. build() then derives a log source and
 * optional sampling rules from the settings proto and request flags, and constructs the logger.
 * The fields must be set before build() is called, since each call reads them afresh.
 */
package unnamed;

import android.content.Context;

public final class ClientConfigBuilder {
    public String accountName;
    public ClientSettingsProto settings;
    public int requestFlags;
    public ClientOverrides clientSettings;
    public SettingsDefault policy;
    protected final Context appContext;
    protected final String clientKey;

    /**
     * The context must be non-null and clientKey non-empty, and policy stays
     * SettingsDefault.DEFAULT until a caller changes it.
     */
    public ClientConfigBuilder(final Context context, final String clientKey) {
        this.policy = SettingsDefault.DEFAULT;
        Preconditions.checkNotNull(context);
        this.appContext = context;
        Preconditions.checkNotEmpty(clientKey);
        this.clientKey = clientKey;
    }

    public final ClearcutLogger build() {
        int logSource = 0;
        final Object sharedState = ClearcutLogger.sharedState;
        final String accountName = this.accountName;
        final SettingsDefault policy = this.policy;
        final ClientSettingsProto settings = this.settings;
        // The log source is derived only when bit 0x4 of presentFields is set, a mapped value of 0
        // is replaced by 1, and with null settings the source stays 0.
        if (settings != null && (settings.presentFields & 0x4) != 0x0) {
            logSource = Utils.mapIndexTwo(settings.sourceValue);
            if (logSource == 0) {
                logSource = 1;
            }
        }
        final Context appContext = this.appContext;
        final int requestFlags = this.requestFlags;
        SamplingRules samplingRules = null;
        // Sampling rules need both settings and a nonzero requestFlags. Bit 0x2 adds a random rule
        // and bit 0x1 a time-window rule, each falling back to its default config when the field
        // is null.
        if (settings != null && requestFlags != 0) {
            final int defaultSize = ImmutableList.FLAGS;
            final ColumnBuilder ruleBuilder = new ColumnBuilder();
            if ((settings.presentFields & 0x2) != 0x0) {
                ProtoDefault sampling = settings.samplingConfig;
                if (sampling == null) {
                    sampling = ProtoDefault.DEFAULT;
                }
                ruleBuilder.add(new RandomSamplingRule(requestFlags, sampling));
            }
            if ((0x1 & settings.presentFields) != 0x0) {
                final Object shared = TimeWindowSamplingRule.shared;
                ProtoDefault2 timeWindow = settings.timeWindowConfig;
                if (timeWindow == null) {
                    timeWindow = ProtoDefault2.DEFAULT;
                }
                ruleBuilder.add(new TimeWindowSamplingRule(requestFlags, timeWindow, new SamplingContext(appContext)));
            }
            final ImmutableList rules = ruleBuilder.build();
            // With neither bit set the list is empty and samplingRules stays null, so the logger
            // gets no sampling rules.
            if (!rules.isEmpty()) {
                samplingRules = new SamplingRules(rules);
            }
        }
        return new ClearcutLogger(appContext, this.clientKey, accountName, policy, logSource, null, null, samplingRules, this.clientSettings);
    }
}
