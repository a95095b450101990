/*
 * A holder of four untyped fields (lock, store, graph and workQueue) that serves several unrelated
 * roles, depending on which constructor filled them. With a ChangeNotifier and a listener set, it
 * removes listeners and reports the removal, or starts one. With a model store and factory, it
 * returns one model per key. With an ArrayMap graph, it records nodes and orders them by their
 * dependencies. Each method casts the fields to the types of its own role.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import android.util.ArrayMap;
// Unreached part of the R8-merged class SessionStore: members that no reached code calls and that need
// missing library internals, moved here verbatim (in a nested class of the bag's name, so that its
// constructors still parse). This file stays out of the build.
final class SessionStoreRest {
  static final class SessionStore {
   public SessionStore(Context context, ValueSource storeSource, ValueAdapter graphSource, ValueSource workQueueSource) {
      this.lock = context;
      this.store = storeSource;
      this.graph = graphSource;
      this.workQueue = workQueueSource;
   }
   /**
    * The graph role: the ArrayMap maps each node to its list of dependencies, which addNode and
    * visit use.
    */
   public SessionStore(byte[] unused) {
      this.workQueue = new ObjectPool(10);
      this.graph = new ArrayMap(0);
      this.store = new ArrayList();
      this.lock = new HashSet();
   }

   public SessionStore(ModelStore modelStore, ModelFactory factory, Extras extras) {
      this.workQueue = modelStore;
      this.graph = factory;
      this.store = extras;
      this.lock = new ModelFactoryHelper();
   }

   public SessionStore(ScopeOwner owner) {
      this.lock = owner;
      this.workQueue = new ChangeNotifier();
      new CompactSet(6);
      this.graph = new CompactSet(6);
      this.store = new CompactSet(6);
   }
   /**
    * The removal is reported with -1 only if the listener was in the set, so a second cancel does
    * nothing.
    */
   public void cancelWork(Listener workInfo) {
      CompactSet listeners = (CompactSet) this.store;
      if (listeners.remove(workInfo)) {
         ChangeNotifier notifier = (ChangeNotifier) this.workQueue;
         notifier.dispatch(this, workInfo, -1);
      }
   }

   public void cancelWithResult(Listener workInfo, int result) {
      // Any result other than 1 is reported as 0
      if (result != 1) {
         result = 0;
      }

      CompactSet listeners = (CompactSet) this.store;
      if (listeners.remove(workInfo)) {
         ChangeNotifier notifier = (ChangeNotifier) this.workQueue;
         notifier.dispatch(this, workInfo, result);
      }
   }

   public void start(Listener workInfo, StartCallback runner) {
      ChangeNotifier notifier = (ChangeNotifier) this.workQueue;
      if (notifier.state == 0) {
         // The start takes effect only from state 0 and leaves the state at -1, so a repeat call
         // does nothing while the state stays -1. A pending item is released before the runner is
         // posted to the handler.
         PendingItem pending = notifier.take(-1);
         notifier.pending = pending;
         notifier.state = -1;
         notifier.active = workInfo;
         if (runner != null) {
            if (pending != null) {
               pending.release();
            }

            notifier.handler.post(new StartCallbackTask(runner));
         }
      }
   }

   public StoredModel getOrCreate(ModelClass modelClass, String key) {
      StoredModel model;
      synchronized (this.lock) {
         Map models = ((ModelStore) this.workQueue).models;
         model = (StoredModel) models.get(key);
         // A missing model, or one of the wrong class, is replaced by a new one built with extras
         // that add the key. The model it displaces has clear() called on it.
         if (!modelClass.isInstance(model)) {
            MutableExtras extras = new MutableExtras((Extras) this.store);
            extras.put(ExtraKeys.MODEL_KEY, key);
            model = ModelFactoryHelper.create((ModelFactory) this.graph, modelClass, extras);
            StoredModel previous = (StoredModel) models.put(key, model);
            if (previous != null) {
               previous.clear();
            }
         }
      }
      return model;
   }

   public void addNode(Object node) {
      ArrayMap edges = (ArrayMap) this.graph;
      // A new node starts with a null list, which visit treats as having no dependencies.
      if (!edges.containsKey(node)) {
         edges.put(node, null);
      }
   }

   // Depth-first walk that appends each node after its dependencies.
   public void visit(Object node, ArrayList result, HashSet visiting) {
      // visiting holds the nodes on the current path, so meeting one of them again means a cycle,
      // and nodes already in result are skipped. Example: if a depends on b, visit(a) adds b and
      // then a.
      if (!result.contains(node)) {
         if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
         } else {
            visiting.add(node);
            ArrayMap edges = (ArrayMap) this.graph;
            ArrayList dependencies = (ArrayList) edges.get(node);
            if (dependencies != null) {
               int size = dependencies.size();

               for (int index = 0; index < size; ++index) {
                  Object dependency = dependencies.get(index);
                  this.visit(dependency, result, visiting);
               }
            }

            visiting.remove(node);
            result.add(node);
         }
      }
   }
  } // end of the moved members
}
