/*
 * Subclass of BaseHolder that adds no fields or methods.
 */
package unnamed;

public final class ListExtras extends BaseHolder {
}
