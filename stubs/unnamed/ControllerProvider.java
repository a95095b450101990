// Stand-in for Hilt's ActivityComponentManager.ActivityComponentBuilderEntryPoint: implemented by the
// activity-retained component.
package unnamed;

public interface ControllerProvider {
    ActivityComponentBuilder provideController();
}
