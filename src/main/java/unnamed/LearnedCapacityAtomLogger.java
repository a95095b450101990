package unnamed;

/**
 * Injected into BatteryRelaxationService as its atom logger; BatteryJobWorker writes the
 * LearnedCapacityCalculatedAtom (atom 201004) to StatsLog itself once the logger is set.
 */
public final class LearnedCapacityAtomLogger {
}
