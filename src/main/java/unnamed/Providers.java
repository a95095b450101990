package unnamed;

public final class Providers {
    /**
     * Shared factory with index 1, so each get() returns a new TableInfoReader(0).
     */
    public static final ProviderFactory2 FACTORY = new ProviderFactory2(1);
}
