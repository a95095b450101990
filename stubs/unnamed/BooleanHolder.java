// Stand-in for Kotlin's Ref.BooleanRef (a captured, reassignable boolean local) under the name the
// decompiled code uses; the int argument is the synthetic marker of the R8-merged constructor.
package unnamed;

public final class BooleanHolder {
    public boolean value;

    public BooleanHolder(int unused) {
    }
}
