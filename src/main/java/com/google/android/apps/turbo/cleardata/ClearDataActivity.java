/*
 * Builds a settings screen that shows how much data the app's own package stores, with a button
 * that clears it through ClearDataClickListener. When BrightnessConfigHelper reports brightness
 * permissions, a second section is inflated into the link container, and its button opens
 * SSBClearDataActivity. The size comes from StorageStatsManager for the app's storage volume and
 * the current user. Any lookup failure is logged and leaves the size row hidden.
 */
package com.google.android.apps.turbo.cleardata;

import unnamed.GoogleLogger;

import android.app.usage.StorageStatsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.apps.turbo.R;
import com.google.android.libraries.smartbattery.brightness.cleardata.SSBClearDataActivity;

import java.io.IOException;
import java.util.UUID;

import unnamed.BaseActivity;
import unnamed.BrightnessConfigHelper;
import unnamed.ClearDataClickListener;
import unnamed.PackageUtil;
import unnamed.StartActivityClickListener;

/** This activity shows the current data usage of the app and lets the user clear it. */
public class ClearDataActivity extends BaseActivity {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/cleardata/ClearDataActivity");


  /**
   * Log tag for the package and storage lookup failures below.
   */
  private final String TAG = "Turbo-ClearDataActivity";

  public ClearDataActivity() {}

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.preference_clear_data);

    ViewGroup brightnessContainer = findViewById(R.id.clear_data_link_conainer);
    BrightnessConfigHelper brightnessConfigHelper =
        new BrightnessConfigHelper(this, new PackageUtil(this));
    boolean hasBrightnessPermissions = brightnessConfigHelper.hasBrightnessPermissions();
    View brightnessView = null;
    if (hasBrightnessPermissions) {
      Intent clearDataAlertActivity = new Intent();
      clearDataAlertActivity.setClass(this, SSBClearDataActivity.class);

      // Inflated with no parent so it can be attached to brightnessContainer below, which means
      // the layout root's own layout parameters are not applied by this call.
      brightnessView =
          getSystemService(LayoutInflater.class)
              .inflate(R.layout.preference_clear_adaptive_brightness, null);
      Button adaptiveBrightnessButton =
          brightnessView.findViewById(R.id.adaptive_brightness_button);
      adaptiveBrightnessButton.setOnClickListener(
          new StartActivityClickListener(this, clearDataAlertActivity));
    }
    if (brightnessView != null) {
      brightnessContainer.addView(brightnessView);
    }

    // Show the app's data size.
    String packageName = getPackageName();
    // Fallback volume if the app's own ApplicationInfo can't be read, so the stats query below
    // still targets the default internal storage.
    UUID storageUuid = StorageManager.UUID_DEFAULT;
    try {
      storageUuid = getPackageManager().getApplicationInfo(packageName, 0 /*flags*/).storageUuid;
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(TAG, "Failed to find own package", e);
    }
    StorageStatsManager storageStatsManager = getSystemService(StorageStatsManager.class);

    // Stays 0 when either exception is thrown, and the check below treats 0 as no size to show.
    long sizeBytes = 0;
    try {
      sizeBytes =
          storageStatsManager
              .queryStatsForPackage(storageUuid, packageName, android.os.Process.myUserHandle())
              .getDataBytes();
    } catch (IOException e) {
      Log.e(TAG, "Failed to find storage size for own package", e);
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(TAG, "Failed to find own package", e);
    }

    // A zero or failed query leaves the header at the visibility set in the layout. A positive
    // count, such as 1,500,000 bytes, is shown as a short size string that Formatter picks for the
    // current locale.
    if (sizeBytes > 0) {
      TextView sizeView = this.<TextView>findViewById(R.id.clear_data_size);
      sizeView.setText(Formatter.formatFileSize(this, sizeBytes));
      View sizeHeaderView = findViewById(R.id.clear_data_size_header);
      sizeHeaderView.setVisibility(View.VISIBLE);
    }

    Button deleteAllButton = this.<Button>findViewById(R.id.clear_data_all_button);
    deleteAllButton.setOnClickListener(new ClearDataClickListener(this));
  }
}
