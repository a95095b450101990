// Stand-in for Kotlin's empty collections that the decompiled code reads through the name NullChecks:
// a holder of the real kotlin-stdlib object.
package unnamed;


public final class NullChecks {
    private NullChecks() {}


}
