/*
 * Groups unrelated helpers that share four Object slots, each method casting the slots to the
 * types one particular constructor stored. execute needs the Executor constructor, and the
 * observer methods need the CancelledCallback one. getOrCreate needs the ViewModelStore
 * constructor, and addNode and visitDependencies need the byte[] one. Any other pairing throws
 * ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;
import android.util.ArrayMap;

// Four untyped slots; each constructor fills them for a different use.
public final class ChargeSessionRepository {
    public final Object executor;
    public final Object mainHandler;
    public final Object database;
    public final Object lock;

    public ChargeSessionRepository() {
        throw null;
    }

    public ChargeSessionRepository(ViewModelStore viewModelStore, ViewModelFactory viewModelFactory, CreationExtras creationExtras) {
        this.executor = viewModelStore;
        this.mainHandler = viewModelFactory;
        this.database = creationExtras;
        this.lock = new UsageEventBuilder();
    }

    public ChargeSessionRepository(CancelledCallback cancelledCallback) {
        this.lock = cancelledCallback;
        this.executor = new ObserverController();
        int flags = SystemFlags.VALUE;
        new ObserverRegistry(null);
        this.mainHandler = new ObserverRegistry(null);
        this.database = new ObserverRegistry(null);
    }

    public ChargeSessionRepository(Context context, State state, StatusSource statusSource, State secondState) {
        this.lock = context;
        this.database = state;
        this.mainHandler = statusSource;
        this.executor = secondState;
    }

    public ChargeSessionRepository(Executor executor) {
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainHandler = handler;
        this.lock = new RepositoryCallback(this, 1);
        // The executor slot must be assigned before the next line, which reads it back and wraps
        // it for the database slot.
        this.executor = new Releaser(executor, 0);
        this.database = ExecutorWrappers.wrap((Executor) this.executor);
    }

    public ChargeSessionRepository(byte[] marker) {
        this.executor = new ArrayMap(10);
        this.mainHandler = new ArrayMap();
        this.database = new ArrayList();
        this.lock = new HashSet();
    }

    public final void execute(Runnable runnable) {
        ((Releaser) this.executor).execute(runnable);
    }

    public final void removeObserver(Observer observer) {
        // Dispatches with code -1 only when the registry reports it actually removed the observer.
        // Removing an unknown observer does nothing.
        if (((ObserverRegistry) this.database).remove(observer)) {
            ((ObserverController) this.executor).dispatch(this, observer, -1);
        }
    }

    public final void removeObserverWithFlag(Observer observer, int i) {
        // Any code other than 1 becomes 0, so 1 passes through while, say, 5 or -1 are dispatched
        // as 0.
        if (i != 1) {
            i = 0;
        }
        if (((ObserverRegistry) this.database).remove(observer)) {
            ((ObserverController) this.executor).dispatch(this, observer, i);
        }
    }

    public final void observe(Observer observer, ObserverCallback observerCallback) {
        ObserverController observerController = (ObserverController) this.executor;
        // Acts only while status is 0. Setting it to -1 below makes a repeat call do nothing for
        // as long as status stays -1.
        if (observerController.status == 0) {
            ObserverState state = observerController.stateFor(-1);
            observerController.currentState = state;
            observerController.status = -1;
            observerController.observer = observer;
            if (observerCallback != null) {
                // With a callback present, the state just fetched and stored is released before
                // the wrapped callback is queued.
                if (state != null) {
                    state.release();
                }
                observerController.callbacks.enqueue(new CallbackWrapper(observerCallback));
            }
        }
    }

    public final ViewModelInstance getOrCreate(KClassRef kClassRef, String key) {
        ViewModelInstance viewModelInstance;
        synchronized (this.lock) {
            Map map = ((ViewModelStore) this.executor).map;
            viewModelInstance = (ViewModelInstance) map.get(key);
            // A stored entry of the requested class is reused. Otherwise a new one is built from a
            // copy of the default extras plus VIEW_MODEL_KEY set to key. Any instance it displaces
            // under that key is cleared.
            if (kClassRef.isInstance(viewModelInstance)) {
                viewModelInstance.getClass();
            } else {
                CreationExtras creationExtras = new CreationExtras((CreationExtras) this.database);
                creationExtras.set(ViewModelKeys.VIEW_MODEL_KEY, key);
                viewModelInstance = UsageEventBuilder.create((ViewModelFactory) this.mainHandler, kClassRef, creationExtras);
                ViewModelInstance previousInstance = (ViewModelInstance) map.put(key, viewModelInstance);
                if (previousInstance != null) {
                    previousInstance.clear();
                }
            }
        }
        return viewModelInstance;
    }

    public final void addNode(Object node) {
        ArrayMap simpleArrayMap = (ArrayMap) this.mainHandler;
        // An existing node keeps its dependency list. A new one starts with null, which
        // visitDependencies treats as having no dependencies.
        if (!simpleArrayMap.containsKey(node)) {
            simpleArrayMap.put(node, null);
        }
    }

    /**
     * Depth-first post-order walk that appends each node's dependencies to result before the node
     * itself. visiting holds the current path, so meeting a node already on it means a cycle. If A
     * depends on B and B on C, result becomes C, B, A. If B depended on A instead, the walk throws
     * on reaching A again.
     */
    public final void visitDependencies(Object node, ArrayList result, HashSet visiting) {
        if (result.contains(node)) {
            return;
        }
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        ArrayList dependencies = (ArrayList) ((ArrayMap) this.mainHandler).get(node);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                visitDependencies(dependencies.get(i), result, visiting);
            }
        }
        visiting.remove(node);
        result.add(node);
    }
}
