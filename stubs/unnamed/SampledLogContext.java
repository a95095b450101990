// Stand-in for what sampled consent logging needs: the client, its logger and its sampler.
package unnamed;

public final class SampledLogContext {
    public final ClientIdentifier clientId;
    public final AccountLoggerSupplier loggerSupplier;
    public final EventSampler sampler;

    public SampledLogContext(ClientIdentifier clientId, AccountLoggerSupplier loggerSupplier, EventSampler sampler) {
        this.clientId = clientId;
        this.loggerSupplier = loggerSupplier;
        this.sampler = sampler;
    }
}
