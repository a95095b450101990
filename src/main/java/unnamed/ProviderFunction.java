/*
 * Supplies one lazily computed value from a shared target object, picking the computation by an
 * integer fixed at construction. `get` switches on that integer, casts `target` to the type its
 * case expects, and either builds a value or runs a side effect and returns `Unit.INSTANCE`.
 * Callers must pair each index with a target of the matching type, or the cast throws
 * `ClassCastException`. Any throwable, checked or not, leaves `get` through `sneakyThrow`
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;

import com.google.android.apps.turbo.adaptiveplatform.impulse.ImpulseClientService;
import com.google.android.apps.turbo.adaptiveplatform.impulse.ImpulseRegistrationJobService;
import com.google.android.apps.turbo.flagtransmitter.SystemPhenotypeWorker;

import java.util.Optional;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderFunction implements ValueSource {
    /**
     * Case selector for `get`; any value outside 0 to 19 takes the `default` branch.
     */
    private final int switching_field;
    /**
     * Interpreted per case: for example a `Context` in cases 3, 9 and 16 to 18, or an
     * `ImpulseManager` in cases 2 and 4.
     */
    public final Object target;

    public ProviderFunction(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        // The whole switch sits in the try so checked exceptions, such as `NameNotFoundException`
        // from the package manager lookups, escape as they are, without wrapping.
        try {
            int i = this.switching_field;
            boolean z = false;
            ImpulseRegisterHelper registerHelper = null;
            ImpulseClient client = null;
            switch (i) {
                case 0:
                    DatabaseOwner databaseOwner = (DatabaseOwner) this.target;
                    RoomDatabase databaseConfig = databaseOwner.databaseConfig;
                    // `getClass()` serves only as a null check and throws `NullPointerException`
                    // before the transaction starts.
                    databaseConfig.getClass();
                    // The transaction body runs first, so `DatabaseUtils.initialize` sees its
                    // completed effects.
                    databaseConfig.runInTransaction(new DispatchRunnable((Object) databaseConfig, databaseOwner, 15, (char[]) null));
                    DatabaseUtils.initialize(databaseOwner);
                    return Unit.INSTANCE;
                case 1:
                    ((ValueSource) this.target).get();
                    return Unit.INSTANCE;
                case 2:
                    ImpulseManager impulseManager = (ImpulseManager) this.target;
                    Integer num = (Integer) impulseManager.valueSource.get();
                    // A null from the source gives null rather than a result wrapping null.
                    if (num != null) {
                        return new ImpulseResult(impulseManager, num);
                    }
                    return null;
                case 3:
                    Context context = (Context) this.target;
                    int checkSignatures = context.getPackageManager().checkSignatures("com.google.android.pixelsystemservice", "android");
                    // The uid is returned only on an exact signature match (0) with the platform
                    // package; every other result, including -3 for an unknown package, gives
                    // null.
                    if (checkSignatures == -3 || checkSignatures != 0) {
                        return null;
                    }
                    return Integer.valueOf(context.getPackageManager().getApplicationInfo("com.google.android.pixelsystemservice", 0).uid);
                case 4:
                    return ((ImpulseManager) this.target).create();
                case 5:
                    Object applicationContext = ((PixelStateDataManager) this.target).context.getApplicationContext();
                    SharedPreferences sharedPreferences = ((Context) applicationContext).getSharedPreferences("pixel_state_preference", 0);
                    sharedPreferences.getClass();
                    return sharedPreferences;
                case 6:
                    ImpulseClientService impulseClientService = (ImpulseClientService) this.target;
                    ImpulseClient impulseClient = impulseClientService.impulseClient;
                    if (impulseClient == null) {
                        // This call always throws, so `client` is non-null whenever the code below
                        // runs.
                        Intrinsics.throwUninitializedPropertyAccessException("impulseClient");
                    } else {
                        client = impulseClient;
                    }
                    ValueSource valueSource = impulseClientService.impulseBinder;
                    Function1 databaseFunction = impulseClientService.impulseScope;
                    // Null checks on the binder source and scope before they are passed on.
                    valueSource.getClass();
                    databaseFunction.getClass();
                    ((LoggingApi) ((GoogleLogger) client.logger).atInfo().withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseClient", "createBinder", 74, "ImpulseClient.kt")).log("Turbo Impulse service create binder");
                    Object obj2 = client.manager;
                    return new ImpulseBinder((ImpulseManager) obj2, valueSource, databaseFunction);
                case 7:
                    Object obj3 = this.target;
                    // With the delay flag on, registration is handed to a scheduled job; otherwise
                    // it updates at once through the service's helper.
                    if (ImpulseFlags.isImpulseRegisterDelayEnabled()) {
                        GoogleLogger logger = ImpulseRegistrationJobService.logger;
                        ImpulseJobScheduler.scheduleRegistration((Context) obj3);
                    } else {
                        ImpulseRegisterHelper impulseRegisterHelper = ((ImpulseClientService) obj3).impulseRegisterHelper;
                        if (impulseRegisterHelper == null) {
                            // Throws if the helper was never set, so `updateRegistration` never
                            // runs on null.
                            Intrinsics.throwUninitializedPropertyAccessException("impulseRegisterHelper");
                        } else {
                            registerHelper = impulseRegisterHelper;
                        }
                        registerHelper.updateRegistration();
                    }
                    return Unit.INSTANCE;
                case 8:
                    return ((PhenotypeEntryPoint) Components.getEntryPoint(((SystemPhenotypeWorker) this.target).context.getApplicationContext(), PhenotypeEntryPoint.class)).getPhenotypeRegistry();
                case 9:
                    Context context2 = (Context) this.target;
                    // Only builds the path under the app's files directory; nothing is read or
                    // created here.
                    return new File(context2.getFilesDir(), "gen_ai_cache.pb");
                case 10:
                    return ((ProfileInfo) ((EventLog) this.target).profile).isWorkProfile();
                case 11:
                    DeviceInfoProviderImpl deviceInfoProviderImpl = (DeviceInfoProviderImpl) this.target;
                    // Charge counter (µAh) and remaining capacity (%) give the full capacity in mAh.
                    int intProperty = deviceInfoProviderImpl.batteryManager.getIntProperty(1);
                    int intProperty2 = deviceInfoProviderImpl.batteryManager.getIntProperty(4);
                    // If either reading is 0 or negative, the configured default is returned.
                    // Example: 3,000,000 µAh at 60% gives 3,000,000 / 60 = 50,000, times 100 =
                    // 5,000,000, then / 1000.0 = 5000.0 mAh; the first two steps are integer
                    // arithmetic.
                    return (intProperty <= 0 || intProperty2 <= 0) ? BatteryAdvancedInfoAccessor.INSTANCE.getConfig().getDefaultBatteryLevel() : intProperty / intProperty2 * 100 / 1000.0;
                case 12:
                    Context context3 = ((DeviceInfoProviderImpl) this.target).context;
                    String packageName = context3.getPackageName();
                    // Reports the version name of this app's own package.
                    return context3.getPackageManager().getPackageInfo(packageName, 0).versionName;
                case 13:
                    // Cases 13 to 15 each read one forced-bucket flag string and split it on
                    // commas into a package list.
                    return AppUsageConfig.splitCommaList((String) ((ConfiguredBucketConstraint) this.target).flags.getForceWorkingSetBucketPackages().get());
                case 14:
                    return AppUsageConfig.splitCommaList((String) ((ConfiguredBucketConstraint) this.target).flags.getForceFrequentBucketPackages().get());
                case 15:
                    return AppUsageConfig.splitCommaList((String) ((ConfiguredBucketConstraint) this.target).flags.getForceRareBucketPackages().get());
                case 16:
                    GoogleLogger logger2 = RestrictedBucketManager.logger;
                    // Cases 16 and 17 read their flag through the config instance obtained for the
                    // given context.
                    return AppUsageConfig.splitCommaList((String) AppUsageConfig.getInstance((Context) this.target).getRestrictedBucketDeferBuildTypes().get());
                case 17:
                    GoogleLogger logger3 = RestrictedBucketManager.logger;
                    return AppUsageConfig.splitCommaList((String) AppUsageConfig.getInstance((Context) this.target).getRestrictedBucketNightIdlePeriods().get());
                case 18:
                    GoogleLogger logger4 = RestrictedBucketManager.logger;
                    Object systemService = ((Context) this.target).getSystemService("power");
                    // A missing service, or one of another type, gives null instead of a cast
                    // failure.
                    return systemService instanceof PowerManager ? (PowerManager) systemService : null;
                case 19:
                    DefaultProvider defaultProvider = DefaultProvider.INSTANCE;
                    Optional optional = (Optional) ((OptionalSupplier) this.target).get();
                    optional.getClass();
                    // An empty `Optional` gives null; a null `Optional` fails at the `getClass()`
                    // check above.
                    return (PredictionResult) optional.orElse(null);
                default:
                    ConfigWrapper configWrapper = (ConfigWrapper) this.target;
                    // When disabled, the result is `z`, which is always false, boxed as
                    // `Boolean.FALSE`.
                    return !configWrapper.disabled ? configWrapper.source.get() : z;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The `RuntimeException` return type only lets callers write
        // `throw sneakyThrow(th)`, so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
