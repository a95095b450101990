// Stand-in for Hilt's ActivityComponentManager: builds an activity's component, once, through the
// activity-retained component that the application's component makes. The ComponentActivity stand-in
// keeps no view-model store, so the retained component lives as long as the activity, and there is no
// saved-state holder for onActivityCreated and onActivityDestroyed to set up or clear.
package unnamed;

import android.app.Activity;

public final class ActivityComponentController implements Injector {
    /** Implemented by the application's component. */
    public interface RetainedComponentEntryPoint {
        ControllerProvider retainedComponent();
    }

    private final Activity activity;
    private Object component;

    public ActivityComponentController(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            component = Components.getEntryPoint(activity.getApplication(), RetainedComponentEntryPoint.class)
                    .retainedComponent().provideController().activity(activity).build();
        }
        return component;
    }

    public void onActivityCreated() {
    }

    public void onActivityDestroyed() {
    }
}
