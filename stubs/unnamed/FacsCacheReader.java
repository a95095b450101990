// Stand-in for the consent library's reader of one instance's consent from the FACS cache.
package unnamed;

public final class FacsCacheReader {
    final UdcCacheClient client;
    final String instanceId;

    public FacsCacheReader(UdcCacheClient client, String instanceId) {
        this.client = client;
        this.instanceId = instanceId;
    }

    public ListenableFuture<Boolean> read() {
        return client.readConsent(instanceId);
    }
}
