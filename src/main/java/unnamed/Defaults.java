/*
 * Holds one shared instance; the private constructor prevents any other from being created.
 */
package unnamed;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    private Defaults() {
    }
}
