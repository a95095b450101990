/*
 * Holds one shared Cache instance, created when the class is initialized.
 */
package unnamed;

public final class CacheHolder2 {

    public static final Cache cache = new Cache(10);
}
