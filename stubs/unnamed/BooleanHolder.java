// Kotlin's Ref.BooleanRef (a captured, reassignable boolean local) under the name the decompiled code uses. The jar's class
// is final, with the field `element` and a no-argument constructor, so it cannot be joined as a
// subclass; the callers read and write `value`, and the int argument is the synthetic marker of the
// R8-merged constructor.
package unnamed;

public final class BooleanHolder {
    public boolean value;

    public BooleanHolder(int unused) {
    }
}
