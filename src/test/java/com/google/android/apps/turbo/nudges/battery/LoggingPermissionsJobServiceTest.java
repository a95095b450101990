/*
 * Runs the logging-permissions job service directly, with null parameters, and checks what it
 * stores in the "logging_permissions" preferences. Each test polls the service's shadow until it
 * reports jobFinished, up to 250 times at 20 ms intervals, about 5 s. The first test runs with no
 * Play services package present. The second installs a package with that name and an accounts
 * provider holding one Google account, then checks the stored consent and the receivers left
 * registered.
 */
package com.google.android.apps.turbo.nudges.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The logging-consent job stores the consent it finds; with no Play services there is none. */
@RunWith(RobolectricTestRunner.class)
public class LoggingPermissionsJobServiceTest {
  @Test
  public void storesConsentAndFinishes() throws Exception {
    LoggingPermissionsJobService job = Robolectric.setupService(LoggingPermissionsJobService.class);
    // True means the job keeps working in the background and later calls jobFinished, which the
    // shadow records.
    assertTrue(job.onStartJob(null));
    for (int i = 0; i < 250 && !shadowOf(job).getIsJobFinished(); i++) {
      Thread.sleep(20);
    }
    assertTrue(shadowOf(job).getIsJobFinished());
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("logging_permissions", 0);
    // The default passed to getBoolean is true, so reading false proves a false value was written,
    // while contains shows the key exists.
    assertTrue(prefs.contains("checkbox_battery_logging_enabled"));
    assertEquals(false, prefs.getBoolean("checkbox_battery_logging_enabled", true));
  }

  /** With a Google account the run asks for the account's consent and leaves no receiver behind. */
  @Test
  public void runForAGoogleAccountLeavesNoReceiverRegistered() throws Exception {
    PackageInfo gms = new PackageInfo();
    gms.packageName = "com.google.android.gms";
    // Registering a package under this name makes the package manager report Play services as
    // installed.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
    // Registered under the accounts authority, so the job's call() on that authority reaches
    // AccountsProvider.
    Robolectric.setupContentProvider(AccountsProvider.class, "com.google.android.gms.auth.accounts");
    LoggingPermissionsJobService job = Robolectric.setupService(LoggingPermissionsJobService.class);
    assertTrue(job.onStartJob(null));
    for (int i = 0; i < 250 && !shadowOf(job).getIsJobFinished(); i++) {
      Thread.sleep(20);
    }
    assertTrue(shadowOf(job).getIsJobFinished());
    // The default is again true, so false must come from a stored value.
    assertEquals(false, RuntimeEnvironment.getApplication().getSharedPreferences("logging_permissions", 0)
        .getBoolean("swaa_battery_logging_enabled", true));
    // No receiver may remain for the FACS cache action, so any such receiver the run registered
    // must have been unregistered before it finished.
    for (ShadowApplication.Wrapper receiver :
        shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
      assertFalse(receiver.getIntentFilter().hasAction("com.google.android.gms.udc.action.FACS_CACHE_UPDATED"));
    }
  }

  /** The Play services accounts provider, holding one Google account. */
  public static final class AccountsProvider extends ContentProvider {
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
      Bundle result = new Bundle();
      // Answers every call with a single account of type "com.google" under the "accounts" key,
      // whatever method is named.
      result.putParcelableArray("accounts", new Account[] {new Account("user@example.com", "com.google")});
      return result;
    }

    /**
     * Returning true reports the provider as loaded.
     */
    @Override
    public boolean onCreate() {
      return true;
    }

    /**
     * The remaining members return null or 0; only call() supplies data.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      return null;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      return 0;
    }
  }
}
