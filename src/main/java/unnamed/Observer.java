/*
 * Annotated interface with two no-argument callbacks, onStart and onStop.
 */
package unnamed;

@Annotation
public interface Observer {
    void onStart();

    void onStop();
}
