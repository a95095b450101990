/*
 * Mutable builder for LegacyOptions. allowed defaults to false and clientId to null; the copy
 * constructor starts from an existing instance's values.
 */
package unnamed;

@Deprecated
public final class LegacyOptionsBuilder {
    protected Boolean allowed;
    public String clientId;

    public LegacyOptionsBuilder() {
        this.allowed = false;
    }

    public final LegacyOptions build() {
        return new LegacyOptions(this);
    }

    public LegacyOptionsBuilder(LegacyOptions opts) {
        this.allowed = false;
        this.allowed = opts.allowed;
        this.clientId = opts.clientId;
    }
}
