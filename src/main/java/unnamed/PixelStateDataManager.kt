package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.BatteryManager

import com.google.android.apps.turbo.adaptiveplatform.db.TurboDatabase

/**
 * Keeps the last known pixel state in shared preferences, logs pixel state changes and
 * provides cached top activity data.
 */
class PixelStateDataManager(val context: Context, private val clock: TimeSource, private val eventLogger: ClientWrapper)
