/*
 * Builds a minimal APK for com.android.systemui that holds one bool resource set to true. It
 * writes a manifest and a values file into a temp directory, runs aapt against the host's
 * framework-res.apk, and then registers the package with Robolectric's package manager, pointing
 * at that APK so code reading SystemUI's resources finds it.
 */
package com.google.android.apps.turbo.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import java.io.File;
import java.nio.file.Files;

/** Installs SystemUI as the host has it, with its min-mode device config (a bool resource) on. */
public final class SystemUi {
  private SystemUi() {}

  public static void installWithMinModeOn(Context context) throws Exception {
    File dir = Files.createTempDirectory("systemui").toFile();
    new File(dir, "res/values").mkdirs();
    Files.writeString(new File(dir, "AndroidManifest.xml").toPath(),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"com.android.systemui\"/>");
    Files.writeString(new File(dir, "res/values/bools.xml").toPath(),
        "<resources><bool name=\"config_minmode_enabled\">true</bool></resources>");
    File apk = new File(dir, "systemui.apk");
    // Requires aapt on the PATH and framework-res.apk at this fixed path; inheritIO sends aapt's
    // output to the test log.
    Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", dir + "/AndroidManifest.xml", "-S", dir + "/res",
        "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.toString()).inheritIO().start();
    // A non-zero exit stops setup instead of installing a package whose APK was never built.
    if (aapt.waitFor() != 0) {
      throw new IllegalStateException("aapt failed");
    }
    PackageInfo info = new PackageInfo();
    info.packageName = "com.android.systemui";
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = info.packageName;
    // Both source dirs point at the built APK, so resource lookups for the package open it.
    info.applicationInfo.sourceDir = apk.toString();
    info.applicationInfo.publicSourceDir = apk.toString();
    shadowOf(context.getPackageManager()).installPackage(info);
  }
}
