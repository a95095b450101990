package unnamed;

import android.content.SharedPreferences;
import com.google.android.apps.turbo.adaptiveplatform.impulse.ImpulseClientService;
import kotlinx.coroutines.CoroutineScope;

// Part of SqlQueryTask: opcode 12, the impulse client's pixel-state callback, which reads
// FeatureFlags.isPredictionEnabled(), defined nowhere in this tree; moved here verbatim (in a nested
// class of the bag's name, so that it still parses). This file stays out of the build.
final class SqlQueryTaskRest {
  static final class SqlQueryTask {
    Object arg;

    Object invokeOpcode12(Object obj) {
                ImpulseRequestList impulseRequestList = (ImpulseRequestList) obj;
                impulseRequestList.getClass();
                ((LoggingApi) ImpulseClientService.logger.atFiner().withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseClientService", "onPixelStateChangeCallback$lambda$0", 43, "ImpulseClientService.kt")).log("Turbo Impulse client onPixelStateChange");
                Context context = (Context) this.arg;
                ImpulseClientService impulseClientService = (ImpulseClientService) context;
                TimeSource timeSource = impulseClientService.timeSource;

                if (timeSource == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeSource");
                    timeSource = null;
                }

                // The callback time is saved before the feature-flag check, so it is recorded even
                // when prediction is off. apply() writes it asynchronously.
                long epochMilli = timeSource.now().toEpochMilli();
                SharedPreferences dumpPrefs = AdaptivePlatformUtils.getDumpPreferences(context);
                SharedPreferences.Editor editor = dumpPrefs.edit();
                editor.getClass();
                editor.putLong("key_last_impulse_pixel_state_change_callback_time_ms", epochMilli);
                editor.apply();

                if (FeatureFlags.isPredictionEnabled()) {
                    Provider impulseClient = impulseClientService.impulseClient;
                    if (impulseClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("predictionManagerProvider");
                        impulseClient = null;
                    }
                    ActionRunner actionRunner = ((ImpulseStateProviderFactory) impulseClient).get();

                    CoroutineScope uncompletedCoroutine = actionRunner.scope;
                    TransactionBodyBlock property = new TransactionBodyBlock(actionRunner, impulseRequestList, null, 5);
                    // The request list is handled in the runner's coroutine scope, so this case
                    // returns before that work finishes.
                    ContextBuildersKt.launch(uncompletedCoroutine, null, 0, property, 3);
                }
                return Unit.INSTANCE;
    }
  }
}
