package unnamed

/** The thermal-history DAOs under the names AdaptivePlatformUtils gives them. */
typealias ThermalTierHistoryDao = ThermalRepositoryImpl
typealias AdaptiveEventDao = ThermalEventHistoryDao
typealias AdaptiveEvent = ThermalEventHistory

/** The adaptive-platform dump preferences (AdaptivePlatformUtils.getDumpPreferences) of this context. */
val android.content.Context.adaptivePlatformDumpPreferences: android.content.SharedPreferences
  get() = AdaptivePlatformUtils.getDumpPreferences(this)!!
