/*
 * Pairs a name with a float score as an immutable value. Equality needs the same name and scores
 * that are equal by ==, and hashCode combines both through Objects.hash.
 */
package unnamed;

import java.util.Objects;

/** Score for a single component that is named */
public final class NamedScore {
  public final String name;
  public final float score;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NamedScore)) {
      return false;
    }
    NamedScore namedScore = (NamedScore) o;
    return this.name.equals(namedScore.name)
        && this.score == namedScore.score;
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, score);
  }

  public NamedScore(String name, float score) {
    this.name = name;
    this.score = score;
  }
}
