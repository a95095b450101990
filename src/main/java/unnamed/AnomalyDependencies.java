/*
 * Supplies a DenylistRetryManager and an EventSink to code that depends on them.
 */
package unnamed;

public interface AnomalyDependencies {

  DenylistRetryManager getSettingsStore();

  EventSink getEventState();
}
