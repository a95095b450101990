/*
 * Keeps stored thermal history in step with the flag values it was collected under.
 * resetThermalHistoryDatabaseIfDefinitionChanged builds a signature from four flag values and
 * compares it with the one saved in the dump preferences. On a mismatch it calls clearDatabase to
 * empty the top-activity and thermal-event tables, then saves the new signature.
 */
package unnamed

import android.content.Context
import com.google.android.apps.turbo.adaptiveplatform.db.TurboDatabase
import kotlinx.coroutines.CoroutineScope

class ThermalHistoryDataManager internal constructor(
    private val context: Context,
    @JvmField val historyStore: CoroutineScope,
) {
    /**
     * Clears the thermal event and thermal tier history tables.
     */
    suspend fun clearDatabase() {
        val turboDatabase = TurboDatabase.getInstance(context)
        turboDatabase.topActivityDao().deleteAllData()
        turboDatabase.thermalEventHistoryDao().deleteAllData()
    }

    /**
     * Check if the data version is changed and reset database.
     */
    suspend fun resetThermalHistoryDatabaseIfDefinitionChanged() {
        // With values 7, 1, 2 and 3 the signature is "7|1|2|3". Four values always give at least
        // three separators, so the default "|" never matches and the first run always clears.
        val currentDataDefinition = listOf(
            AdaptiveThermalFlagsHolder.getThermalDataRetentionThreshold(),
            AdaptiveThermalFlagsHolder.getThermalTierNormalDefinition(),
            AdaptiveThermalFlagsHolder.getThermalTierWarmDefinition(),
            AdaptiveThermalFlagsHolder.getThermalTierElevatedDefinition(),
        ).joinToString("|")
        if (!context.adaptivePlatformDumpPreferences.getString(
                "key_history_data_definition",
                "|"
            ).equals(currentDataDefinition, ignoreCase = false)
        ) {
            clearDatabase()
            // The signature is saved only after clearDatabase returns, so if clearing throws, the
            // old signature stays and the next call tries again.
            context.adaptivePlatformDumpPreferences.edit().putString(
                "key_history_data_definition",
                currentDataDefinition
            ).apply()
            LOGGER.atFiner().log("reset database due to data version is changed")
        }
    }

    companion object {
        val LOGGER = GoogleLogger.forEnclosingClass()

        /** LOGGER under the name the Java callers use. */
        @JvmField val logger: GoogleLogger = LOGGER
    }
}
