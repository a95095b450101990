/*
 * Holds one static ComponentProvider built with argument 3 when the class loads.
 */
package unnamed;

public final class RelaxationDataDumpHolder {
    public static final ComponentProvider dumper = new ComponentProvider(3);
}
