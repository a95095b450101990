package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The thermal tier source of shutdown mode: while the shutdown experiment is on, a sample whose
 * shutdown-mode hint (ActionRunner.buildReport: count 1 for a hint of 5 or more, 2 for a lower one,
 * 0 for none) differs from the kept state plans shutdown mode on (action 8) or off (action 9).
 * It reports no state.
 */
public final class BatchStateClient implements ThermalTierSource {
    private final Context context;
    private final ShutdownModeStateManager stateManager;

    public BatchStateClient(Context context, ShutdownModeStateManager stateManager) {
        this.context = context;
        this.stateManager = stateManager;
    }

    @Override
    public boolean isTierValid(ThermalStateReport sample) {
        return SchemaValidator.isValid() && sample.count != 0;
    }

    @Override
    public Object fetchTierSuspend(ThermalStateReport sample, Continuation<? super ImpulseConfig2> continuation) {
        boolean enable = sample.count == 1;
        List<ActionSpec> entries = new ArrayList<>();
        if (enable != (stateManager.getState() != 0)) {
            entries.add(new ActionSpec(enable ? 8 : 9, null, 0, null));
        }
        MessageBuilder config = ImpulseConfig2.DEFAULT_INSTANCE.createBuilder();
        ThermalAppUtilsKt.addAllItems(entries, config);
        return ThermalAppUtilsKt.buildConfig(config);
    }

    @Override
    public PlanResult fetchTier(ThermalStateReport sample, ImpulseConfig2 config) {
        return null;
    }
}
