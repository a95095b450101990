/*
 * Immutable value holding a non-null ImmutableList of entries, with equality, hash code and text
 * form all derived from that list alone. The no-argument constructor always throws, so instances
 * come only from the list constructor.
 */
package unnamed;

import java.util.Objects;

public final class IssueSection {
  public final ImmutableList entries;

  public IssueSection(ImmutableList entries) {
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
    } else if (!(o instanceof IssueSection)) {
      return false;
    } else {
      IssueSection other = (IssueSection) o;
      return Objects.equals(this.entries, other.entries);
    }
  }

  @Override
  public final int hashCode() {
    return this.entries.hashCode() ^ 1000003;
  }

  @Override
  public final String toString() {
    return "IssueSection{entries=" + this.entries.toString() + "}";
  }

  public IssueSection() {
    // throw null raises NullPointerException, so this constructor can never complete.
    throw null;
  }
}
