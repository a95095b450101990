// Stand-in for Hilt's ComponentSupplier: creates the application's component.
package unnamed;

public interface ComponentSupplier {
    Object get();
}
