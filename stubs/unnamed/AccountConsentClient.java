// Stand-in for the consent library's per-account client.
package unnamed;

public final class AccountConsentClient {
    public final ConsentStore store;
    public final ConsentEventLogger eventLogger;
    public final SampledLogContext sampledLog;
    public final ConsentFlags flags;

    public AccountConsentClient(ConsentCache cache, ConsentEventLogger eventLogger, SampledLogContext sampledLog,
            ConsentFlags flags) {
        this.store = cache;
        this.eventLogger = eventLogger;
        this.sampledLog = sampledLog;
        this.flags = flags;
    }
}
