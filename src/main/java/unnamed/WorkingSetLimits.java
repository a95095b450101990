/*
 * Holds two int limits and the shared COMPARATOR. The constructor throws IllegalArgumentException
 * when activeLimit exceeds workingSetLimit, unless activeLimit is Integer.MAX_VALUE. For example,
 * (3, 5) passes and (6, 5) throws.
 */
package unnamed;

import java.util.Comparator;

public final class WorkingSetLimits
{
  public final int activeLimit;
  public final int workingSetLimit;
  public static final Comparator COMPARATOR = new SnapshotComparator();
 public WorkingSetLimits(final int activeLimit, final int workingSetLimit) {
   this.activeLimit = activeLimit;
   this.workingSetLimit = workingSetLimit;
   if (activeLimit == Integer.MAX_VALUE || activeLimit <= workingSetLimit) {
     return;
   }
   final StringBuilder sb = new StringBuilder(79);
   sb.append("Active limit ");
   sb.append(activeLimit);
   sb.append(" greater than limit for Active+Working Set: ");
   sb.append(workingSetLimit);
   throw new IllegalArgumentException(sb.toString());
 }
}
