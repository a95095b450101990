/*
 * Holds one shared static ComponentProvider, built once with argument 6, as metricCode.
 */
package unnamed;

public final class PackageVersionErrorCode {
    public static final ComponentProvider metricCode = new ComponentProvider(6);
}
