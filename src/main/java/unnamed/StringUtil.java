package unnamed;

/** The string helpers of Utils under the name that the Impulse binder calls (concatIntMiddle). */
public final class StringUtil extends Utils {
}
