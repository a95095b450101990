// Stand-in for Kotlin's Pair under its R8 name (the final kotlin.Pair cannot be joined): two values, a and b.
package unnamed;

public final class AppUsagePair {
    public final Object a;
    public final Object b;

    public AppUsagePair(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
