package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * The thermal tier source over the power state (bko#1): it holds the pixel-state data manager, the
 * power manager, the context and the clock. It plans no actions and reports no state.
 */
public final class PowerStateMonitor implements ThermalTierSource {
    private final PixelStateDataManager dataManager;
    private final PowerManager powerManager;
    private final Context context;
    private final TimeSource clock;

    public PowerStateMonitor(PixelStateDataManager dataManager, PowerManager powerManager, Context context, TimeSource clock) {
        this.dataManager = dataManager;
        this.powerManager = powerManager;
        this.context = context;
        this.clock = clock;
    }

    @Override
    public boolean isTierValid(ThermalStateReport sample) {
        return true;
    }

    @Override
    public Object fetchTierSuspend(ThermalStateReport sample, Continuation<? super ImpulseConfig2> continuation) {
        MessageBuilder config = ImpulseConfig2.DEFAULT_INSTANCE.createBuilder();
        ThermalAppUtilsKt.addAllItems(new ArrayList<>(), config);
        return ThermalAppUtilsKt.buildConfig(config);
    }

    @Override
    public PlanResult fetchTier(ThermalStateReport sample, ImpulseConfig2 config) {
        return null;
    }
}
