/*
 * Application base that owns its dependency container and installs a worker factory on the app the
 * first time onCreate runs. The constructor builds the container with an UpdateCallback over this
 * application. onCreate fetches the component, casts it to ComponentImpl and this to
 * TurboApplication, and sets the bootstrapper before the platform's onCreate runs.
 */
package unnamed;

import android.app.Application;

import com.google.android.apps.turbo.TurboApplication;

public class InjectedApplication extends Application implements GeneratedComponentHolder {
    private final InjectorImpl componentHolder;
    private boolean initialized = false;

    public InjectedApplication() {
        UpdateCallback callback = new UpdateCallback(this);
        this.componentHolder = new InjectorImpl(callback);
    }

    public final Injector componentManager() {
        return componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        return componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits this setup to one run, even if onCreate is called again.
        if (!initialized) {
            initialized = true;
            Object component = generatedComponent();
            // This cast throws ClassCastException unless the running application is a
            // TurboApplication.
            TurboApplication application = (TurboApplication) this;
            ComponentImpl appComponent = (ComponentImpl) component;
            // The map has a single entry: the worker's fully qualified class name, paired with
            // appComponent.gO.
            ImmutableMap workerMap = ImmutableMap.of(
                "com.google.android.apps.turbo.featureeligibilityservice.tasks.FeatureEligibilityWorker",
                appComponent.gO
            );
            application.bootstrapper = new FeatureEligibilityWorkerFactory(workerMap);
        }
        super.onCreate();
    }
}
