/*
 * Immutable value holding a non-null ImmutableList of entries, with equality, hash code and text
 * form all derived from that list alone. The no-argument constructor always throws, so instances
 * come only from the list constructor.
 */
package unnamed;

import java.util.Objects;

public final class SummarySection {
  public final ImmutableList entries;

  public SummarySection(ImmutableList entries) {
    // A null list fails here with NullPointerException instead of later in hashCode or toString.
    if (entries == null) {
      throw new NullPointerException("Null entries");
    } else {
      this.entries = entries;
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof SummarySection)) {
      return false;
    } else {
      SummarySection other = (SummarySection) o;
      return Objects.equals(this.entries, other.entries);
    }
  }

  @Override
  public final int hashCode() {
    // The XOR with 1000003 keeps the hash a function of the list's hash alone, consistent with
    // equals.
    return this.entries.hashCode() ^ 1000003;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("SummarySection{entries=");
    stringBuilder.append(this.entries.toString());
    stringBuilder.append("}");
    return stringBuilder.toString();
  }

  public SummarySection() {
    throw null;
  }
}
