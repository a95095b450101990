// Stand-in for Kotlin's Unit that the decompiled code reads through the name gxk:
// a holder of the real kotlin-stdlib object.
package unnamed;

import kotlin.Unit;

public final class gxk {
    private gxk() {}

    public static final Unit a = Unit.INSTANCE;
}
