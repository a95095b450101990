/*
 * Provides the bucket ordering returned to an ActiveLimitModifier, plus two static helpers: an
 * integer median and an hour of day from epoch milliseconds.
 */
package unnamed;

import java.time.Duration;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class BucketUtils extends ActiveLimitModifier {
  public static final int NONE = 0;
  /**
   * Orders by the int from ScoreExtractor, then breaks ties with the ComparatorFactory(16)
   * comparator.
   */
  private static final Comparator BUCKET_ORDER =
      Comparator.comparingInt(new ScoreExtractor()).thenComparing(new ComparatorFactory(16));

  public BucketUtils(int activeLimit, int workingSetLimit) {
    super(activeLimit, workingSetLimit);
  }

  public static int median(List numbers) {
    if (numbers.isEmpty()) {
      throw new IllegalArgumentException("Cannot find median of an empty List");
    }
    int numItems = numbers.size();
    // Sorts the caller's list in place.
    Collections.sort(numbers);
    if (numbers.size() % 2 == 1) {
      return ((Integer) numbers.get(numItems / 2)).intValue();
    }
    // For an even count the two middle values are averaged with integer division, so [1, 2, 3, 4]
    // gives (3 + 2) / 2 = 2.
    return (((Integer) numbers.get(numItems / 2)).intValue()
            + ((Integer) numbers.get((numItems - 1) / 2)).intValue())
        / 2;
  }

  public static int hourOfDay(long timestamp) {
    // Takes whole hours since the epoch modulo 24, with no time zone applied, so 90,000,000 ms (25
    // hours) gives 1.
    return (int) (Duration.ofMillis(timestamp).toHours() % 24);
  }

  @Override
  protected final Comparator getComparator() {
    return BUCKET_ORDER;
  }
}
