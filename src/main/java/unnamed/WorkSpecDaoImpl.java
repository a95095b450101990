/*
 * Implements each tag query by wrapping it in a WorkSpecQueryTask and running it through
 * DBUtil.runBlockingTransaction on the stored database, so every call blocks until its transaction
 * finishes.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class WorkSpecDaoImpl implements WorkSpecDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter helper;

    public WorkSpecDaoImpl(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.helper = new TagDao();
    }

    @Override
    public final List findByTag(String str) {
        // findByTag passes the flag pair true,false, while delete and insertTags pass false,true;
        // the typed null argument only selects a WorkSpecQueryTask constructor overload.
        return (List)
                DBUtil.runBlockingTransaction(
                        this.database,
                        true,
                        false,
                        new WorkSpecQueryTask(
                                str,
                                6,
                                (int[]) null));
    }

    @Override
    public final void delete(String str) {
        DBUtil.runBlockingTransaction(
                this.database,
                false,
                true,
                new WorkSpecQueryTask(
                        str,
                        5,
                        (short[]) null));
    }

    @Override
    public final void insertTags(String id, Set tags) {
        // Runs one transaction per tag, each storing an OperationalState of tag and id, so an
        // empty set writes nothing and a failure partway leaves earlier tags already written.
        Iterator iterator = tags.iterator();
        while (iterator.hasNext()) {
            OperationalState cautionEntry =
                    new OperationalState(
                            (String) iterator.next(),
                            id);
            DBUtil.runBlockingTransaction(
                    this.database,
                    false,
                    true,
                    new WorkSpecQueryTask(
                            this,
                            cautionEntry,
                            7));
        }
    }
}
