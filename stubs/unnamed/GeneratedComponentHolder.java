// Stand-in for Hilt's GeneratedComponentManagerHolder: an application, service or activity whose
// generated component its manager creates.
package unnamed;

public interface GeneratedComponentHolder extends Injector {
    /** The manager of this holder's component; a holder that keeps none answers for it itself. */
    default Injector componentManager() {
        return this;
    }
}
