package com.google.android.apps.turbo.deadline.library;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/** A {@link BatteryHealthContentProvider} registered under the ext authority. */
public final class BatteryHealthExtContentProvider extends BatteryHealthContentProvider {
  static {
    // Adds the ext authority to the shared matcher, so this subclass serves the same
    // charge_sessions query.
    addAuthority("com.google.android.apps.turbo.battery_health_ext_provider");
  }

  // Dumping is disabled for this provider.
  @Override
  public final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {}
}
