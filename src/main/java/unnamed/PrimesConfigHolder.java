/*
 * Provider whose get returns the monitoring instance it was built with, unchanged.
 */
package unnamed;

public final class PrimesConfigHolder implements ValueProvider {
    public final PrimesInstance primesConfig;

    public PrimesConfigHolder(PrimesInstance primesConfig) {
        this.primesConfig = primesConfig;
    }

    @Override
    public final java.lang.Object get() {
        return primesConfig;
    }
}
