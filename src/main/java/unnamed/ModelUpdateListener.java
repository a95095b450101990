/*
 * Declares one no-argument callback for reacting to a model update.
 */
package unnamed;

public interface ModelUpdateListener {
    void onModelUpdated();
}
