/*
 * Wraps one object in value, and its type depends on which constructor ran: a deferred, a text
 * view helper, an async main-looper handler, a process map, a list, a task, a saved-state store,
 * an event or an application context. Each instance method casts value to the type it needs, so it
 * works only on a holder built by the matching constructor and otherwise throws
 * ClassCastException. Task holders are completed through setResult, setException or
 * trySetException. requestRemote and startTask create such a holder, hand it to a callback or
 * runnable, and return its task at once.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import android.os.RemoteException;
import android.os.StrictMode;
import android.widget.TextView;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ResultHolder {
    public final Object value;

    public ResultHolder(Object value) {
        this.value = value;
    }

    /** Kind 0: the result of an insight job, completed once (a CompletableDeferred). */
    public ResultHolder(int kind) {
        // The kind argument is not read; every call creates a new CompletableDeferred with a null
        // parent.
        this.value = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(null);
    }

    public ResultHolder(TextView value) {
        this.value = new TextViewHelper(value);
    }

    public ResultHolder(byte[] marker)
    {
        // createAsync gives a handler whose messages are not held back by synchronization barriers
        // on the main thread.
        this.value = Handler.createAsync(Looper.getMainLooper());
    }

    public ResultHolder(char[] marker) {
        value = new ConcurrentHashMap<>();
        // The current process is registered under a main key right away, so the map holds at least
        // this entry after construction.
        register(new ProcessKey("Main", 1, true, ProcessMarker.INSTANCE)).setPid(Process.myPid());
    }

    public ResultHolder() {
        this.value = new ArrayList<>();
    }

    public ResultHolder(byte[] marker, byte[] marker2, byte[] marker3)
    {
        // The two-argument constructor runs here, so value is a nested holder whose own value is a
        // fresh TaskImpl.
        this.value = new ResultHolder(null, null);
    }

    public ResultHolder(byte[] marker, byte[] marker2)
    {
        this.value = new TaskImpl();
    }

    public ResultHolder(StateOwner owner) {
        // getClass is called only to throw a NullPointerException at once when owner is null.
        owner.getClass();
        this.value = owner;
    }

    public void setResult(Object result) {
        ((TaskImpl) this.value).setResult(result);
    }

    /**
     * This holder's own task starts empty. A CompletionListener around an UpdateCallback for this
     * holder is added to the other holder's task, which must therefore be a TaskImpl.
     */
    public ResultHolder(ResultHolder otherHolder) {
        this.value = new TaskImpl();

        var callbackHandler = new UpdateCallback(this);
        Object observable = otherHolder.value;

        CompletionListener listener = new CompletionListener(callbackHandler);
        ((TaskImpl) observable).addListener(listener);
    }

    public ResultHolder(OptionalValue source) {
        this.value = (ValueProvider) source.get();
    }

    /**
     * Sends call code 3 to the binder in value, with a callback that owns a fresh task holder, and
     * returns that task straight away. The task completes later through the callback, or at once
     * with status code 8 if the transaction throws RemoteException.
     */
    public PendingTask requestRemote() {
        ResultHolder holder = new ResultHolder(null, null);

        RemoteResultCallback callback = new RemoteResultCallback(holder);
        Object binder = this.value;

        try {
            Parcel parcel = ((BinderProxy) binder).obtainData();
            // A parcel is read back in write order, so the int 0 must come before the callback.
            parcel.writeInt(0);
            ParcelBooleans.writeCallback(parcel, callback);
            ((BinderProxy) binder).transact(3, parcel);
        } catch (RemoteException e) {
            // trySetException does nothing if the task is already complete, so an earlier
            // completion is kept.
            holder.trySetException(new StatusException(new Status(8, ErrorMessages.describe(e))));
        }
        return (PendingTask) holder.value;
    }


    public void setException(Exception exception) {
        ((TaskImpl) this.value).setException(exception);
    }

    // Completes the task with the exception unless it has already been completed.
    public void trySetException(Exception exception) {
        // Null is rejected before the lock is taken, so a task never completes with a null
        // exception.
        Checks.checkNotNull(exception, "Exception must not be null");
        Object source = this.value;
        TaskImpl task = (TaskImpl) source;
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.exception = exception;
        }
        // Listeners are flushed outside the lock and only by the call that set complete, so each
        // completion notifies listeners once.
        task.listeners.flush((PendingTask) source);
    }

    public ThreadFactory withStrictMode(ThreadFactory factory) {
        StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder();
        return new StrictModeThreadFactory(this, factory, builder);
    }

    /**
     * fallback is used only when no provider is held; a held provider's result is returned as is.
     */
    public ProvidedValue resolve(ProvidedValue fallback) {
        Object provider = this.value;
        if (provider == null) {
            return fallback;
        }

        return ((ValueProvider) provider).get();
    }

    public ResultHolder(Event2 event) {
        event.getClass();
        this.value = event;
    }

    public ProcessEntry register(ProcessKey key) {
        ProcessEntry entry = new ProcessEntryImpl(key);
        ((Map) this.value).put(key, entry);
        return entry;
    }

    /**
     * Works under the store's lock: probes the provider map's hash table for the key, throws if it
     * is found, and otherwise inserts the provider. Duplicates are rejected, not replaced.
     */
    public void registerSavedStateProvider(String key, StateProvider provider) {
        Object store = this.value;
        synchronized (((SavedStateStore) store).lock) {
            ProviderMap providers = ((SavedStateStore) store).providers;
            // The hash is scrambled by a constant multiply and an xor with itself shifted left 16.
            // The low 7 bits of spread serve as the per-slot tag, and spread >>> 7 masked by
            // capacity gives the start index.
            int hash = key.hashCode() * -862048943;
            int capacity = providers.capacity;
            int spread = hash ^ hash << 16;
            int index = spread >>> 7 & capacity;
            int step = 0;

            // open-addressing probe over the map's metadata groups, looking for an existing key
            while (true) {
                long[] metadata = providers.metadata;
                // index >> 3 picks the long holding the slot's metadata byte, and (index & 7) << 3
                // gives its bit offset. For index 10 that is word 1 and shift 16. When shift is 0,
                // the mask term is 0, which discards the next word; a shift by 64 in Java leaves
                // it unchanged.
                int word = index >> 3;
                long low = metadata[word];
                int shift = (index & 7) << 3;
                long group = metadata[word + 1] << 64 - shift & -(long) shift >> 63 | low >>> shift;
                // The tag is copied into all eight bytes and xored with the group, so a byte is
                // zero where the tag matches. The next line sets the high bit of such bytes, and
                // the key comparison below rejects any false hit.
                long matchBits = (spread & 0x7f) * 72340172838076673L ^ group;
                long matches = ~matchBits & -72340172838076673L + matchBits & 0x8080808080808080L;
                while (true) {
                    if (matches != 0L) {
                        // Trailing zeros divided by 8 is the byte offset of the hit inside the
                        // group. A hit in byte 2 at index 10 gives slot 12 before wrapping by
                        // capacity.
                        int slot = (Long.numberOfTrailingZeros(matches) >> 3) + index & capacity;
                        if (!Intrinsics.areEqual(providers.keys[slot], key)) {
                            // matches & (matches - 1) clears the lowest set bit, moving on to the
                            // next candidate byte.
                            matches &= -1L + matches;
                            continue;
                        }
                        if (slot >= 0) {
                            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
                        }
                    } else if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        index = index + step & capacity;
                        break;
                    }
                    providers.put(key, provider);
                    return;
                }
            }
        }
    }
   
    public Bundle consumeRestoredState(String key) {
        SavedStateStore store = (SavedStateStore) this.value;
        // Restored state can only be read once the store has been restored. Each key's bundle can
        // be taken once, because it is removed. Once the last key is gone the whole bundle is
        // dropped, and later calls return null.
        if (!store.restored) {
            throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        } else {
            Bundle restoredState = store.restoredState;
            if (restoredState == null) {
                return null;
            } else {
                Bundle result = restoredState.containsKey(key) ? BundleUtils.getBundle(restoredState, key) : null;
                restoredState.remove(key);
                if (restoredState.isEmpty()) {
                    store.restoredState = null;
                }

                return result;
            }
        }
    }

    public ResultHolder(SavedStateStore store) {
        this.value = store;
    }


    public static boolean isAppDirUri(Uri uri) {
        boolean result = false;
        if (uri != null) {
            String scheme = uri.getScheme();
            // equals is called on the literal, so a null scheme gives false instead of throwing.
            result = "appdir".equals(scheme);
        }

        return result;
    }

    /**
     * The task is returned before the runnable has run. If the executor rejects the runnable,
     * execute throws here and no task is returned.
     */
    public static PendingTask startTask(Context context, Executor executor, TaskSupplier supplier)
    {
        ResultHolder holder = new ResultHolder(null, null);

        StartTaskRunnable runnable = new StartTaskRunnable(context, holder, executor, supplier);
        executor.execute(runnable);
        return (PendingTask) holder.value;
    }

    public ResultHolder (Context context) {
        // The application context is kept instead of the given one, so the holder does not hold on
        // to a shorter-lived context.
        Context appContext = context.getApplicationContext();
        this.value = appContext;
    }

    /**
     * value must be the Handler made by the single byte[] constructor.
     */
    public final void removeCallbacks2(Runnable runnable) {
        ((Handler) this.value).removeCallbacks(runnable);
    }

    /**
     * The delay comes first here, the reverse of Handler.postDelayed's argument order.
     */
    public final void postDelayed2(long delayMillis, Runnable runnable) {
        ((Handler) this.value).postDelayed(runnable, delayMillis);
    }
}
