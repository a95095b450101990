/*
 * Entry point that the logger setup uses to fetch the stored preferences wrapper.
 */
package unnamed;

interface TurboComponent {
    Wrapper getPrefs();
}
