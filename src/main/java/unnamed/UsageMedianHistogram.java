/*
 * Usage statistics subclass that orders records by eventSource_ and then by the SortComparator
 * with code 19. Static helpers give the integer median of a list and an hour of day from epoch
 * milliseconds.
 */
package unnamed;

import java.time.Duration;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class UsageMedianHistogram extends UsageStatsBase
{
	public static final int DEFAULT_BUCKET = 0;
	private static final Comparator ORDER =
		Comparator.comparingInt(new BucketIdExtractor()).thenComparing(new SortComparator(19));

	public UsageMedianHistogram(final int minNonConstantHours, final int startOfDayHour)
	{
		super(minNonConstantHours, startOfDayHour);
	}

	public static int median(final List list)
	{
		if(list.isEmpty())
		{
			throw new IllegalArgumentException("Cannot find median of an empty List");
		}

		final int size = list.size();
		// Sorts the caller's list in place; for an even size the two middle values are averaged
		// with integer division, so [1, 2, 3, 6] gives (3 + 2) / 2 = 2.
		Collections.sort(list);

		if(list.size() % 2 == 1)
		{
			return (Integer) list.get(size / 2);
		}

		return ((Integer) list.get(size / 2) + (Integer) list.get((size - 1) / 2)) / 2;
	}

	public static int hourOfDay(long epochMilli)
	{
		final Duration fromMillis = Duration.ofMillis(epochMilli);
		// Counts whole hours since the epoch modulo 24, ignoring time zones: 90000000 ms is 25
		// hours and gives 1, while negative inputs give a negative result.
		return (int) (fromMillis.toHours() % 24);
	}

	@Override
	protected final Comparator comparator()
	{
		return ORDER;
	}
}
