// Stand-in for Kotlin's MatcherMatchResult under the name the decompiled code uses: one match of a
// matcher over its input.
package unnamed;

import java.util.regex.Matcher;
import kotlin.ranges.IntRange;

public final class RegexMatch {
  public final Object matcher;
  public final Object matchResult;
  public final Object input;

  public RegexMatch(Matcher matcher, CharSequence input) {
    this.matcher = matcher;
    this.matchResult = matcher;
    this.input = input;
  }

  /** The matched characters' indices (end inclusive). */
  public IntRange range() {
    Matcher m = (Matcher) matcher;
    return new IntRange(m.start(), m.end() - 1);
  }
}
