/*
 * Connection lifecycle states; the handlers switch on ordinal, so declaration order matters.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

public enum ConnectionState {
    EMPTY,
    CONNECTING,
    CONNECTED;

    static {
        EnumEntriesKt.enumEntries(values());
    }
}
