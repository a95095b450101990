/*
 * Supplier whose type code, fixed at construction, selects the new container that get returns.
 * Codes 1 and 2 both give an empty ArrayList, and any code outside 0 to 5 falls to a
 * FixedSizeQueue of size 4. extractRestrictedKeys uses code 0 for a CompactSet.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class CollectionFactory implements Supplier
{
	private final int type;

	public CollectionFactory(final int type)
	{
		this.type = type;
	}

	@Override
	public final Object get()
	{
		switch(this.type)
		{
			case 0:
				GoogleLogger unusedLogger = RestrictedBucketManager.logger;
				return new CompactSet(0);
			case 1:
				return new ArrayList<>();
			case 2:
				return new ArrayList<>();
			case 3:
				int unusedSize = ListDefaults.DEFAULT_SIZE;
				return new BoundedCache(4);
			case 4:
				return new ConcurrentStore();
			case 5:
				StoreDefaults unusedDefaults = StoreDefaults.INSTANCE;
				return new Buffer2((char[]) null);
			default:
				return new FixedSizeQueue(4);
		}
	}
}
