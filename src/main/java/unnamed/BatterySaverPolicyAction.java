/*
 * Policy actions recorded in the lever history, where each key string becomes the tag of a logged
 * BatteryEvent.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

public enum BatterySaverPolicyAction {
    UPDATE("update_policy"),
    RESTORE("restore_ext_policy"),
    RESET("reset_policy");

    public final String key;

    static {
        EnumEntriesKt.enumEntries(BatterySaverPolicyAction.values());
    }

    BatterySaverPolicyAction(String key) {
        this.key = key;
    }

}
