// Stand-in for the Play services client version constant the auth utilities read. The stand-in
// requires no particular version.
package unnamed;

public final class PlayServicesVersion {
    public static final int requiredVersionCode = 0;

    private PlayServicesVersion() {}
}
