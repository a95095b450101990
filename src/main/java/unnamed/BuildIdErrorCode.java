/*
 * Holds one shared static ComponentProvider, built once with argument 5, as metricCode.
 */
package unnamed;

public final class BuildIdErrorCode {
    public static final ComponentProvider metricCode = new ComponentProvider(5);
}
