/*
 * Callback interface with two notifications, start and stop, neither returning a value.
 */
package unnamed;

@TypeOrParamAnnotation
public interface Callback {

    void onStart();

    void onStop();
}
