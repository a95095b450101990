package unnamed;

import android.app.Service;
import android.os.HandlerThread;

import com.google.android.apps.turbo.genaiservice.service.GenAiService;

import kotlinx.coroutines.CoroutineScope;

/**
 * Hilt base of GenAiService (R8 name buy): injects the service once, before super.onCreate, from
 * the application's component. GenAiServiceBase is the readable base of another version (its
 * processor is GenAiInsightProcessor); this one follows it for the looper and the scopes. The
 * registry (injectedDependency) is absent from the tree and is not injected.
 */
public abstract class buy extends Service implements GeneratedComponentHolder {
    private volatile ComponentManager component;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            GenAiService service = (GenAiService) this;
            ComponentImpl appComponent = ((ServiceComponent) generatedComponent()).appComponent;
            service.processor = new GenAiRequestProcessor((CoroutineScope) appComponent.coroutineScopeProvider.get());
            // Requests are handled on this thread, not the main thread.
            HandlerThread handlerThread = new HandlerThread("LightweightExecutorThread");
            handlerThread.start();
            service.lightweightLooper = handlerThread.getLooper();
            service.auxiliaryDependency = (CoroutineScope) appComponent.coroutineScopeProvider.get();
        }
        super.onCreate();
    }
}
