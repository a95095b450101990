/*
 * Wraps a string name that toString returns; equality stays reference-based.
 */
package unnamed;

public final class ExperimentName {
    private final String name;

    public ExperimentName(String str) {
        this.name = str;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
