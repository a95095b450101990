/*
 * Callback interface with a single refresh hook, implemented by BatterySaverLeverCallbacks.
 */
package unnamed;

public interface BatterySaverChangeListener {
    void refresh();
}
