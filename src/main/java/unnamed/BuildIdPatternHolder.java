/*
 * Holds the one Regex that parseBuildIdVersion matches build id strings against.
 */
package unnamed;

import kotlin.text.Regex;

public final class BuildIdPatternHolder {
    public static final Regex pattern = new Regex("");
}
