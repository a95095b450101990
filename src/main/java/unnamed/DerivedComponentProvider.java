/*
 * Marker subtype of ComponentProvider that declares no members of its own.
 */
package unnamed;

public interface DerivedComponentProvider extends ComponentProvider {
}
