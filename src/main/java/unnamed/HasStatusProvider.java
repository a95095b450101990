/*
 * Gives access to the battery saver repository that serves as the status provider.
 */
package unnamed;

interface HasStatusProvider {
    BatterySaverRepository getStatusProvider();
}
