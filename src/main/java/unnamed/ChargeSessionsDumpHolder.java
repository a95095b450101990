/*
 * Holds one static ComponentProvider built with argument 2 when the class loads.
 */
package unnamed;

public final class ChargeSessionsDumpHolder {
    public static final ComponentProvider dumper = new ComponentProvider(2);
}
