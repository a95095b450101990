/*
 * Declares tag lookup, deletion by string key, and tag insertion.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public interface WorkSpecDao {
    void delete(String str);

    List findByTag(String str);

    void insertTags(String str, Set set);
}
