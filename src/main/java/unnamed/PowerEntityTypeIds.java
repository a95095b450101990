/*
 * Fixed lookup from PowerEntityType constants to integer ids, filled once by the static
 * initializer when the class loads. As an EnumMap it iterates in the enum's declaration order,
 * whatever the insertion order, and get returns null for any type not put here.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

/** A static lookup from a {@link PowerEntityType} to its corresponding integer value. */
public final class PowerEntityTypeIds {

  public static final Map<PowerEntityType, Integer> ENTITY_TYPE_IDS = new EnumMap<>(PowerEntityType.class);

  static {
    // The ids run 0 to 13 with no gaps or repeats, each on a distinct type; a second put for the
    // same type would overwrite its earlier id.
    ENTITY_TYPE_IDS.put(PowerEntityType.PWR_ENT_UNDEFINED, 0);
    ENTITY_TYPE_IDS.put(PowerEntityType.PWR_ENT_POWER_RAIL, 1);
    ENTITY_TYPE_IDS.put(PowerEntityType.PWR_ENT_SUBSYSTEM_RESIDENCY, 2);
    ENTITY_TYPE_IDS.put(PowerEntityType.PWR_ENT_KERNEL_SUSPEND, 3);
    ENTITY_TYPE_IDS.put(PowerEntityType.PWR_ENT_KERNEL_WAKE_REASON, 4);
    ENTITY_TYPE_IDS.put(PowerEntityType.PWR_ENT_CPU_TIME, 5);
    ENTITY_TYPE_IDS.put(PowerEntityType.PWR_ENT_KERNEL_WAKESOURCE, 6);
    ENTITY_TYPE_IDS.put(PowerEntityType.PWR_ENT_NATIVE_WAKELOCK, 7);
    ENTITY_TYPE_IDS.put(PowerEntityType.PWR_ENT_FRAMEWORK_WAKELOCK, 8);
    ENTITY_TYPE_IDS.put(PowerEntityType.PWR_ENT_COULOMB_COUNTER, 9);
    ENTITY_TYPE_IDS.put(PowerEntityType.PWR_ENT_NOTIFICATIONS, 10);
    ENTITY_TYPE_IDS.put(PowerEntityType.PWR_ENT_USAGE_SCALAR, 11);
    ENTITY_TYPE_IDS.put(PowerEntityType.PWR_ENT_USAGE_RESIDENCY, 12);
    ENTITY_TYPE_IDS.put(PowerEntityType.PWR_ENT_BLUETOOTH, 13);
  }
}
