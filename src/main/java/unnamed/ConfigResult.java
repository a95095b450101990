/*
 * Immutable pairing of a config registry with an int version, compared by value. Two results are
 * equal only when their registries are equal and their versions match, so the pair can serve as a
 * map key or be compared across loads.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigResult {
    public final ConfigRegistryProto registry;
    public final int version;

    public ConfigResult(ConfigRegistryProto registry, int i) {
        this.registry = registry;
        this.version = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfigResult)) {
            return false;
        }
        ConfigResult configResult = (ConfigResult) other;
        if (!Intrinsics.areEqual(this.registry, configResult.registry)) {
            return false;
        }
        return this.version == configResult.version;
    }

    @Override
    public final int hashCode() {
        return (this.registry.hashCode() * 31) + this.version;
    }

    @Override
    public final String toString() {
        return "ConfigResult(registry=" + this.registry + ", version=" + this.version + ")";
    }
}
