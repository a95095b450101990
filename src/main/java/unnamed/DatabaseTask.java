/*
 * Packs a small callback whose behaviour is chosen by an integer kind. For the database kinds it
 * casts the argument to alb and passes the stored entity or entities to an insert, or
 * delete-or-update, adapter owned by a DAO or store. For the logging kinds it casts the argument
 * to LoggingApi, pins a fixed log site and logs a message about an AI feature download or an
 * inference request. Each kind reads holder and payload in its own way, so the values supplied
 * must fit the kind.
 */
package unnamed;

import java.time.Instant;
import java.util.Optional;
import java.util.OptionalInt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DatabaseTask implements Function1 {

    /**
     * Selects the branch in invoke: only 0, 2, 3, 8, 9, 10 and 12 to 15 have cases, and any other
     * value reaches the throw at the end.
     */
    private final int kind;

    public final Object holder;

    public final Object payload;

    /**
     * Stores holder and payload in the order given; in kinds 0, 2 and 3 the holder is the DAO or
     * store and the payload is the entity data.
     */
    public DatabaseTask(Object holder, Object payload, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.payload = payload;
    }

    /**
     * Database kinds return null and logging kinds return Unit.INSTANCE; if the argument or the
     * fields do not fit the kind, a cast fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object database) {
        switch (kind) {
            case 0: {
                alb db = (alb) database;
                Object values = payload;
                WakeLockDurationAnomalyDao self = (WakeLockDurationAnomalyDao) holder;
                // Kind 0 needs an Iterable payload and inserts every element in one adapter call,
                // while kinds 2 and 3 insert a single entity.
                self.insertionAdapter.insertAll(db, (Iterable) values);
                return null;
            }
            case 2: {
                alb db = (alb) database;
                Object values = payload;
                WakeLockBackgroundHoldRatioAnomalyDao self = (WakeLockBackgroundHoldRatioAnomalyDao) holder;
                self.insertionAdapter.insert(db, values);
                return null;
            }
            case 3: {
                alb db = (alb) database;
                Object values = payload;
                WakeLockAnomalyStore self = (WakeLockAnomalyStore) holder;
                self.insertAdapter.insert(db, values);
                return null;
            }
            case 8: {
                alb db = (alb) database;
                // From kind 8 on the roles swap: holder carries the entity and payload carries the
                // SessionStore.
                Object values = holder;
                SessionStore self = (SessionStore) payload;
                // The store's workQueue must hold an EntityDeleteOrUpdateAdapter for this cast to
                // succeed; kind 9 uses graph the same way, and kind 10 uses lock as an insert
                // adapter.
                EntityDeleteOrUpdateAdapter adapter = (EntityDeleteOrUpdateAdapter) self.workQueue;
                adapter.handle(db, values);
                return null;
            }
            case 9: {
                alb db = (alb) database;
                Object values = holder;
                SessionStore self = (SessionStore) payload;
                EntityDeleteOrUpdateAdapter adapter = (EntityDeleteOrUpdateAdapter) self.graph;
                adapter.handle(db, values);
                return null;
            }
            case 10: {
                alb db = (alb) database;
                Object values = holder;
                SessionStore self = (SessionStore) payload;
                EntityInsertAdapter adapter = (EntityInsertAdapter) self.lock;
                adapter.insert(db, values);
                return null;
            }
            case 12: {
                // withInjectedLogSite sets the class, method, line and file that the entry
                // reports, so the entry names that fixed site rather than this class.
                LoggingApi builder = (LoggingApi) database;
                LoggingApi sub = (LoggingApi) builder.withInjectedLogSite(
                        "com/google/android/apps/turbo/genaiservice/llmruntimeclient/AiCoreRuntimeClientImpl",
                        "downloadAiFeature$<anonymous>",
                        158,
                        "AiCoreRuntimeClientImpl.kt");
                // The payload is the size in bytes, filled into %d, and the feature name comes
                // from the AiFeature in holder.
                Long size = (Long) payload;
                sub.log("downloadAiFeature: Download for feature: %s with size: %d bytes",
                        ((AiFeature) holder).name,
                        size);
                return Unit.INSTANCE;
            }
            case 13: {
                LoggingApi builder = (LoggingApi) database;
                LoggingApi sub = (LoggingApi) builder.withInjectedLogSite(
                        "com/google/android/apps/turbo/genaiservice/llmruntimeclient/AiCoreRuntimeClientImpl",
                        "downloadAiFeature$<anonymous>",
                        172,
                        "AiCoreRuntimeClientImpl.kt");
                Object error = payload;
                sub.log("downloadAiFeature: Download for feature: %s falied with exception: %s",
                        ((AiFeature) holder).name,
                        error);
                return Unit.INSTANCE;
            }
            case 14: {
                // withCause attaches the payload Throwable to the entry as its cause, and the
                // message names the request's targetDate.
                LoggingApi builder = (LoggingApi) database;
                ((LoggingApi) builder.withCause((Throwable) payload).withInjectedLogSite(
                            "com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl",
                            "launchInferenceJob$<anonymous>$<anonymous>",
                            392,
                            "GenAiServiceProcessorImpl.kt"))
                    .log("Inference timed out for %s",
                            ((RequestSignature) holder).targetDate);
                return Unit.INSTANCE;
            }
            case 15: {
                LoggingApi builder = (LoggingApi) database;
                ((LoggingApi) builder.withCause((Throwable) payload).withInjectedLogSite(
                            "com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl",
                            "launchInferenceJob$<anonymous>$<anonymous>",
                            404,
                            "GenAiServiceProcessorImpl.kt"))
                    .log("Inference failed for %s",
                            ((RequestSignature) holder).targetDate);
                return Unit.INSTANCE;
            }
        }
        // Reached for any kind without a case, for example 1 or 11.
        throw new IllegalArgumentException("Unknown kind " + kind);
    }

    /**
     * Takes payload before holder, the reverse of the first constructor, and does not store the
     * marker array.
     */
    public DatabaseTask(Object payload, Object holder, int kind, byte[] marker) {
        this.kind = kind;
        this.payload = payload;
        this.holder = holder;
    }

}
