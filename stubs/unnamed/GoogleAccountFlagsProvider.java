// Stand-in for the Play services auth client's switch that reads the device's Google accounts
// through the Play services accounts provider; on, as the auth utilities expect.
package unnamed;

public final class GoogleAccountFlagsProvider implements ConfigProvider<GoogleAccountFlagsProvider.Flags> {
    public static final GoogleAccountFlagsProvider instance = new GoogleAccountFlagsProvider();

    public interface Flags {
        boolean accountsEnabled();
    }

    @Override
    public Flags get() {
        return () -> true;
    }
}
