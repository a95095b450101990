/*
 * Acts as one provider class serving many dependency bindings, chosen by caseIndex at
 * construction. Each get call resolves the stored dependencies and returns that case's result,
 * usually a newly built object. Most cases take a Context from a ContextProvider and pair it with
 * the object from the other provider. One case blocks while a new thread produces a Looper, and
 * three build file Uris that differ only in the proto file name.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Pattern;

public final class ProviderFactory implements Provider {
  private final int caseIndex;
  private final Object thirdArg;
  private final Provider firstProvider;

  /**
   * The second dependency can arrive as a Provider here or as any object through the other
   * constructor. get casts it per case to ContextProvider, Provider, a repository factory,
   * ResultHolderFactory or CacheEntry, so caseIndex must match what was passed or get throws
   * ClassCastException.
   */
  public ProviderFactory(Provider firstProvider, Provider thirdArg, int caseIndex, char[] unused) {
    this.caseIndex = caseIndex;
    this.firstProvider = firstProvider;
    this.thirdArg = thirdArg;
  }

  public ProviderFactory(Object thirdArg, Provider firstProvider, int caseIndex) {
    this.caseIndex = caseIndex;
    this.thirdArg = thirdArg;
    this.firstProvider = firstProvider;
  }

  // Each case index builds a different binding from the two stored providers.
  @Override
  public final Object get() {
    switch (caseIndex) {
      case 0:
        Provider instanceProvider = this.firstProvider;
        // Most context-using cases read it from thirdArg, but cases 10, 14 and 17 read it from
        // firstProvider; passing the arguments in the other order breaks the casts.
        Context context = ((ContextProvider) this.thirdArg).getContext();
        ImpulseRegister impulseRegister = (ImpulseRegister) instanceProvider.get();
        return new ImpulseCallbacks(context, impulseRegister);
      case 1:
        Provider instanceProvider2 = this.firstProvider;
        Context context2 = ((ContextProvider) this.thirdArg).getContext();
        BatchState batchState = (BatchState) instanceProvider2.get();
        return new BatchStateClient(context2, batchState);
      case 2:
        GoogleAccountsProvider googleAccountsProvider = (GoogleAccountsProvider) this.firstProvider.get();
        ServiceHolder serviceHolder = (ServiceHolder) ((Provider) this.thirdArg).get();
        return new BatchState(googleAccountsProvider, serviceHolder);
      case 3:
        Object obj = this.thirdArg;
        // Passes both providers on unresolved, so BatteryHealthDumpables decides when their values
        // are built.
        return new BatteryHealthDumpables(this.firstProvider, (Provider) obj);
      case 4:
        Provider instanceProvider3 = this.firstProvider;
        Context context3 = ((ContextProvider) this.thirdArg).getContext();
        Wrapper wrapper = (Wrapper) instanceProvider3.get();
        return new DynamicPowerBrainManager(context3, wrapper);
      case 5:
        Provider instanceProvider4 = this.firstProvider;
        Context context4 = ((ContextProvider) this.thirdArg).getContext();
        // firstProvider must be a PolicyProviderFactory here, and a BatteryUpdaterProvider in case
        // 13, because their typed get methods are called directly.
        PrerequisiteResolverEngine policyProviderHolder = ((PolicyProviderFactory) instanceProvider4).get();
        return new PrerequisiteResolverClient(context4, policyProviderHolder);
      case 6:
        BrightnessController brightnessController = (BrightnessController) ((Provider) this.thirdArg).get();
        BatchState settingsProvider = (BatchState) this.firstProvider.get();
        // Both values are null-checked before construction, so a provider returning null fails
        // here with NullPointerException.
        brightnessController.getClass();
        settingsProvider.getClass();
        return new BrightnessManager(brightnessController, settingsProvider);
      case 7:
        Provider instanceProvider5 = this.firstProvider;
        Context context5 = ((ContextProvider) this.thirdArg).getContext();
        MinModeDeviceConfig deviceConfig = (MinModeDeviceConfig) instanceProvider5.get();
        return new StartupTaskRunner(context5, deviceConfig, 2);
      case 8:
        ClientWrapper controller = (ClientWrapper) ((Provider) this.thirdArg).get();
        MinModeDeviceConfig deviceConfig2 = (MinModeDeviceConfig) this.firstProvider.get();
        return new MinModeFeatureController(controller, deviceConfig2);
      case 9:
        List wrapperList = (List) this.firstProvider.get();
        ((ContextProvider) this.thirdArg).getContext();
        return new Wrapper(wrapperList);
      case 10:
        Object obj2 = this.thirdArg;
        Context context6 = ((ContextProvider) this.firstProvider).getContext();
        BatterySaverRepository repository = ((BatterySaverRepositoryFactory) obj2).get();
        return new SystemStateFeaturesProvider(context6, repository, 1);
      case 11:
        Provider underTest = (Provider) this.thirdArg;
        Provider expected = this.firstProvider;
        // Both choices are wrapped in lazies, and only the one picked by isPersonalizeModelEnabled
        // is resolved; with the flag off, only thirdArg's provider is asked for a value. The
        // lazies are new on each get, so nothing is cached between calls, and a null result throws
        // NullPointerException.
        Lazy fallbackHolder = DoubleCheck.lazy(underTest);
        Lazy nextHolder = DoubleCheck.lazy(expected);
        fallbackHolder.getClass();
        nextHolder.getClass();
        if (BatteryEstimatesConfig.isPersonalizeModelEnabled()) {
          Object feature = nextHolder.get();
          feature.getClass();
          return (MinModeFeatureBase) feature;
        }
        Object feature2 = fallbackHolder.get();
        feature2.getClass();
        return (MinModeFeatureBase) feature2;
      case 12:
        GrayscaleController grayscaleManager = (GrayscaleController) ((Provider) this.thirdArg).get();
        BatchState configProvider = (BatchState) this.firstProvider.get();
        SharedExecutor executor = SharedExecutor.INSTANCE;
        // A fresh map is filled from PresetEntries.ENTRIES on each call, so each controller gets a
        // map of its own.
        HashMap map = new HashMap();
        MathUtil.putAll(PresetEntries.ENTRIES, map);
        return new GrayscaleSettingsController(grayscaleManager, configProvider, executor, map);
      case 13:
        Provider instanceProvider6 = this.firstProvider;
        Context context7 = ((ContextProvider) this.thirdArg).getContext();
        DataSource dataSource = ((BatteryUpdaterProvider) instanceProvider6).get();
        return new DynamicWarningUpdater(context7, dataSource);
      case 14:
        Object obj3 = this.thirdArg;
        Context context8 = ((ContextProvider) this.firstProvider).getContext();
        BatterySaverRepository repository2 = ((BatterySaverRepositoryFactory) obj3).get();
        return new BatterySaverStateObserver(context8, repository2);
      case 15:
        Context context9 = ((ContextProvider) this.thirdArg).getContext();
        BatterySaverUtils batterySaverUtils = new BatterySaverUtils();
        DataSource dataSource2 = ((MaintenanceDataSourceFactory) this.firstProvider).get();
        return new PowerBrainMaintenanceWindow(context9, batterySaverUtils, dataSource2);
      case 16:
        Provider instanceProvider7 = this.firstProvider;
        ResultHolder config2 = ((ResultHolderFactory) this.thirdArg).get();
        ThreadFactory method = (ThreadFactory) instanceProvider7.get();
        ResultFuture holder = new ResultFuture();
        // Starts a new named thread with strict mode applied by the ResultHolder, running a
        // LooperRunnable that is handed the future. The caller's thread then waits, ignoring
        // interrupts, until that future completes, and its value is returned as a Looper.
        config2.withStrictMode(ThreadFactories.named("Lite", new ThreadFactoryWrapper(method, 0))).newThread(new LooperRunnable(holder)).start();
        Looper value;
        try {
          if (false) {
            throw (ExecutionException) null;
          }
          value = (Looper) Utils.getUninterruptibly(holder);
        } catch (ExecutionException e) {
          // A failure inside the future surfaces as ExecutionException and is rethrown wrapped in
          // RuntimeException.
          throw new RuntimeException(e);
        }
        value.getClass();
        return value;
      case 17:
        ((ContextProvider) this.firstProvider).getContext();
        // Returns the fingerprint already stored in the CacheEntry, throwing NullPointerException
        // if it is null.
        Object defaultFingerprint = ((CacheEntry) this.thirdArg).fingerprint;
        defaultFingerprint.getClass();
        return defaultFingerprint;
      case 18:
        Provider instanceProvider8 = this.firstProvider;
        Context context11 = ((ContextProvider) this.thirdArg).getContext();
        OptionalValue group = (OptionalValue) instanceProvider8.get();
        Pattern pattern2 = FileUris.PATTERN;
        // Builds a Uri for the context with a relative path derived from the name DestFileGroups
        // and the group value; case 19 and the default do the same with DiagFileGroups and
        // DestSharedFiles.
        FileUriBuilder builder2 = new FileUriBuilder(context11);
        builder2.setModule("");
        builder2.setRelativePath(AppUsageUtil.getProtoFileName("DestFileGroups", group));
        Uri build2 = builder2.build();
        build2.getClass();
        return build2;
      case 19:
        Provider instanceProvider9 = this.firstProvider;
        Context context12 = ((ContextProvider) this.thirdArg).getContext();
        OptionalValue group2 = (OptionalValue) instanceProvider9.get();
        Pattern pattern3 = FileUris.PATTERN;
        FileUriBuilder builder3 = new FileUriBuilder(context12);
        builder3.setModule("");
        builder3.setRelativePath(AppUsageUtil.getProtoFileName("DiagFileGroups", group2));
        Uri build3 = builder3.build();
        build3.getClass();
        return build3;
      // Serves case 20 and any other caseIndex not listed above, so an out-of-range index builds
      // the DestSharedFiles Uri instead of failing.
      default:
        Provider instanceProvider10 = this.firstProvider;
        Context context13 = ((ContextProvider) this.thirdArg).getContext();
        OptionalValue group3 = (OptionalValue) instanceProvider10.get();
        Pattern pattern4 = FileUris.PATTERN;
        FileUriBuilder builder4 = new FileUriBuilder(context13);
        builder4.setModule("");
        builder4.setRelativePath(AppUsageUtil.getProtoFileName("DestSharedFiles", group3));
        Uri build4 = builder4.build();
        build4.getClass();
        return build4;
    }
  }
}
