/*
 * Untyped holder for three related objects: a key, a value and an extra.
 */
package unnamed;

public final class Pair3 {
    public Object key;
    public Object value;
    public Object extra;

}
