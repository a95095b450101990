/*
 * Android Service base that creates its dependency component lazily and, on the first onCreate,
 * wires dependencies into the GenAiService subclass before calling the framework's onCreate.
 * getComponent uses double-checked locking, so one ComponentManager is built per service instance;
 * generatedComponent forwards to it. onCreate builds a GenAiInsightProcessor from the cache,
 * report sink, post-processing rules, feedback sender, event log, coroutine scope and date
 * provider. It then sets a shared registry, a looper from a dedicated thread and a coroutine scope
 * on the subclass.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.apps.turbo.genaiservice.service.GenAiService;

import dagger.internal.Provider;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public abstract class GenAiServiceBase extends Service implements GeneratedComponentHolder {
    /**
     * volatile so that a thread passing the unlocked null check in getComponent sees a fully built
     * ComponentManager.
     */
    private volatile ComponentManager injector;
    private final Object injectorLock = new Object();
    /**
     * Ensures injection runs only once for each service instance.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    public final ComponentManager getComponent() {
        if (this.injector == null) {
            synchronized (this.injectorLock) {
                if (this.injector == null) {
                    this.injector = new ComponentManager(this);
                }
            }
        }
        return this.injector;
    }

    @Override // android.app.Service
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            Object injectedComponent = generatedComponent();
            // Casts this to GenAiService, so onCreate only works when the running class is that
            // subclass; any other class throws ClassCastException.
            GenAiService genAiService = (GenAiService) this;
            ServiceComponent genAiServiceComponent = (ServiceComponent) injectedComponent;
            ComponentImpl componentImpl = genAiServiceComponent.appComponent;
            AiCoreFeatureLoader createAvmHelper = componentImpl.createAvmHelper();
            InsightCache question1 = (InsightCache) componentImpl.abuProvider.get();
            // RequestResult wraps different values in this method: the insight cache here, then
            // the report sink, later the rule list and the context.
            RequestResult requestResult = new RequestResult(question1);
            AnomalyReportSink question2 = (AnomalyReportSink) componentImpl.sinkProvider.get();
            RequestResult requestResult2 = new RequestResult(question2);
            MddUtils mddUtils = (MddUtils) componentImpl.mddUtilsProvider.get();
            SessionTracker sessionTracker = new SessionTracker();
            ActiveInferenceHolder activeInferenceHolder = (ActiveInferenceHolder) componentImpl.activeInferenceHolderProvider.get();
            ParseJsonOutputCompatRule parseJsonOutputCompatRule = new ParseJsonOutputCompatRule();
            SummaryFormatRule summaryFormatRule = new SummaryFormatRule(1);
            SummaryFormatRule summaryFormatRule2 = new SummaryFormatRule(2);
            SummaryFormatRule summaryFormatRule3 = new SummaryFormatRule(0);
            Buffer2 buffer2 = (Buffer2) ((ValueHolder) componentImpl.bufferHolder).value;
            // The post-processing list is, in order: JSON output parsing, the three summary-format
            // rules with arguments 1, 2 and 0, and bullet truncation over the shared buffer.
            List listOf = ListUtils.listOf(new PostProcessingRule[]{parseJsonOutputCompatRule, summaryFormatRule, summaryFormatRule2, summaryFormatRule3, new TruncateLastBulletRule(buffer2)});
            RequestResult requestResult3 = new RequestResult(listOf, null);
            Provider provider = componentImpl.executorServiceProvider;
            // The feedback sender gets a Buffer2 built over the executor service provider, plus a
            // device info helper.
            FeedbackSender feedbackSender = new FeedbackSender(new Buffer2(provider, (byte[]) null), componentImpl.createUiHelper());
            Object obj = componentImpl.io.provideContext();
            RequestResult requestResult4 = new RequestResult(obj, null);
            DeviceInfoProviderImpl createUiHelper = componentImpl.createUiHelper();
            Buffer2 buffer22 = (Buffer2) ((ValueHolder) componentImpl.bufferHolder).value;
            EventLog eventLog = new EventLog(requestResult4, createUiHelper, buffer22);
            // This RequestResult comes from the service component's factory holder, not from the
            // app component.
            RequestResult requestResult5 = (RequestResult) ((ValueHolder) genAiServiceComponent.factory).value;
            Buffer2 buffer23 = (Buffer2) ((ValueHolder) componentImpl.bufferHolder).value;
            DeviceInfoProviderImpl createUiHelper2 = componentImpl.createUiHelper();
            CoroutineScope question3 = (CoroutineScope) componentImpl.coroutineScopeProvider.get();
            DateProvider dateProvider = (DateProvider) componentImpl.dateProviderProvider.get();
            genAiService.processor = new GenAiInsightProcessor(createAvmHelper, requestResult, requestResult2, sessionTracker, activeInferenceHolder, requestResult3, feedbackSender, eventLog, requestResult5, buffer23, createUiHelper2, question3, dateProvider);
            SharedRegistry instance = SharedRegistry.getInstance((Context) obj);
            instance.getClass();
            genAiService.injectedDependency = instance;
            // The looper is read only after the thread is started. The null check that follows
            // makes a missing looper throw at once.
            HandlerThread handlerThread = new HandlerThread("LightweightExecutorThread");
            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            looper.getClass();
            genAiService.lightweightLooper = looper;
            // Asks coroutineScopeProvider a second time; whether this is the same scope the
            // processor got depends on that provider.
            genAiService.auxiliaryDependency = (CoroutineScope) componentImpl.coroutineScopeProvider.get();
        }
        // Called on every onCreate, including when injection was already done and is skipped.
        super.onCreate();
    }
}
