// Stand-in for Kotlin's empty collections that the decompiled code reads through the name EmptyMapHolder:
// a holder of the real kotlin-stdlib object.
package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class EmptyMapHolder {
    private EmptyMapHolder() {}

    public static final Map INSTANCE = MapsKt.emptyMap();
}
