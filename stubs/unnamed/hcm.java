// Stand-in for an obfuscated Kotlin runtime interface of one no-argument member, named only by a
// branch of a merged lambda that no caller reaches.
package unnamed;

public interface hcm {
    Object a();
}
