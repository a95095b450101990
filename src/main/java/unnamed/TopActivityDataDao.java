/*
 * Suspending contract for inserting a list of TopActivityData rows, with the result delivered
 * through the continuation.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;

public interface TopActivityDataDao {
    Object insertAll(List<TopActivityData> list, Continuation continuation);
}
