// Stand-in for Kotlin's Unit that the decompiled code reads through the name UnitValue:
// a holder of the real kotlin-stdlib object.
package unnamed;

import kotlin.Unit;

public final class UnitValue {
    private UnitValue() {}

    public static final Unit INSTANCE = Unit.INSTANCE;
}
