// Stand-in for Hilt's GeneratedComponentManagerHolder: an application, service or activity whose
// generated component its manager creates.
package unnamed;

public interface GeneratedComponentHolder extends Injector {
}
