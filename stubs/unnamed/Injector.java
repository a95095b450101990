// Stand-in for Hilt's GeneratedComponentManager: gives the generated component it manages.
package unnamed;

public interface Injector {
    Object generatedComponent();
}
