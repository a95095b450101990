package unnamed;

import java.util.regex.Pattern;

/** A compiled regular expression (the bugreport package filter). */
final class PatternHolder {
  final Pattern pattern;

  PatternHolder(String regex) {
    this.pattern = Pattern.compile(regex);
  }
}
