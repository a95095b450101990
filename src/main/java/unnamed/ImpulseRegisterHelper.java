/*
 * Turns the registration switch into work queued on the impulse service connection, and keeps the
 * platform thermal warning setting in step with it. When registration is enabled,
 * updateRegistration records a timestamp and builds one RegistrationRequest whose single
 * ClientConfig names adaptive_thermal and carries trigger and report settings chosen by feature
 * flags. It then enqueues that request. Otherwise it records an unregister timestamp and enqueues
 * an unregister task. Both paths end by launching AospThermalWarningCoroutine on the injected
 * scope instead of writing the setting directly.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ImpulseRegisterHelper {
    /**
     * AospThermalWarningCoroutine also logs its failed and skipped writes through this static
     * logger.
     */
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseRegisterHelper");
    /**
     * AospThermalWarningCoroutine reads this for preferences and the content resolver.
     */
    public final Context context;
    private final ImpulseClient client;
    private final CoroutineScope scope;

    /**
     * client and scope are null-checked through getClass(), while context is stored without a
     * check.
     */
    public ImpulseRegisterHelper(Context context, ImpulseClient client, CoroutineScope scope) {
        client.getClass();
        scope.getClass();
        this.context = context;
        this.client = client;
        this.scope = scope;
    }

    /**
     * The returned Job is not kept, so this method does not wait for the write. The coroutine
     * itself decides whether a write is needed.
     */
    private final void setAospThermalWarning(int state) {
        AospThermalWarningCoroutine coroutine = new AospThermalWarningCoroutine(this, state, null);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
    }

    public final void updateRegistration() {
        // The flag is read once. The register branch returns from inside itself, so the unregister
        // code below runs only when this is false.
        boolean registered = ImpulseUtils.isRegistrationEnabled();
        ImpulseClient client = this.client;
        if (registered) {
            ((LoggingApi) ((GoogleLogger) client.logger).atWarning()
                    .withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseClient", "register", 55, "ImpulseClient.kt"))
                    .log("Turbo Impulse service register");
            // Epoch milliseconds from the client's clock, stored under IMPULSE_REGISTER.
            long toEpochMilli = ((TimeSource) client.clock).now().toEpochMilli();
            PrefsTimestamps.putTimestamp((Context) client.context, "IMPULSE_REGISTER", toEpochMilli);
            // Messages are built inside out. Leaf messages come first, and each result of i() is
            // cast and set on its parent, ending with the RegistrationRequest.
            MessageBuilder registryBuilder = RegistrationRequest.DEFAULT_INSTANCE.m();
            MessageBuilder clientBuilder = ClientConfig.DEFAULT_INSTANCE.m();
            clientBuilder.getClass();
            clientBuilder.l();
            ClientConfig clientData = (ClientConfig) clientBuilder.b;
            // Each field write sets a presence bit. For ClientConfig, 1 is clientName, 2
            // triggerConfig and 4 reportConfig, so the finished ClientConfig has bitField 7.
            clientData.bitField |= 1;
            clientData.clientName = "adaptive_thermal";
            // TriggerConfig bits are 4 status trigger, 8 threshold trigger, 0x10 hint defaults and
            // 0x20 hint list. With status signals on and default hints, the result is 4|8|0x10 =
            // 0x1C.
            ExtendableMessageBuilder configBuilder = (ExtendableMessageBuilder) TriggerConfig.DEFAULT_INSTANCE.m();
            configBuilder.getClass();
            // The same flag is checked again below for the status report, so the trigger and the
            // report are added together.
            if (FeatureFlags.statusSignalsEnabled()) {
                MessageBuilder pollBuilder = StatusTrigger.DEFAULT_INSTANCE.m();
                pollBuilder.getClass();
                pollBuilder.l();
                StatusTrigger pollData = (StatusTrigger) pollBuilder.b;
                pollData.bitField |= 1;
                pollData.enabled = true;
                GeneratedMessageLite pollMessage = pollBuilder.i();
                pollMessage.getClass();
                StatusTrigger pollResult = (StatusTrigger) pollMessage;
                configBuilder.l();
                TriggerConfig configData = (TriggerConfig) configBuilder.b;
                configData.statusTrigger = pollResult;
                configData.bitField |= 4;
            }
            MessageBuilder impulseBuilder = ThresholdTrigger.DEFAULT_INSTANCE.m();
            impulseBuilder.getClass();
            impulseBuilder.l();
            ThresholdTrigger impulseData = (ThresholdTrigger) impulseBuilder.b;
            impulseData.bitField |= 1;
            // ThresholdTrigger bits are 1 type, 2 mode and 4 windowSize. The same type 3 and mode
            // 0 values are reused for the ModeReport below.
            impulseData.type = 3;
            impulseBuilder.l();
            ThresholdTrigger impulseData2 = (ThresholdTrigger) impulseBuilder.b;
            impulseData2.bitField |= 2;
            impulseData2.mode = 0;
            ImpulseFlags flags = ImpulseFlags.INSTANCE;
            // The cast narrows the configured window size to int.
            int i = (int) flags.thresholdParams().getWindowSize();
            impulseBuilder.l();
            ThresholdTrigger impulseData3 = (ThresholdTrigger) impulseBuilder.b;
            impulseData3.bitField |= 4;
            impulseData3.windowSize = i;
            Collections.unmodifiableList(impulseData3.thresholds).getClass();
            // The trigger gets a single Threshold at level 0, whose value comes from the same
            // thresholdParams cast to float.
            MessageBuilder thermalBuilder = Threshold.DEFAULT_INSTANCE.m();
            thermalBuilder.getClass();
            thermalBuilder.l();
            Threshold thermalData = (Threshold) thermalBuilder.b;
            thermalData.bitField |= 1;
            thermalData.level = 0;
            float f1 = (float) flags.thresholdParams().getThreshold();
            thermalBuilder.l();
            Threshold thermalData2 = (Threshold) thermalBuilder.b;
            thermalData2.bitField |= 2;
            thermalData2.value = f1;
            GeneratedMessageLite thermalMessage = thermalBuilder.i();
            thermalMessage.getClass();
            Threshold thermal = (Threshold) thermalMessage;
            impulseBuilder.l();
            ThresholdTrigger impulseData4 = (ThresholdTrigger) impulseBuilder.b;
            // When c() returns false on the list, it is replaced with a mutableCopy before the
            // add. The same guard precedes each ProtoList add in this method.
            ProtoList f2 = impulseData4.thresholds;
            if (!f2.c()) {
                impulseData4.thresholds = GeneratedMessageLite.mutableCopy(f2);
            }
            impulseData4.thresholds.add(thermal);
            GeneratedMessageLite impulseMessage = impulseBuilder.i();
            impulseMessage.getClass();
            ThresholdTrigger impulse = (ThresholdTrigger) impulseMessage;
            configBuilder.l();
            TriggerConfig configData2 = (TriggerConfig) configBuilder.b;
            configData2.thresholdTrigger = impulse;
            configData2.bitField |= 8;
            // Default hints are sent only when neither shutdown mode nor background task
            // throttling applies; otherwise a two-entry hint list is sent. The if/else means the
            // two hint fields are never both set.
            if (!PrefsTimestamps.shutdownModeEnabled() && !FeatureFlags.bgTasksThrottlingHintEnabled()) {
                MessageBuilder powerBuilder = HintDefaults.DEFAULT_INSTANCE.m();
                powerBuilder.getClass();
                powerBuilder.l();
                HintDefaults powerData = (HintDefaults) powerBuilder.b;
                powerData.bitField |= 1;
                powerData.enabled = true;
                GeneratedMessageLite powerMessage = powerBuilder.i();
                powerMessage.getClass();
                HintDefaults power = (HintDefaults) powerMessage;
                configBuilder.l();
                TriggerConfig configData3 = (TriggerConfig) configBuilder.b;
                configData3.hintDefaults = power;
                configData3.bitField |= 0x10;
            } else {
                MessageBuilder listBuilder = HintList.DEFAULT_INSTANCE.m();
                listBuilder.getClass();
                Collections.unmodifiableList(((HintList) listBuilder.b).hints).getClass();
                // Kotlin list builder with initial capacity 10. build() below turns it into a
                // read-only list of the two hints.
                List list = CollectionsKt.createListBuilder(10);
                GeneratedMessageLite first = Hint.DEFAULT_INSTANCE;
                MessageBuilder firstBuilder = first.m();
                firstBuilder.getClass();
                // The first hint has level 3 and no names.
                SharedHelpers.setHintLevel(3, firstBuilder);
                list.add(SharedHelpers.buildHint(firstBuilder));
                MessageBuilder secondBuilder = first.m();
                secondBuilder.getClass();
                // The second hint has level -1 and gets one name per check below that returns
                // true. With both checks true it carries ShutdownMode, then
                // BG-TASKS-THROTTLING-HINT.
                SharedHelpers.setHintLevel(-1, secondBuilder);
                if (PrefsTimestamps.shutdownModeEnabled()) {
                    SharedHelpers.ensureHintNamesMutable(secondBuilder);
                    SharedHelpers.addHintName("ShutdownMode", secondBuilder);
                }
                if (FeatureFlags.bgTasksThrottlingHintEnabled()) {
                    SharedHelpers.ensureHintNamesMutable(secondBuilder);
                    SharedHelpers.addHintName("BG-TASKS-THROTTLING-HINT", secondBuilder);
                }
                list.add(SharedHelpers.buildHint(secondBuilder));
                List list1 = CollectionsKt.build(list);
                list1.getClass();
                listBuilder.l();
                HintList listData = (HintList) listBuilder.b;
                ProtoList listItems = listData.hints;
                if (!listItems.c()) {
                    listData.hints = GeneratedMessageLite.mutableCopy(listItems);
                }
                // The hints are appended in order: the level 3 hint first, then the level -1 hint.
                GeneratedMessageLite.addAll(list1, listData.hints);
                GeneratedMessageLite listMessage = listBuilder.i();
                listMessage.getClass();
                HintList listResult = (HintList) listMessage;
                configBuilder.l();
                TriggerConfig configData4 = (TriggerConfig) configBuilder.b;
                configData4.hintList = listResult;
                configData4.bitField |= 0x20;
            }
            GeneratedMessageLite configMessage = configBuilder.i();
            configMessage.getClass();
            TriggerConfig config = (TriggerConfig) configMessage;
            clientBuilder.l();
            ClientConfig clientData2 = (ClientConfig) clientBuilder.b;
            clientData2.triggerConfig = config;
            clientData2.bitField |= 2;
            // ReportConfig bits are 1 status report and 4 mode report. The mode report is always
            // set, so bitField is 5 with status signals on and 4 without.
            ExtendableMessageBuilder serviceBuilder = (ExtendableMessageBuilder) ReportConfig.DEFAULT_INSTANCE.m();
            serviceBuilder.getClass();
            if (FeatureFlags.statusSignalsEnabled()) {
                MessageBuilder thermalBuilder2 = StatusReport.DEFAULT_INSTANCE.m();
                thermalBuilder2.getClass();
                thermalBuilder2.l();
                StatusReport thermalData3 = (StatusReport) thermalBuilder2.b;
                thermalData3.bitField |= 1;
                thermalData3.enabled = true;
                GeneratedMessageLite thermalMessage2 = thermalBuilder2.i();
                thermalMessage2.getClass();
                StatusReport thermalResult = (StatusReport) thermalMessage2;
                serviceBuilder.l();
                ReportConfig serviceData = (ReportConfig) serviceBuilder.b;
                serviceData.statusReport = thermalResult;
                serviceData.bitField |= 1;
            }
            MessageBuilder modeBuilder = ModeReport.DEFAULT_INSTANCE.m();
            modeBuilder.getClass();
            modeBuilder.l();
            ModeReport modeData = (ModeReport) modeBuilder.b;
            modeData.bitField |= 1;
            modeData.type = 3;
            modeBuilder.l();
            ModeReport modeData2 = (ModeReport) modeBuilder.b;
            modeData2.bitField |= 2;
            modeData2.mode = 0;
            GeneratedMessageLite modeMessage = modeBuilder.i();
            modeMessage.getClass();
            ModeReport mode = (ModeReport) modeMessage;
            serviceBuilder.l();
            ReportConfig serviceData2 = (ReportConfig) serviceBuilder.b;
            serviceData2.modeReport = mode;
            serviceData2.bitField |= 4;
            GeneratedMessageLite serviceMessage = serviceBuilder.i();
            serviceMessage.getClass();
            ReportConfig service = (ReportConfig) serviceMessage;
            clientBuilder.l();
            ClientConfig clientData3 = (ClientConfig) clientBuilder.b;
            clientData3.reportConfig = service;
            clientData3.bitField |= 4;
            GeneratedMessageLite clientMessage = clientBuilder.i();
            clientMessage.getClass();
            ClientConfig clientConfig = (ClientConfig) clientMessage;
            registryBuilder.l();
            RegistrationRequest registryData = (RegistrationRequest) registryBuilder.b;
            // The request carries exactly one ClientConfig.
            ProtoList registryItems = registryData.clientConfigs;
            if (!registryItems.c()) {
                registryData.clientConfigs = GeneratedMessageLite.mutableCopy(registryItems);
            }
            Object registrationSource = client.connection;
            registryData.clientConfigs.add(clientConfig);
            GeneratedMessageLite registryMessage = registryBuilder.i();
            registryMessage.getClass();
            RegistrationRequest registry = (RegistrationRequest) registryMessage;
            ImpulseConnection connection;
            // The request is wrapped in a ConnectionCall and enqueued on callQueue, and this
            // method does not wait for any reply.
            ConnectionCall registerCall = new ConnectionCall(connection = (ImpulseConnection) registrationSource, registry, null, 5);
            connection.callQueue.enqueue(registerCall);
            // The platform warning gets 1 only when both flags are on; any other combination
            // writes 0. The return keeps the unregister path below from running.
            if (FeatureFlags.thermalWarningEnabled() && FeatureFlags.aospThermalWarningEnabled()) {
                setAospThermalWarning(1);
                return;
            }
            setAospThermalWarning(0);
            return;
        }
        ((LoggingApi) ((GoogleLogger) client.logger).atWarning()
                .withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseClient", "unregister", 63, "ImpulseClient.kt"))
                .log("Turbo Impulse service unregister");
        // Unregistering stores IMPULSE_UNREGISTER with the current epoch milliseconds, enqueues a
        // ConnectionTask, and always requests warning state 0.
        long toEpochMilli = ((TimeSource) client.clock).now().toEpochMilli();
        PrefsTimestamps.putTimestamp((Context) client.context, "IMPULSE_UNREGISTER", toEpochMilli);
        Object unregistrationSource = client.connection;
        ImpulseConnection connection;
        ConnectionTask unregister = new ConnectionTask(connection = (ImpulseConnection) unregistrationSource, null, 9);
        connection.callQueue.enqueue(unregister);
        setAospThermalWarning(0);
    }
}
