/*
 * Dependency-injection provider that builds one of several service objects, chosen by variant,
 * from five injected providers. Each get() resolves the providers that branch needs and constructs
 * a new object; some branches pass a provider on unresolved instead. The constructors differ only
 * in which argument lands in which field, and their trailing array argument is never read, so it
 * serves only to pick an overload. Many branches cast a provider to a concrete provider class, so
 * wiring the wrong one into a field fails with ClassCastException when get() runs, not when the
 * factory is built.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.android.libraries.mdi.download.workmanager.workers.PeriodicWorker;

import dagger.internal.Provider;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.CoroutineScope;

/** Provider whose {@code variant} selects which object {@link #get()} builds. */
public final class ServiceFactory3 implements Provider {
    /**
     * Values 0 to 10 have their own case; every other value, including negatives, builds an
     * ImpulseWorker.
     */
    private final int variant;
    /**
     * The field names do not fix what each provider supplies: cases 0 and 1 take the context from
     * contextProvider, while cases 3, 4, 5, 6, 8 and 9 take it from dataProvider.
     */
    private final Provider contextProvider;
    private final Provider dataProvider;
    private final Provider configProvider;
    private final Provider storeProvider;
    private final Provider executorProvider;

    /**
     * Stores each argument in the field of the same name; this is the only overload without a
     * trailing array.
     */
    public ServiceFactory3(Provider context, Provider data, Provider config, Provider store, Provider executor, int variant) {
        this.variant = variant;
        this.contextProvider = context;
        this.dataProvider = data;
        this.configProvider = config;
        this.storeProvider = store;
        this.executorProvider = executor;
    }

    @Override
    public Object get() {
        switch (this.variant) {
            case 0: {
                Provider dataProvider = this.dataProvider;
                // contextProvider must be a ContextProvider here, and its context is read through
                // getContext rather than get().
                Context context = ((ContextProvider) this.contextProvider).getContext();
                CoroutineScope coroutineScope = (CoroutineScope) dataProvider.get();
                DenylistSettingAdapter denylistSettingAdapter = (DenylistSettingAdapter) this.configProvider.get();
                InstalledAppsCollector installedAppsCollector = (InstalledAppsCollector) this.storeProvider.get();
                // executorProvider must be a PowerBrainControllerFactory, whose typed get()
                // supplies the wrapper.
                Wrapper wrapper = ((PowerBrainControllerFactory) this.executorProvider).get();
                return new NetworkDenylistManager(context, coroutineScope, denylistSettingAdapter, installedAppsCollector, wrapper);
            }
            // Same shape as case 0, but the list comes from executorProvider, the DAO from
            // storeProvider and the coroutine scope from dataProvider.
            case 1: {
                Provider configProvider = this.configProvider;
                Context context = ((ContextProvider) this.contextProvider).getContext();
                ServiceHolder serviceHolder = (ServiceHolder) configProvider.get();
                List list = (List) this.executorProvider.get();
                PowerBrainDao powerBrainDao = (PowerBrainDao) this.storeProvider.get();
                CoroutineScope coroutineScope = (CoroutineScope) this.dataProvider.get();
                return new ImpulseClient(context, serviceHolder, list, powerBrainDao, coroutineScope);
            }
            case 2: {
                // Builds a blocking executor: the injected thread factory is wrapped twice, passed
                // to namedFactory with the name "Blocking", optionally decorated, and then used by
                // the executor spec.
                ThreadFactory threadFactory = (ThreadFactory) this.configProvider.get();
                ExecutorFacade executorFacade = (ExecutorFacade) this.contextProvider.get();
                // The optional executor is taken from the OptionalProvider's value field directly,
                // not through get().
                Object value = ((OptionalProvider) this.dataProvider).value;
                ExecutorConfig executorConfig = ((ExecutorConfigProvider) this.storeProvider).get();
                OptionalValue executorOptional = (OptionalValue) value;
                ((ExecutorSettingsProvider) this.executorProvider).get();
                WrappingThreadFactory baseFactory = new WrappingThreadFactory(threadFactory, 0);
                ThreadFactory blockingFactory = ByteArrayConverter.namedFactory("Blocking", new WrappingThreadFactory(baseFactory, 1));
                // With no delegate, AbsentValue.or yields blockingFactory unchanged.
                OptionalValue delegate = executorConfig.delegate;
                // wrap the blocking factory with the configured delegate when one is present
                ThreadFactory effectiveFactory = (ThreadFactory) (!delegate.isPresent()
                        ? AbsentValue.INSTANCE
                        : OptionalValue.of(new DelegatingThreadFactory((ThreadFactoryDecorator) delegate.get(), blockingFactory)))
                        .or(blockingFactory);
                // A SynchronousQueue holds no tasks, so each submitted task must be taken by a
                // thread directly instead of waiting in a queue.
                SynchronousQueue queue = new SynchronousQueue<>();
                // The spec uses seconds as its time unit; the wrapped executor is made listening
                // and paired with the facade from contextProvider.
                ListeningExecutor listeningExecutor = ListenableExecutors.listening(ExecutorAdapters.wrap(executorOptional, new ExecutorSpec(TimeUnit.SECONDS, queue, effectiveFactory)));
                return new BlockingExecutorFacade(listeningExecutor, executorFacade);
            }
            // Cases 3 and 5 build the same FileKeyContext from the same fields.
            case 3: {
                Provider storeProvider = this.storeProvider;
                Context context = ((ContextProvider) this.dataProvider).getContext();
                FileStore fileStore = (FileStore) storeProvider.get();
                DataStore dataStore = (DataStore) this.contextProvider.get();
                Executor executor = (Executor) this.executorProvider.get();
                KeyConfig keyConfig = (KeyConfig) this.configProvider.get();
                return new FileKeyContext(context, fileStore, dataStore, executor, keyConfig);
            }
            // The ErrorHandler takes the file store from executorProvider, the data store from
            // contextProvider and the executor from configProvider.
            case 4: {
                ((ContextProvider) this.dataProvider).getContext();
                StoreService storeService = (StoreService) this.storeProvider.get();
                FileStore fileStore = (FileStore) this.executorProvider.get();
                DataStore dataStore = (DataStore) this.contextProvider.get();
                Executor executor = (Executor) this.configProvider.get();
                return new ErrorHandler(fileStore, dataStore, executor);
            }
            case 5: {
                Provider storeProvider = this.storeProvider;
                Context context = ((ContextProvider) this.dataProvider).getContext();
                FileStore fileStore = (FileStore) storeProvider.get();
                DataStore dataStore = (DataStore) this.contextProvider.get();
                Executor executor = (Executor) this.executorProvider.get();
                KeyConfig keyConfig = (KeyConfig) this.configProvider.get();
                return new FileKeyContext(context, fileStore, dataStore, executor, keyConfig);
            }
            case 6: {
                // Both the worker parameters and the optional are read from value fields, so
                // executorProvider and storeProvider must both be OptionalProvider instances for
                // this variant.
                Object parametersValue = ((OptionalProvider) this.executorProvider).value;
                Context context = ((ContextProvider) this.dataProvider).getContext();
                Provider configProvider = this.configProvider;
                WorkerParameters parameters = (WorkerParameters) parametersValue;
                PowerBrainSettings settings = (PowerBrainSettings) configProvider.get();
                ListeningExecutor listeningExecutor = (ListeningExecutor) this.contextProvider.get();
                OptionalValue optional = (OptionalValue) ((OptionalProvider) this.storeProvider).value;
                return new PeriodicWorker(context, parameters, settings, listeningExecutor, optional);
            }
            case 7: {
                Executor executor = (Executor) this.contextProvider.get();
                Provider dataProvider = this.dataProvider;
                Provider configProvider = this.configProvider;
                Set set = ((SetProvider) this.executorProvider).get();
                // configProvider must be a MetricsStoreProvider and executorProvider a SetProvider
                // for these typed calls.
                MetricsStore metricsStore = ((MetricsStoreProvider) configProvider).get();
                ByteArrayConverter converter = (ByteArrayConverter) dataProvider.get();
                Provider storeProvider = this.storeProvider;
                // storeProvider is passed as a provider and is not resolved here.
                return new MetricsRecorderImpl(executor, set, metricsStore, storeProvider);
            }
            case 8: {
                ((ContextProvider) this.dataProvider).getContext();
                Provider contextProvider = this.contextProvider;
                Provider configProvider = this.configProvider;
                Provider executorProvider = this.executorProvider;
                // All four remaining providers go in unresolved, in the order store, executor,
                // config, context.
                return new MetricsUploaderImpl(this.storeProvider, executorProvider, configProvider, contextProvider);
            }
            case 9: {
                Provider configProvider = this.configProvider;
                Provider executorProvider = this.executorProvider;
                // storeProvider must be a StringsProvider and executorProvider a UriUtilsProvider
                // here.
                String value = ((StringsProvider) this.storeProvider).get();
                UriUtils uriUtils = ((UriUtilsProvider) executorProvider).get();
                ByteArrayConverter converter = (ByteArrayConverter) configProvider.get();
                ((ContextProvider) this.dataProvider).getContext();
                Provider contextProvider = this.contextProvider;
                // contextProvider is passed on unresolved, next to the three resolved values.
                return new DatabaseRecorder(value, uriUtils, converter, contextProvider);
            }
            case 10: {
                Object value = ((OptionalProvider) this.executorProvider).value;
                Provider contextProvider = this.contextProvider;
                ImpulseClient impulseClient = ((ImpulseClientProvider) this.storeProvider).get();
                // contextProvider is turned into a ProviderHandle through unwrap instead of being
                // resolved with get().
                ProviderHandle handle = ProviderUtils.unwrap(contextProvider);
                OptionalValue optional = (OptionalValue) value;
                Executor executor = (Executor) this.configProvider.get();
                DataSource dataSource = (DataSource) this.dataProvider.get();
                return new DatabaseFetcher(impulseClient, handle, optional, executor, dataSource);
            }
            // Reached by every variant outside 0 to 10; executorProvider must be an
            // ImpulseClientProvider.
            default: {
                Provider configProvider = this.configProvider;
                ImpulseClient impulseClient = ((ImpulseClientProvider) this.executorProvider).get();
                ExecutorFacade executorFacade = (ExecutorFacade) configProvider.get();
                Executor executor = (Executor) this.contextProvider.get();
                // dataProvider goes in as a ProviderHandle and storeProvider as a raw provider;
                // neither is resolved here.
                ProviderHandle handle = ProviderUtils.unwrap(this.dataProvider);
                Provider storeProvider = this.storeProvider;
                return new ImpulseWorker(impulseClient, executorFacade, executor, handle, storeProvider);
            }
        }
    }

    /**
     * Argument order: context, config, executor, store, data; the byte[] is ignored.
     */
    public ServiceFactory3(Provider contextProvider, Provider config, Provider executor, Provider store, Provider data, int variant, byte[] i) {
        this.variant = variant;
        this.contextProvider = contextProvider;
        this.dataProvider = data;
        this.configProvider = config;
        this.storeProvider = store;
        this.executorProvider = executor;
    }

    /**
     * Argument order: config, context, store, data, executor; the char[] is ignored.
     */
    public ServiceFactory3(Provider instanceProvider, Provider instanceProvider2, Provider instanceProvider3, Provider instanceProvider4, Provider instanceProvider5, int i, char[] c) {
        this.variant = i;
        this.configProvider = instanceProvider;
        this.contextProvider = instanceProvider2;
        this.storeProvider = instanceProvider3;
        this.dataProvider = instanceProvider4;
        this.executorProvider = instanceProvider5;
    }

    /**
     * Argument order: data, executor, config, context, store; the float[] is ignored.
     */
    public ServiceFactory3(Provider instanceProvider, Provider instanceProvider2, Provider instanceProvider3, Provider instanceProvider4, Provider instanceProvider5, int i, float[] f) {
        this.variant = i;
        this.dataProvider = instanceProvider;
        this.executorProvider = instanceProvider2;
        this.configProvider = instanceProvider3;
        this.contextProvider = instanceProvider4;
        this.storeProvider = instanceProvider5;
    }

    /**
     * Argument order: data, store, executor, context, config; the int[] is ignored.
     */
    public ServiceFactory3(Provider instanceProvider, Provider instanceProvider2, Provider instanceProvider3, Provider instanceProvider4, Provider instanceProvider5, int i, int[] ints) {
        this.variant = i;
        this.dataProvider = instanceProvider;
        this.storeProvider = instanceProvider2;
        this.executorProvider = instanceProvider3;
        this.contextProvider = instanceProvider4;
        this.configProvider = instanceProvider5;
    }


    /**
     * Argument order: data, store, context, executor, config; the short[] is ignored.
     */
    public ServiceFactory3(Provider instanceProvider, Provider instanceProvider2, Provider instanceProvider3, Provider instanceProvider4, Provider instanceProvider5, int i, short[] shorts) {
        this.variant = i;
        this.dataProvider = instanceProvider;
        this.storeProvider = instanceProvider2;
        this.contextProvider = instanceProvider3;
        this.executorProvider = instanceProvider4;
        this.configProvider = instanceProvider5;
    }

    /**
     * Argument order: context, executor, config, data, store; the byte[][] is ignored.
     */
    public ServiceFactory3(Provider instanceProvider, Provider instanceProvider2, Provider instanceProvider3, Provider instanceProvider4, Provider instanceProvider5, int i, byte[][] bytes) {
        this.variant = i;
        this.contextProvider = instanceProvider;
        this.executorProvider = instanceProvider2;
        this.configProvider = instanceProvider3;
        this.dataProvider = instanceProvider4;
        this.storeProvider = instanceProvider5;
    }

    /**
     * Argument order: data, store, executor, config, context; the char[][] is ignored.
     */
    public ServiceFactory3(Provider instanceProvider, Provider instanceProvider2, Provider instanceProvider3, Provider instanceProvider4, Provider instanceProvider5, int i, char[][] chars) {
        this.variant = i;
        this.dataProvider = instanceProvider;
        this.storeProvider = instanceProvider2;
        this.executorProvider = instanceProvider3;
        this.configProvider = instanceProvider4;
        this.contextProvider = instanceProvider5;
    }

    /**
     * Argument order: store, context, executor, config, data; the int[][] is ignored.
     */
    public ServiceFactory3(Provider instanceProvider, Provider instanceProvider2, Provider instanceProvider3, Provider instanceProvider4, Provider instanceProvider5, int i, int[][] ints) {
        this.variant = i;
        this.storeProvider = instanceProvider;
        this.contextProvider = instanceProvider2;
        this.executorProvider = instanceProvider3;
        this.configProvider = instanceProvider4;
        this.dataProvider = instanceProvider5;
    }

    /**
     * Argument order: store, executor, config, context, data; the short[][] is ignored.
     */
    public ServiceFactory3(Provider instanceProvider, Provider instanceProvider2, Provider instanceProvider3, Provider instanceProvider4, Provider instanceProvider5, int i, short[][] shorts) {
        this.variant = i;
        this.storeProvider = instanceProvider;
        this.executorProvider = instanceProvider2;
        this.configProvider = instanceProvider3;
        this.contextProvider = instanceProvider4;
        this.dataProvider = instanceProvider5;
    }

    /**
     * Argument order: executor, config, context, data, store; the boolean[][] is ignored.
     */
    public ServiceFactory3(Provider instanceProvider, Provider instanceProvider2, Provider instanceProvider3, Provider instanceProvider4, Provider instanceProvider5, int i, boolean[][] booleans) {
        this.variant = i;
        this.executorProvider = instanceProvider;
        this.configProvider = instanceProvider2;
        this.contextProvider = instanceProvider3;
        this.dataProvider = instanceProvider4;
        this.storeProvider = instanceProvider5;
    }
}
