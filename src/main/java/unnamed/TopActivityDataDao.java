package unnamed;

import java.util.List;

public interface TopActivityDataDao {
    /**
     * Inserts the whole list through the given continuation.
     */
    Object insertAll(List<TopActivityData> list, Continuation continuation);
}
