package com.google.android.libraries.smartbattery.brightness.cleardata;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ClearDataResetClickListener;
import unnamed.DismissClickListener;

/**
 * Activity that shows the clear data dialog.
 */
public class SSBClearDataActivity extends BaseActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ssb_clear_data_dialog);

    // Must follow setContentView; before the layout is inflated, findViewById returns null and
    // attaching the listener throws.
    findViewById(R.id.reset_button).setOnClickListener(new ClearDataResetClickListener(this));

    findViewById(R.id.dismiss_button).setOnClickListener(new DismissClickListener(this));
  }
}
