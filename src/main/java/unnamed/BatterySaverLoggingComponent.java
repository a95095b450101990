/*
 * Component interface that exposes the lever manager and a Wrapper.
 */
package unnamed;

public interface BatterySaverLoggingComponent {
    BatterySaverLeverManagerImpl getLeverManager();

    Wrapper getWrapper();
}
