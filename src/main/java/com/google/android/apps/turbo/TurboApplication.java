package com.google.android.apps.turbo;

import unnamed.AppInitializer;
import unnamed.FeatureEligibilityWorkerFactory;
import unnamed.InjectedApplication;
import unnamed.WorkManager;
import unnamed.WorkerFactory;

/** Application entry point; runs app-wide initialization. */
public class TurboApplication extends InjectedApplication implements WorkManager.ConfigurationProvider {
  /** Makes the app's workers (FeatureEligibilityWorker) from the component; set by the base's onCreate. */
  public FeatureEligibilityWorkerFactory bootstrapper;

  public TurboApplication() {}

  @Override
  public final void onCreate() {
    super.onCreate();
    // Runs after the framework's own setup, before any activity, service or receiver of the app is
    // created.
    AppInitializer.initialize(this);
  }

  @Override
  public final WorkerFactory getWorkerFactory() {
    return bootstrapper;
  }
}
