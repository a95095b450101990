/*
 * Key extractor that returns a record's eventSource_ field as the int sort key.
 */
package unnamed;

import java.util.function.ToIntFunction;

public final class BucketIdExtractor implements ToIntFunction
{
	@Override
	public final int applyAsInt(final Object object)
	{
		return ((AppUsageEvent2) object).eventSource_;
	}
}
