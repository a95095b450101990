package unnamed;

import android.content.Context;
import java.time.Clock;
import java.util.Collections;
import java.util.concurrent.Executor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorsKt;

/**
 * Builds the Impulse client's components (beq case 3): its queue and connection run on the background
 * executor, and the one package it binds and accepts is the Impulse server whose uid the components
 * resolve (TaskCallable kind 3).
 */
final class ImpulseComponentsBinding {
    static final String SERVER_PACKAGE = "com.google.android.pixelsystemservice";

    private ImpulseComponentsBinding() {
    }

    static ImpulseComponents create(Context context, Executor background) {
        CoroutineContext dispatcher = ExecutorsKt.from(background);
        AccessManager servers = new AccessManager(Collections.singletonMap(SERVER_PACKAGE, SERVER_PACKAGE));
        return new ImpulseComponents(context, kind -> dispatcher, Clock.systemUTC(), servers);
    }
}
