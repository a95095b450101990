/*
 * Six failure categories, from unknown to invalid state; their declaration order fixes each
 * ordinal.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

public enum FailReason {
    FAIL_REASON_UNKNOWN,
    FAIL_REASON_INVALID_ARGUMENT,
    FAIL_REASON_UNAUTHORIZED,
    FAIL_REASON_TIMEOUT,
    FAIL_REASON_NOT_FOUND,
    FAIL_REASON_INVALID_STATE;

    FailReason() {
    }

    static {
        EnumEntriesKt.enumEntries(values());
    }
}
