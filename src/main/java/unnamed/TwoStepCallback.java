/*
 * Callback interface with two parameterless entry points, run and runFirst, marked with
 * TypeOrParamAnnotation.
 */
package unnamed;

@TypeOrParamAnnotation
public interface TwoStepCallback
{
    void run();
    
    void runFirst();
}
