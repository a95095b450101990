package com.google.android.apps.turbo;

import android.app.Application;

import unnamed.AppInitializer;

/** Application entry point; runs app-wide initialization. */
public class TurboApplication extends Application {

  public TurboApplication() {}

  @Override
  public final void onCreate() {
    super.onCreate();
    // Runs after the framework's own setup, before any activity, service or receiver of the app is
    // created.
    AppInitializer.initialize(this);
  }
}
