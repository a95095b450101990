// Stand-in for federated compute's record of the examples a local computation used: one labelled
// value each, handed to the result-handling service with the result.
package unnamed;

public final class ExampleStoreRecord {
    public final String label;
    public final String value;

    public ExampleStoreRecord(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
