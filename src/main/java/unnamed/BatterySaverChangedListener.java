/*
 * Single-method callback that is handed the BatterySaverChangedReceiver instance when invoked.
 */
package unnamed;

import com.google.android.apps.turbo.nudges.broadcasts.BatterySaverChangedReceiver;

public interface BatterySaverChangedListener {

    void onBatterySaverChanged(BatterySaverChangedReceiver batterySaverChangedReceiver);

}
