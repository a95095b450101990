package unnamed;

import kotlin.text.Regex;

/**
 * The patterns parseSource matches a build spec with: a full build id (the BuildIdPatternHolder
 * pattern) and a release id alone. The source holds both patterns empty.
 */
public final class PeriodPatterns {
    public static final Regex periodPattern = BuildIdPatternHolder.pattern;
    public static final Regex packagePattern = new Regex("");
}
