/*
 * Lists three transaction modes, and the static block builds their Kotlin enum entries when the
 * class loads.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

public enum TransactionMode {
    DEFERRED, IMMEDIATE, EXCLUSIVE;

    static {
        EnumEntriesKt.enumEntries(values());
    }
}
