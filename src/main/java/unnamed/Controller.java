package unnamed;

import android.app.Activity;

/** Builds the component of one activity (ActivityComponent) over the application's component. */
final class Controller implements ActivityComponentBuilder {
    private final ComponentImpl component;
    private Activity activity;

    /** The activity component reads nothing of the retained component. */
    Controller(ComponentImpl component, FeatureComponent retainedComponent) {
        this.component = component;
    }

    @Override
    public Controller activity(Activity activity) {
        this.activity = Checks.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        Checks.checkState(activity != null, "activity must be set");
        return new ActivityComponent(component, activity);
    }
}
