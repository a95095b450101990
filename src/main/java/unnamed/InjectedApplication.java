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

    @Override
    public final Injector getInjector() {
        return componentHolder;
    }

    @Override
    public final Object getComponent() {
        return componentHolder.getComponent();
    }

    @Override
    public void onCreate() {
        if (!initialized) {
            initialized = true;
            Object component = getComponent();
            TurboApplication application = (TurboApplication) this;
            AppComponent appComponent = (AppComponent) component;
            application.appComponent = (AppScope) appComponent.appScopeProvider.get();
            ReadOnlyMap workerMap = ReadOnlyMap.of(
                "com.google.android.apps.turbo.featureeligibilityservice.tasks.FeatureEligibilityWorker",
                appComponent.featureEligibilityWorkerProvider
            );
            application.bootstrapper = new FeatureEligibilityWorkerFactory(workerMap);
            application.featureRegistry = (FeatureRegistry) appComponent.featureRegistryProvider.get();
            application.serviceHolder = (WorkTracker) appComponent.workTrackerProvider.get();
        }
        super.onCreate();
    }
}
