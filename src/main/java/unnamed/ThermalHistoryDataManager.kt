package unnamed

import android.content.Context
import com.google.android.apps.turbo.adaptiveplatform.db.TurboDatabase

class ThermalHistoryDataManager internal constructor(
    private val context: Context,
    val historyStore: HistoryStore,
) {
    /**
     * Clears the top activity and thermal event history tables.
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
        // Any change to these four values changes the joined string and forces a reset.
        val currentDataDefinition = listOf(
            AdaptiveThermalFlagsHolder.thermalFlags.historyDataThreshold,
            AdaptiveThermalFlagsHolder.temperatureEmergency,
            AdaptiveThermalFlagsHolder.temperatureLight,
            AdaptiveThermalFlagsHolder.temperatureDeltaThreshold,
        ).joinToString("|")
        // Four joined values always contain three separators, so the "|" default never matches and
        // the first run clears.
        if (!context.adaptivePlatformDumpPreferences.getString(
                "key_history_data_definition",
                "|"
            ).equals(currentDataDefinition, ignoreCase = false)
        ) {
            clearDatabase()
            // Written only after clearing succeeds, so a failed clear is retried on the next call.
            context.adaptivePlatformDumpPreferences.edit().putString(
                "key_history_data_definition",
                currentDataDefinition
            ).apply()
            LOGGER.atFiner().log("reset database due to data version is changed")
        }
    }

    companion object {
        val LOGGER = GoogleLogger.forEnclosingClass()
    }
}
