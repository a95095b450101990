// Stand-in for Guava's Quantiles: the code reads a static field of it only as the trigger of its
// class initialisation (as R8 left it) and never uses the value.
package unnamed;

public final class QuantileConstants {
    public static final int MARKER = 0;
}
