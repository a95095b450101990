package unnamed;

import android.os.Bundle;

import com.google.android.apps.turbo.adaptiveplatform.feature.shutdownmode.ShutdownModeReceiver;
import com.google.android.apps.turbo.adaptiveplatform.provider.ThermalProvider;
import com.google.android.apps.turbo.flagtransmitter.SystemPhenotypeWorker;

import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Unreached part of the R8-merged class BackgroundTask: kind 1 (ItemKey), which no code builds,
// moved here verbatim (in a nested class of the bag's name, so that its constructors still parse).
// This file stays out of the build.
final class BackgroundTaskRest {
  static final class BackgroundTask {
    public BackgroundTask(ItemKey itemKey, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = itemKey;
    }

    Object switch2() throws Exception {
      switch (kind) {
            case 1:
                Continuation continuation2 = create((TaskInput) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                return ((BackgroundTask) continuation2).invokeSuspend(unit2);
      }
      return null;
    }
    Object switch3() throws Exception {
      switch (kind) {
            case 1:
                return new BackgroundTask((ItemKey) this.target, continuation, 1);
      }
      return null;
    }
    Object switch5() throws Exception {
      switch (kind) {
            case 1:
                CollectionUtils.throwOnFailure(obj);
                String str = PhenotypeConstants.TAG;
                Tracer.mark();
                Objects.toString(this.target);
                return Unit.INSTANCE;
      }
      return null;
    }
  } // end of the moved members
}
