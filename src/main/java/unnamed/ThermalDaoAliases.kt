package unnamed

/** The thermal-history DAOs under the names AdaptivePlatformUtils gives them. */
typealias ThermalTierHistoryDao = ThermalRepositoryImpl
typealias AdaptiveEventDao = Database2
typealias AdaptiveEvent = ThermalEventHistory
