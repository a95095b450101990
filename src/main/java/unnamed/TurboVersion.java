/*
 * Passes a fixed number to VersionBase and always reports version 2.
 */
package unnamed;

public final class TurboVersion extends VersionBase {
    public TurboVersion() {
        super(1948223939);
    }

    @Override
    public final Integer getVersion() {
        return 2;
    }
}
