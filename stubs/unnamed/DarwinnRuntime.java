// Stand-in for the Darwinn runtime: hands out the (default) delegate options.
package unnamed;

public final class DarwinnRuntime {
    private static final DarwinnRuntime INSTANCE = new DarwinnRuntime();

    private DarwinnRuntime() {
    }

    public static DarwinnRuntime getInstance() {
        return INSTANCE;
    }

    public Options getOptions() {
        return new Options();
    }

    /** Delegate options; the defaults. */
    public static final class Options {
    }
}
