// Stand-in for Kotlin's Regex under the name the decompiled code uses: a compiled pattern whose
// find() gives the first match as a RegexMatch.
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexPattern {
  public final Pattern pattern;

  public RegexPattern(String regex) {
    this.pattern = Pattern.compile(regex);
  }

  /** The first match in input, or null. */
  public RegexMatch find(CharSequence input) {
    return ParseUtils.findMatch(pattern.matcher(input), 0, input);
  }
}
