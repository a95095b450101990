// Stand-in for the kotlinx-coroutines class whose static field the exception-copying code reads
// only as the trigger of its class initialisation (as R8 left it); the value is never used.
package unnamed;

public final class ClassAdapterFactory {
    public static int level;
}
