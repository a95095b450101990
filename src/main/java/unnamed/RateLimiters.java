/*
 * Holds one shared ComponentProvider built with the argument 10.
 */
package unnamed;

public final class RateLimiters {
    public static final ComponentProvider throttler = new ComponentProvider(10);
}
