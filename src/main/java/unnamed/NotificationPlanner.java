package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The thermal tier source of the warnings: for a sample whose temperature has reached the
 * pre-emergency lower bound it plans the pre-emergency notification (action 2), and from the
 * emergency temperature on the pre-shutdown dialog (action 3). Each is rate-limited under its own
 * key by its cool-down intervals flag. How far ahead the product predicted these temperatures (the
 * predict_time_in_* and linear_regression_* flags) is not in the source, so the sample's own
 * temperature decides. It reports no state.
 */
public final class NotificationPlanner implements ThermalTierSource {
    private final Context context;

    public NotificationPlanner(Context context) {
        this.context = context;
    }

    @Override
    public boolean isTierValid(ThermalStateReport sample) {
        return AdaptiveThermalFlagsHolder.isAlertsActionEnabled() && (sample.bitField & 4) != 0;
    }

    @Override
    public Object fetchTierSuspend(ThermalStateReport sample, Continuation<? super ImpulseConfig2> continuation) {
        AdaptiveThermalFlagsSource flags = AdaptiveThermalFlagsHolder.INSTANCE.getThermalFlags();
        List<ActionSpec> entries = new ArrayList<>();
        if (sample.value >= AdaptiveThermalFlagsHolder.getTemperatureEmergency()) {
            entries.add(rateLimited(3, null, "pre_shutdown_dialog", flags.getPreShutdownDialogCoolDownIntervals()));
        } else if (sample.value >= AdaptiveThermalFlagsHolder.getPreEmergencyTemperatureLowerBound()) {
            EmergencyNotificationAction notification = new EmergencyNotificationAction(R.string.thermal_dialog_text,
                    R.string.thermal_dialog_detail, new EmergencyNotificationAction.SmallIcon(R.drawable.ic_thermal_shutdown),
                    new EmergencyNotificationAction.ActionButton(R.string.thermal_dialog_more));
            entries.add(rateLimited(2, notification, "pre_emergency_notification", flags.getPreEmergencyNotificationCoolDownIntervals()));
        }
        MessageBuilder config = ImpulseConfig2.DEFAULT_INSTANCE.createBuilder();
        ThermalAppUtilsKt.addAllItems(entries, config);
        return ThermalAppUtilsKt.buildConfig(config);
    }

    /** Without cool-down intervals the action is not rate-limited. */
    private static ActionSpec rateLimited(int kind, Object payload, String key, IntervalList coolDown) {
        List<Long> intervals = coolDown.intervalsMs;
        return new ActionSpec(kind, payload, intervals.isEmpty() ? 0 : 1, new ActionKey(key, intervals));
    }

    @Override
    public PlanResult fetchTier(ThermalStateReport sample, ImpulseConfig2 config) {
        return null;
    }
}
