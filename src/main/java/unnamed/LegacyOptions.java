/*
 * Immutable options holding an allowed flag and a client id, with value-based equals and hashCode.
 * DEFAULT is what a fresh builder produces: allowed false and client id null.
 */
package unnamed;

import java.util.Arrays;

@Deprecated
public final class LegacyOptions implements ApiOptions {
    public static final LegacyOptions DEFAULT = new LegacyOptionsBuilder().build();

    public final String placeholder = null;
    public final boolean allowed;
    public final String clientId;

    public LegacyOptions(LegacyOptionsBuilder builder) {
        // Unboxes the builder's Boolean, so a builder whose allowed is null throws
        // NullPointerException here.
        this.allowed = builder.allowed;
        this.clientId = builder.clientId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof LegacyOptions)) {
            return false;
        }

        LegacyOptions opts = (LegacyOptions) other;

        return Utils.equal(null, null) && allowed == opts.allowed && Utils.equal(clientId, opts.clientId);
    }

    @Override
    public final int hashCode() {
        // The leading null stands for placeholder, which is always null, keeping the hash aligned
        // with the fields equals compares.
        return Arrays.hashCode(new Object[] {null, allowed, clientId});
    }
}
