/*
 * Holds one mutable enabled flag, which starts out false.
 */
package unnamed;

public final class SettingsFlags {
    public boolean enabled = false;
}
