/*
 * Serves as a dagger Provider whose get() builds an object selected by the index given at
 * construction. The wrapped provider is used in different ways per index: cast to ContextProvider
 * for a Context, called with get() for a dependency, cast to a factory type, or, in the Buffer2
 * cases, passed itself rather than its value. Cases 12 and 17 hand back what the wrapped provider
 * or its database returns; the other cases construct a new object on each call.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.powerbrain.database.PowerBrainDatabase;

import dagger.internal.Provider;
import java.time.Duration;
import java.util.Optional;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ProviderFactory3 implements Provider {
  private final Provider provider;
  /**
   * Must match the wrapped provider's type for the chosen case, or the cast in get() throws
   * ClassCastException.
   */
  private final int index;

  public ProviderFactory3(Provider provider, int index) {
    this.index = index;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    switch (this.index) {
      case 0:
        return new PackageManagerWrapperImpl(((ContextProvider) this.provider).getContext());
      case 1:
        return new NetworkDenylistCallbacks((DenylistManager) this.provider.get());
      case 2:
        return new LeverStateHolder(((LeverStateFactory) this.provider).get());
      case 3:
        return new PrerequisiteEvaluator((EventSink) this.provider.get(), 0);
      case 4:
        return new FeatureEligibilityDownloadScheduler(((DownloadSchedulerFactory) this.provider).get());
      case 5:
        return new EligibilityStore(((ContextProvider) this.provider).getContext());
      case 6:
        return new EligibilityCheckerHolder(((EligibilityCheckerFactory) this.provider).get());
      case 7:
        return new ManagerCallbacks(((DenylistRetryManagerFactory) this.provider).get(), 1);
      case 8:
        // Cases 8, 10, 14, 15, 16 and the default all wrap the provider object itself after a null
        // check.
        return new Buffer2((Object) Objects.requireNonNull(this.provider), (char[]) null);
      case 9:
        {
          Context context = ((ContextProvider) this.provider).getContext();
          Optional.empty();
          // Options are checked in the order callback executor, timeout, worker executor,
          // scheduled executor, and the first null one throws a NullPointerException naming it.
          DefaultCallbackExecutor executor = DefaultCallbackExecutor.INSTANCE;
          if (executor != null) {
            Duration autoUnbindTimeoutMs = Duration.ZERO;
            if (autoUnbindTimeoutMs != null) {
              Optional options = Optional.empty();
              Optional.empty().isPresent();
              // Each call for case 9 starts a new cached thread pool, built with a
              // NamedThreadFactory given AiCoreClientWorker.
              ExecutorService workerExecutor = Executors.newCachedThreadPool(new NamedThreadFactory("AiCoreClientWorker", 1));
              if (workerExecutor != null) {
                Optional.empty().isPresent();
                ScheduledExecutorService autoUnbindScheduledExecutor = AutoUnbindScheduler.EXECUTOR;
                if (autoUnbindScheduledExecutor != null) {
                  // The client gets a zero auto-unbind timeout, an empty options value and the
                  // shared scheduled executor.
                  AiCoreClientOptions config = new AiCoreClientOptions(context, workerExecutor, executor, true, autoUnbindTimeoutMs, autoUnbindScheduledExecutor, options);
                  return new AiCoreClient(config);
                }
                throw new NullPointerException("Null autoUnbindScheduledExecutor");
              }
              throw new NullPointerException("Null workerExecutor");
            }
            throw new NullPointerException("Null autoUnbindTimeoutMs");
          }
          throw new NullPointerException("Null callbackExecutor");
        }
      case 10:
        return new Buffer2((Object) Objects.requireNonNull(this.provider), (char[]) null);
      case 11:
        return new BatterySaverCallbacks(((ContextProvider) this.provider).getContext(), new BatterySaverUtils2(), 0);
      case 12:
        {
          ModelHandle result = (ModelHandle) this.provider.get();
          // getClass throws NullPointerException if the provider yields null, so a null model
          // handle is never returned.
          result.getClass();
          return result;
        }
      case 13:
        return new StatsRepository((StatsClient) this.provider.get());
      case 14:
        return new Buffer2((Object) Objects.requireNonNull(this.provider), (char[]) null);
      case 15:
        return new Buffer2((Object) Objects.requireNonNull(this.provider), (char[]) null);
      case 16:
        return new Buffer2((Object) Objects.requireNonNull(this.provider), (char[]) null);
      case 17:
        {
          PowerBrainDatabase database = (PowerBrainDatabase) this.provider.get();
          database.getClass();
          PowerBrainDao dao = database.dao();
          dao.getClass();
          return dao;
        }
      case 18:
        {
          // Builds the database stored as powerbrain.db, configured with allowMainThreadQueries
          // before build.
          RoomDatabaseBuilder builder = InsetsAndTimeUtils.createDatabaseBuilder(((ContextProvider) this.provider).getContext(), PowerBrainDatabase.class, "powerbrain.db");
          builder.allowMainThreadQueries();
          PowerBrainDatabase database = (PowerBrainDatabase) builder.build();
          database.getClass();
          return database;
        }
      case 19:
        {
          // Reads the OptionalProvider's value field directly instead of calling get.
          Optional filter = (Optional) ((OptionalProvider) this.provider).value;
          return new OptionalBinding(filter);
        }
      default:
        return new Buffer2((Object) Objects.requireNonNull(this.provider), (char[]) null);
    }
  }
}
