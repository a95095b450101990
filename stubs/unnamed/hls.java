// Stand-in for an obfuscated kotlinx-coroutines class whose static field is read only as the
// trigger of its class initialisation (as R8 left it); the value is never used.
package unnamed;

public final class hls {
    public static int a;
}
