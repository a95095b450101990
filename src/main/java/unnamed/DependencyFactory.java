/*
 * A Dagger Provider whose get() returns an object from the branch picked by caseIndex: a
 * NetworkClient, a WorkScheduler, a ProtoStore with a primary or secondary schema, a StoreFactory,
 * or one of several services, dispatchers and controllers. Each branch reads the six provider
 * fields and holder. It resolves some through get() or a factory method, wraps some in DoubleCheck
 * lazies and hands others on unresolved. Casts differ by branch, so dependencies in the wrong
 * slots fail with ClassCastException on the first get(), not at construction. The constructors
 * differ only in argument order and a trailing marker type, and get() stores nothing between
 * calls.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class DependencyFactory implements Provider {
  /**
   * Typed Object because its role changes by branch: a Provider in cases 0, 1, 8, 10 and the
   * default, a ContextFactory in cases 7 and 9, a StoreSetup in cases 2 to 5, and a
   * FixedInstanceFactory in case 6.
   */
  private final Object holder;
  /**
   * Each provider field is also cast per branch. For example, providerA is a ContextFactory in
   * case 0, a TaskExecutor source in cases 2 to 5, and a ComponentConfigFactory in cases 7 and 10.
   */
  private final Provider providerA;
  private final Provider providerB;
  private final Provider providerC;
  private final Provider providerD;
  private final Provider providerE;
  private final Provider providerF;

  /**
   * Takes holder as a StoreSetup, the type cases 2 to 5 cast it back to in order to read its
   * executor and storeFactory fields.
   */
  public DependencyFactory(StoreSetup holder, Provider providerE, Provider providerF, Provider providerB, Provider providerD, Provider providerC, Provider providerA, int caseIndex) {
    this.caseIndex = caseIndex;
    this.holder = holder;
    this.providerE = providerE;
    this.providerF = providerF;
    this.providerB = providerB;
    this.providerD = providerD;
    this.providerC = providerC;
    this.providerA = providerA;
  }

  // caseIndex selects which object is built; the fields only mean something together with it.
  @Override
  public final Object get() {
    boolean valid = false;
    switch (caseIndex) {
      case 0:
        {
          // providerA and providerC are cast to their factory classes and called directly rather
          // than through get(), so they must be exactly a ContextFactory and an
          // HttpSettingsFactory.
          Context context = ((ContextFactory) this.providerA).provideContext();
          CoreServices coreServices = (CoreServices) this.providerB.get();
          HttpSettings httpSettings = ((HttpSettingsFactory) this.providerC).get();
          ScheduledExecutor scheduledExecutor = (ScheduledExecutor) this.providerD.get();
          ListeningExecutor firstExecutor = (ListeningExecutor) this.providerE.get();
          ListeningExecutor secondExecutor = (ListeningExecutor) this.providerF.get();
          RequestInterceptor interceptor = (RequestInterceptor) ((Provider) this.holder).get();
          // These getClass() calls throw NullPointerException for a null dependency before the
          // client is built. context and httpSettings are not checked this way.
          coreServices.getClass();
          scheduledExecutor.getClass();
          firstExecutor.getClass();
          secondExecutor.getClass();
          interceptor.getClass();
          // One SizedCache instance fills both cache parameters of the client, so both refer to
          // the same object.
          SizedCache cache = new SizedCache(16);
          TimeUnit unit = TimeUnit.MINUTES;
          // 1800000 ms is 30 minutes (30 × 60 × 1000), held in a ValueHolder for the client.
          Long timeoutMillis = 1800000L;
          ValueHolder timeout = new ValueHolder(timeoutMillis);
          long defaultLimit = NetworkDefaults.DEFAULT_LIMIT;
          // scheduledExecutor is passed in two positions, fourth and seventh, alongside the two
          // ListeningExecutors.
          NetworkClient client = new NetworkClient(context, coreServices, httpSettings, scheduledExecutor, firstExecutor, secondExecutor, scheduledExecutor, interceptor, cache, cache, timeout, defaultLimit);
          // The condition is false only when authContextManager is set and networkExecutor is
          // null. The ternary then yields valid, which is false, so checkState rejects the client
          // with the message below. A client with both fields null passes.
          Checks.checkState(client.authContextManager == null || client.networkExecutor != null ? true : valid,
              "If authContextManager is set, networkExecutor must be set.");
          return client;
        }
      case 1:
        {
          // Builds a WorkScheduler. providerF and providerC must be the concrete
          // WorkSettingsFactory and WorkOptionsFactory, since they are cast and called directly.
          Provider timeSourceProvider = this.providerD;
          Context context = ((ContextFactory) this.providerE).provideContext();
          TimeSource timeSource = (TimeSource) timeSourceProvider.get();
          DispatcherHandle dispatcher = (DispatcherHandle) ((Provider) this.holder).get();
          WorkPolicy policy = (WorkPolicy) this.providerB.get();
          WorkStore store = (WorkStore) this.providerA.get();
          Provider optionsProvider = this.providerC;
          WorkSettings settings = ((WorkSettingsFactory) this.providerF).get();
          WorkOptions options = ((WorkOptionsFactory) optionsProvider).get();
          return new WorkScheduler(context, timeSource, dispatcher, policy, store, settings, options);
        }
      case 2:
        {
          // Cases 2 to 5 share one recipe: resolve the inputs, build a StoreConfig with the
          // provider's Uri, a schema and strict mode off, attach handlers, then have the
          // StoreSetup's storeFactory create the store. Cases 2 and 4 use the primary schema and
          // handlers; 3 and 5 use the secondary ones.
          Provider uriProvider = this.providerF;
          Context context = ((ContextFactory) this.providerE).provideContext();
          Uri uri = (Uri) uriProvider.get();
          StorageBackend backend = (StorageBackend) this.providerB.get();
          StoreMonitor monitor = (StoreMonitor) this.providerD.get();
          Provider executorProvider = this.providerA;
          StoreOptions options = ((StoreOptionsFactory) this.providerC).get();
          TaskExecutor taskExecutor = (TaskExecutor) executorProvider.get();
          StoreConfigBuilder builder = StoreConfig.newBuilder();
          builder.setUri(uri);
          builder.setSchema(PrimaryStoreDefaults.DEFAULT);
          builder.setStrictMode(false);
          StoreSetup setup = (StoreSetup) this.holder;
          // The handler executor comes from the StoreSetup in holder, cast to ListeningExecutor,
          // while taskExecutor comes from providerA. The monitor comes from providerD and the
          // options from providerC.
          builder.setHandlers(CoreServices.createPrimaryHandlers(context, (ListeningExecutor) setup.executor, monitor, options, taskExecutor));
          StoreConfig config = builder.build();
          // create() runs only after build(), so the store receives the finished config. A null
          // result fails at the getClass() check that follows.
          ProtoStore store = ((StoreFactory) setup.storeFactory).create(config);
          store.getClass();
          return store;
        }
      case 3:
        {
          Provider uriProvider = this.providerF;
          Context context = ((ContextFactory) this.providerE).provideContext();
          Uri uri = (Uri) uriProvider.get();
          StorageBackend backend = (StorageBackend) this.providerB.get();
          StoreMonitor monitor = (StoreMonitor) this.providerD.get();
          Provider executorProvider = this.providerA;
          StoreOptions options = ((StoreOptionsFactory) this.providerC).get();
          TaskExecutor taskExecutor = (TaskExecutor) executorProvider.get();
          StoreConfigBuilder builder = StoreConfig.newBuilder();
          builder.setUri(uri);
          // Only this schema and the handler factory below differ from case 2.
          builder.setSchema(SecondaryStoreDefaults.DEFAULT);
          builder.setStrictMode(false);
          StoreSetup setup = (StoreSetup) this.holder;
          builder.setHandlers(CoreServices.createSecondaryHandlers(context, (ListeningExecutor) setup.executor, monitor, options, taskExecutor));
          StoreConfig config = builder.build();
          ProtoStore store = ((StoreFactory) setup.storeFactory).create(config);
          store.getClass();
          return store;
        }
      case 4:
        {
          Provider uriProvider = this.providerF;
          Context context = ((ContextFactory) this.providerE).provideContext();
          Uri uri = (Uri) uriProvider.get();
          StorageBackend backend = (StorageBackend) this.providerB.get();
          StoreMonitor monitor = (StoreMonitor) this.providerD.get();
          Provider executorProvider = this.providerA;
          StoreOptions options = ((StoreOptionsFactory) this.providerC).get();
          TaskExecutor taskExecutor = (TaskExecutor) executorProvider.get();
          StoreConfigBuilder builder = StoreConfig.newBuilder();
          builder.setUri(uri);
          builder.setSchema(PrimaryStoreDefaults.DEFAULT);
          builder.setStrictMode(false);
          StoreSetup setup = (StoreSetup) this.holder;
          builder.setHandlers(CoreServices.createPrimaryHandlers(context, (ListeningExecutor) setup.executor, monitor, options, taskExecutor));
          StoreConfig config = builder.build();
          ProtoStore store = ((StoreFactory) setup.storeFactory).create(config);
          store.getClass();
          return store;
        }
      case 5:
        {
          // Same steps and schema as case 3.
          Provider uriProvider = this.providerF;
          Context context = ((ContextFactory) this.providerE).provideContext();
          Uri uri = (Uri) uriProvider.get();
          StorageBackend backend = (StorageBackend) this.providerB.get();
          StoreMonitor monitor = (StoreMonitor) this.providerD.get();
          Provider executorProvider = this.providerA;
          StoreOptions options = ((StoreOptionsFactory) this.providerC).get();
          TaskExecutor taskExecutor = (TaskExecutor) executorProvider.get();
          StoreConfigBuilder builder = StoreConfig.newBuilder();
          builder.setUri(uri);
          builder.setSchema(SecondaryStoreDefaults.DEFAULT);
          builder.setStrictMode(false);
          StoreSetup setup = (StoreSetup) this.holder;
          builder.setHandlers(CoreServices.createSecondaryHandlers(context, (ListeningExecutor) setup.executor, monitor, options, taskExecutor));
          StoreConfig config = builder.build();
          ProtoStore store = ((StoreFactory) setup.storeFactory).create(config);
          store.getClass();
          return store;
        }
      case 6:
        {
          FileStorage fileStorage = (FileStorage) this.providerA.get();
          // holder is a FixedInstanceFactory here, and its instance field is read directly as the
          // TaskExecutor instead of through get().
          TaskExecutor taskExecutor = (TaskExecutor) ((FixedInstanceFactory) this.holder).instance;
          CoreServices coreServices = (CoreServices) this.providerE.get();
          // Providers B, C, D and F reach StoreFactory as providers, not as resolved values.
          return new StoreFactory(fileStorage, taskExecutor, this.providerB, this.providerC, this.providerD, this.providerF);
        }
      case 7:
        {
          Provider executorProvider = this.providerB;
          Object contextFactory = this.holder;
          ComponentConfig config = ((ComponentConfigFactory) this.providerA).get();
          Context context = ((ContextFactory) contextFactory).provideContext();
          ScheduledExecutor scheduledExecutor = (ScheduledExecutor) executorProvider.get();
          Provider servicesProvider = this.providerE;
          // DoubleCheck.lazy wraps providerF so its get() runs at most once, on first use of the
          // Lazy, and later calls reuse that value.
          Lazy lazyValue = DoubleCheck.lazy(this.providerF);
          CoreServices coreServices = (CoreServices) servicesProvider.get();
          // providerD and providerC are passed through unresolved.
          return new ComponentService(config, context, scheduledExecutor, lazyValue, this.providerD, this.providerC);
        }
      case 8:
        {
          JobRegistry registry = (JobRegistry) this.providerB.get();
          ScheduledExecutor scheduledExecutor = (ScheduledExecutor) this.providerF.get();
          Executor executor = (Executor) this.providerE.get();
          Provider unusedProvider = this.providerD;
          // holder and providerA become the two lazies given to JobDispatcher, so they are
          // resolved only when it first asks for them.
          Lazy firstLazy = DoubleCheck.lazy((Provider) this.holder);
          DoubleCheck.lazy(unusedProvider);
          Provider randomProvider = this.providerC;
          Lazy secondLazy = DoubleCheck.lazy(this.providerA);
          Random random = (Random) randomProvider.get();
          return new JobDispatcher(registry, scheduledExecutor, executor, firstLazy, secondLazy);
        }
      case 9:
        {
          Provider setupProvider = this.providerD;
          // holder is the ContextFactory in this branch, and providerD yields the StoreSetup. The
          // other five providers pass through unresolved.
          Context context = ((ContextFactory) this.holder).provideContext();
          StoreSetup setup = (StoreSetup) setupProvider.get();
          return new StoreBackedService(this.providerF, context, this.providerC, this.providerB, this.providerE, this.providerA, setup);
        }
      case 10:
        {
          Provider registryProvider = this.providerB;
          Provider contextFactory = this.providerE;
          ComponentConfig config = ((ComponentConfigFactory) this.providerA).get();
          Context context = ((ContextFactory) contextFactory).provideContext();
          JobRegistry registry = (JobRegistry) registryProvider.get();
          Executor executor = (Executor) this.providerF.get();
          Provider settingsFactory = this.providerD;
          // As in case 7, one provider, here holder, is wrapped in a Lazy. providerC passes
          // through as is, and providerD must be a JobSettingsFactory.
          Lazy lazyValue = DoubleCheck.lazy((Provider) this.holder);
          JobSettings settings = ((JobSettingsFactory) settingsFactory).get();
          return new JobService(config, context, registry, executor, lazyValue, settings, this.providerC);
        }
      default:
        {
          // Any caseIndex other than 0 to 10, including negative or larger values, reaches this
          // branch and builds a JobController rather than failing.
          Object executorProvider = this.holder;
          ComponentConfig config = ((ComponentConfigFactory) this.providerF).get();
          Executor executor = (Executor) ((Provider) executorProvider).get();
          Provider limitsFactory = this.providerB;
          Provider secondProvider = this.providerE;
          // providerC and providerE are wrapped as lazies, while providerA and providerD pass
          // through unresolved and providerB must be a JobLimitsFactory.
          Lazy firstLazy = DoubleCheck.lazy(this.providerC);
          Lazy secondLazy = DoubleCheck.lazy(secondProvider);
          JobLimits limits = ((JobLimitsFactory) limitsFactory).get();
          return new JobController(config, executor, firstLazy, secondLazy, this.providerA, this.providerD, limits);
        }
    }
  }

  /**
   * Set once by whichever constructor ran and never changed, so one instance always builds from
   * the same branch.
   */
  private final int caseIndex;

  /**
   * Parameters follow field order A to F, then holder. Like the first constructor, it takes no
   * marker argument.
   */
  public DependencyFactory(Provider providerA, Provider providerB, Provider providerC, Provider providerD, Provider providerE, Provider providerF, Provider holder, int caseIndex) {
    this.caseIndex = caseIndex;
    this.providerA = providerA;
    this.providerB = providerB;
    this.providerC = providerC;
    this.providerD = providerD;
    this.providerE = providerE;
    this.providerF = providerF;
    this.holder = holder;
  }

  // The trailing array parameters only select the overload; they are never read.
  public DependencyFactory(Provider providerE, Provider providerD, Provider holder, Provider providerB, Provider providerA, Provider providerF, Provider providerC, int caseIndex, byte[] marker) {
    this.caseIndex = caseIndex;
    this.providerE = providerE;
    this.providerD = providerD;
    this.holder = holder;
    this.providerB = providerB;
    this.providerA = providerA;
    this.providerF = providerF;
    this.providerC = providerC;
  }

  /**
   * Each marker overload assigns the same seven fields and caseIndex. Callers must match the
   * argument order of the overload whose marker type they pass. Every slot is typed Provider, so
   * swapped arguments are accepted and only fail later in get().
   */
  public DependencyFactory(Provider providerA, Provider holder, Provider providerE, Provider providerB, Provider providerC, Provider providerD, Provider providerF, int caseIndex, char[] marker) {
    this.caseIndex = caseIndex;
    this.providerA = providerA;
    this.holder = holder;
    this.providerE = providerE;
    this.providerB = providerB;
    this.providerC = providerC;
    this.providerD = providerD;
    this.providerF = providerF;
  }

  public DependencyFactory(Provider providerA, Provider providerE, Provider providerB, Provider providerF, Provider holder, Provider providerD, Provider providerC, int caseIndex, float[] marker) {
    this.caseIndex = caseIndex;
    this.providerA = providerA;
    this.providerE = providerE;
    this.providerB = providerB;
    this.providerF = providerF;
    this.holder = holder;
    this.providerD = providerD;
    this.providerC = providerC;
  }

  public DependencyFactory(Provider providerB, Provider providerF, Provider providerE, Provider holder, Provider providerD, Provider providerA, Provider providerC, int caseIndex, int[] marker) {
    this.caseIndex = caseIndex;
    this.providerB = providerB;
    this.providerF = providerF;
    this.providerE = providerE;
    this.holder = holder;
    this.providerD = providerD;
    this.providerA = providerA;
    this.providerC = providerC;
  }

  public DependencyFactory(Provider providerA, Provider holder, Provider providerB, Provider providerF, Provider providerD, Provider providerE, Provider providerC, int caseIndex, short[] marker) {
    this.caseIndex = caseIndex;
    this.providerA = providerA;
    this.holder = holder;
    this.providerB = providerB;
    this.providerF = providerF;
    this.providerD = providerD;
    this.providerE = providerE;
    this.providerC = providerC;
  }

  public DependencyFactory(Provider providerF, Provider holder, Provider providerC, Provider providerB, Provider providerE, Provider providerA, Provider providerD, int caseIndex, boolean[] marker) {
    this.caseIndex = caseIndex;
    this.providerF = providerF;
    this.holder = holder;
    this.providerC = providerC;
    this.providerB = providerB;
    this.providerE = providerE;
    this.providerA = providerA;
    this.providerD = providerD;
  }

  public DependencyFactory(Provider providerF, Provider holder, Provider providerC, Provider providerE, Provider providerA, Provider providerD, Provider providerB, int caseIndex, byte[][] marker) {
    this.caseIndex = caseIndex;
    this.providerF = providerF;
    this.holder = holder;
    this.providerC = providerC;
    this.providerE = providerE;
    this.providerA = providerA;
    this.providerD = providerD;
    this.providerB = providerB;
  }
}
