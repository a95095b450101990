/*
 * Turns a result code and reply bundle into one deadline integer and passes it to the
 * TaskCompleter.
 */
package com.google.android.apps.turbo.deadline.library;

import android.os.Bundle;
import android.os.ResultReceiver;

import unnamed.TaskCompleter;

public class GoogleBatteryServiceConnection$1 extends ResultReceiver {
	final TaskCompleter callback;

	public GoogleBatteryServiceConnection$1(TaskCompleter callback) {
		// With a null Handler, onReceiveResult runs on whichever thread calls send.
		super(null);
		this.callback = callback;
	}

	@Override
	protected final void onReceiveResult(int i, Bundle bundle) {
		if (i != 0 || bundle == null) {
			this.callback.complete(0);
			return;
		}
		String string = bundle.getString("charging_stage", "Inactive");
		int i2 = bundle.getInt("deadline_seconds", 0);
		// The deadline passes through only for "Active" or "Enabled". Otherwise -3 is kept and any
		// other value becomes 0, so a missing stage with 120 seconds completes with 0.
		if ("Active".equals(string) || "Enabled".equals(string)) {
			this.callback.complete(i2);
		} else if (i2 == -3) {
			this.callback.complete(-3);
		} else {
			this.callback.complete(0);
		}
	}
}
