// Stand-in for the Phenotype client's flag registry class; its callers use only the class itself (its name and
// identity as a key).
package unnamed;

public final class PhenotypeFlags {
    private PhenotypeFlags() {
    }
}
