// Stand-in for the consent library's factory of FACS (account settings) clients; DEFAULT builds
// the Play services client, which is not here (UdcCacheClient answers for it).
package unnamed;

public final class FacsClientFactory {
    public static final FacsClientFactory DEFAULT = new FacsClientFactory();

    private FacsClientFactory() {
    }
}
