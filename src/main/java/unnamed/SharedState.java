package unnamed;

/**
 * The app-wide singleton object that ComponentProvider kind 0 hands out and SettingsDatabaseUtils
 * initialises with its own class. Callers use only the instance.
 */
public final class SharedState {
    public static final SharedState INSTANCE = new SharedState();

    private SharedState() {
    }
}
