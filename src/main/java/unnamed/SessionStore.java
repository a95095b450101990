/*
 * Holds four loosely typed fields and, when built from a RoomDatabase, reads, inserts and deletes
 * charge sessions through blocking transactions on it.
 */
package unnamed;

import dagger.internal.Provider;


// The meaning of the four fields depends on the constructor that was used.
public final class SessionStore {
   public final Object workQueue;
   public final Object graph;
   public final Object store;
   public final Object lock;

   /**
    * Keeps the providers themselves; the three methods cast store to RoomDatabase, which fails
    * unless storeSource is one.
    */
   public SessionStore(Provider workQueueSource, Provider lockSource, Provider graphSource, Provider storeSource) {
      this.workQueue = workQueueSource;
      this.lock = lockSource;
      this.graph = graphSource;
      this.store = storeSource;
   }


   /**
    * The fields named lock, graph and workQueue receive insert, delete and update adapters
    * respectively.
    */
   public SessionStore(RoomDatabase database) {
      this.store = database;
      this.lock = new ChargeSessionInsertAdapter();
      this.graph = new ChargeSessionDeleteAdapter();
      this.workQueue = new ChargeSessionUpdateAdapter();
   }

   public SessionStore() {
      // Throwing null raises NullPointerException, so this constructor always fails.
      throw null;
   }


   public ChargeSession getLatestSession() {
      return (ChargeSession) DBUtil.runBlockingTransaction((RoomDatabase) this.store, true, false, new SwitchingMapper(19));
   }

   public void insertSession(ChargeSession session) {
      DBUtil.runBlockingTransaction((RoomDatabase) this.store, false, true, new DatabaseTask(this, session, 9, (byte[]) null));
   }

   public void deleteSession(ChargeSession session) {
      DBUtil.runBlockingTransaction((RoomDatabase) this.store, false, true, new DatabaseTask(this, session, 8, (byte[]) null));
   }

}
