package unnamed;

// Unreached part of Providers: a static no code reads, moved here verbatim (in a nested class of the
// bag's name, so that it parses). This file stays out of the build.
final class ProvidersRest {
  static final class Providers {
    /**
     * Shared factory with index 1, so each get() returns a new TableInfoReader(0).
     */
    public static final ProviderFactory2 FACTORY = new ProviderFactory2(1);
  } // end of the moved members
}
