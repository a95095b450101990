/*
 * Maps issue states to fixed integer codes 0 to 3; fromValue turns a code back into its constant,
 * e.g. 2 gives ONGOING, and returns null for a code no constant has, such as 7.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum IssueStatus {
  UNKNOWN(0),
  NEW(1),
  ONGOING(2),
  CLEARED(3);

  public final int value;

  private static final Map byValue = new HashMap();

  private IssueStatus(int code) {
      this.value = code;
  }

  public static IssueStatus fromValue(int i) {
      return (IssueStatus) byValue.get(i);
  }

  static {
      // Fills the lookup map once at class load; this block must stay after the byValue
      // initializer, or the map would still be null here.
      for (IssueStatus issueStatus : values()) {
          byValue.put(issueStatus.value, issueStatus);
      }
  }
}
