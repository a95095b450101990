// Stand-in for Hilt's ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint: the
// activity-retained component's lifecycle.
package unnamed;

public interface SettingsSource {
    Object provideSettings();
}
