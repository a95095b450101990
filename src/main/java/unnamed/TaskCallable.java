/*
 * Wraps one target object and an int kind in a no-argument function whose invoke casts the target
 * to the type that kind expects and then does one action. The actions are: running a wrapped
 * function, turning a callback's integer into a server client, looking up an app's uid when its
 * signature matches the platform's, reading a uid holder, building a client binder stub, deferring
 * or refreshing a registration, or handing the target back. The kind is fixed at construction, so
 * a target of the wrong type only fails, with ClassCastException, once invoke runs. Any throwable
 * raised inside, checked or not, leaves invoke unchanged.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.adaptiveplatform.impulse.ImpulseClientService;
import com.google.android.apps.turbo.adaptiveplatform.impulse.ImpulseRegistrationJobService;
import com.google.android.apps.turbo.flagtransmitter.SystemPhenotypeWorker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TaskCallable implements Function0 {
    public final Object target;
    private final int kind;

    /**
     * Nothing here checks that target suits kind; only the casts inside invoke test that pairing.
     */
    public TaskCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 1: {
                    ((Function0) target).invoke();
                    // Returns the Unit singleton so the caller always gets a value, even though
                    // the wrapped function's own result is discarded.
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    ImpulseComponents uidHolder = (ImpulseComponents) this.target;
                    Object rawResult = uidHolder.callback.invoke();
                    // A null callback result gives null rather than a client, so callers must
                    // handle a missing uid.
                    if (rawResult != null) {
                        return new ImpulseServerClient(uidHolder, (Integer) rawResult);
                    } else {
                        return null;
                    }
                }
                case 3: {
                    Context context = (Context) this.target;
                    int signatureResult = context.getPackageManager()
                            .checkSignatures("com.google.android.pixelsystemservice", "android");
                    // Only 0, the PackageManager result for matching signatures, leads to the uid
                    // lookup; an unknown package or a mismatch returns null.
                    if (signatureResult != -3 && signatureResult == 0) {
                        return context.getPackageManager().getApplicationInfo("com.google.android.pixelsystemservice", 0).uid;
                    }
                    return null;
                }
                case 4: {
                    return ((PackageUidHolder) this.target).getUid();
                }
                case 5: {
                    ImpulseClientService service = (ImpulseClientService) this.target;
                    ImpulseClient impulseClient = service.clientCallbacks;
                    if (impulseClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("impulseClient");
                        impulseClient = null;
                    }
                    Function0 stateListener = service.stateListener;
                    Function1 callbackListener = service.lifecycleListener;
                    // getClass() on each listener throws NullPointerException at once if either is
                    // null, before anything is logged or built.
                    stateListener.getClass();
                    callbackListener.getClass();
                    ((LoggingApi) ((GoogleLogger) impulseClient.logger).atInfo().withInjectedLogSite(
                            "com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseClient",
                            "createBinder", 72, "ImpulseClient.kt")).log("Turbo Impulse service create binder");
                    return new ImpulseClientStub((ImpulseComponents) impulseClient.packageUidHolder, stateListener, callbackListener);
                }
                case 6: {
                    Object target = this.target;
                    // With the delay flag on, registration is deferred to a scheduled job that
                    // uses the target as a Context; otherwise the service's registry updates right
                    // away.
                    if (ImpulseFlagsHolder.isRegisterDelayEnabled()) {
                        GoogleLogger logger = ImpulseRegistrationJobService.logger;
                        ThermalAppUtilsKt.scheduleImpulseJob((Context) target);
                    } else {
                        ImpulseRegister registry = ((ImpulseClientService) target).impulseRegistry;
                        if (registry == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impulseRegisterHelper");
                            registry = null;
                        }
                        registry.updateRegistration();
                    }
                    return UnitValue.INSTANCE;
                }
                case 10: {
                    Object target = this.target;
                    return target;
                }
                // Nothing builds the other kinds; their bodies are in TaskCallableRest.
                default:
                    throw new IllegalStateException("TaskCallable kind " + kind + " is not built");
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as a missing package from getApplicationInfo, propagate as
            // they are, since invoke cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is converted; the RuntimeException return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
