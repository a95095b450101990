package unnamed;

import dagger.internal.Provider;

/**
 * The two dump sections of BatteryHealthContentProvider, each a provider of an Optional Dumpable
 * (adaptive charging sessions and learned capacity).
 */
public final class BatteryHealthDumpables {
    public final Provider adaptiveCharging;
    public final Provider learnedCapacity;

    public BatteryHealthDumpables(Provider adaptiveCharging, Provider learnedCapacity) {
        this.adaptiveCharging = adaptiveCharging;
        this.learnedCapacity = learnedCapacity;
    }
}
