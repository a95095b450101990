/*
 * Keeps the suspension of the restricted app standby bucket in step with the charging state. A
 * plug-state change (computeValue) and a config commit (reset) both log and then call
 * applyRestrictedBucket; reset reads the current charging state. That method records an anomaly
 * event through a new SmartBatteryManager session, then asks a content provider to apply the
 * suspension immediately.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.UUID;
import kotlin.Unit;

public final class PlugEventListener extends BatteryEventHandler implements Resettable {

  private static final GoogleLogger LOG = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/anomalydetection/listener/PlugEventListener");
  private final Context context;
  private final EventSink state;

  @Override
  public final Object computeValue(boolean eventState) {
    ((LoggingApi) LOG.atInfo()
        .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/listener/PlugEventListener", "onEventStateChanged", 26, "PlugEventListener.kt"))
        .log("onBatteryEventStateChanged: plugged=%b", eventState);
    applyRestrictedBucket(eventState);
    return Unit.INSTANCE;
  }

  /**
   * Each call starts a new session id and a manager with trigger source 3, so each call's event
   * carries its own session id.
   */
  private final void applyRestrictedBucket(boolean eventState) {
    String sessionId = UUID.randomUUID().toString();
    sessionId.getClass();
    EventSink state = this.state;
    SmartBatteryManager manager = new SmartBatteryManager(context, sessionId, 3, state);
    boolean isSuspended;
    // Suspension is lifted only when the device is unplugged and both smart battery flags are on;
    // being plugged in, or either flag being off, keeps it. For example, unplugged with
    // isV1p5Enabled false gives true.
    if (eventState || !SmartBatteryFlags.isEnabled() || !SmartBatteryFlags.isV1p5Enabled()) {
      isSuspended = true;
    } else {
      isSuspended = false;
    }
    // Record the suspension change as an anomaly event.
    EventSink eventSink = manager.state;
    MessageBuilder builder = WakeLockEventProto.DEFAULT_INSTANCE.createBuilder();
    AnomalyEventWriter.setTimestampMillis(manager.startTime.toEpochMilli(), builder);
    AnomalyEventWriter.setSource(InsetsAndTimeUtils.getDetectorName(manager.triggerSource), builder);
    AnomalyEventWriter.setSessionId(manager.sessionId, builder);
    // copyOnWrite runs before the instance is edited, so the builder changes its own copy; the
    // 0x10 bit marks isSuspended as set.
    builder.copyOnWrite();
    WakeLockEventProto event = (WakeLockEventProto) builder.instance;
    event.bitField |= 0x10;
    event.isSuspended = isSuspended;
    // The event is added before the provider call, so it is recorded even if that call fails.
    eventSink.add(AnomalyEventWriter.build(builder));
    Bundle bundle = new Bundle(3);
    bundle.putString("key_app_standby_bucket_source", "BATTERY_GUARDIAN");
    bundle.putBoolean("key_is_restricted_bucket_suspended", isSuspended);
    bundle.putBoolean("key_immediate_apply", true);
    // Any exception from the provider call is caught and logged as a warning, so a missing or
    // failing provider does not reach the caller.
    try {
      manager.context.getContentResolver()
          .call("com.google.android.libraries.smartbattery.appusage.provider",
              "method_set_restricted_bucket_suspended", null, bundle);
      ((LoggingApi) SmartBatteryManager.LOGGER.atInfo()
          .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/smartbattery/SmartBatteryManager", "setRestrictedBucketSuspended", 144, "SmartBatteryManager.kt"))
          .log("setRestrictedBucketSuspended() success: isSuspended=%b", isSuspended);
    } catch (Exception e) {
      ((LoggingApi) SmartBatteryManager.LOGGER.atWarning()
          .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/smartbattery/SmartBatteryManager", "setRestrictedBucketSuspended", 146, "SmartBatteryManager.kt"))
          .log("setRestrictedBucketSuspended() failed: isSuspended=%b", isSuspended);
    }
  }

  @Override
  public final void reset() {
    ((LoggingApi) LOG.atInfo()
        .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/listener/PlugEventListener", "onCommitted", 33, "PlugEventListener.kt"))
        .log("onPhenotypeCommitted: isV1p5Enabled=%b", SmartBatteryFlags.isV1p5Enabled());
    applyRestrictedBucket(BatteryUtils.isCharging(context));
  }

  @Override
  public final boolean isEventOn() {
    return BatteryUtils.isCharging(context);
  }

  @Override
  public final Context context() {
    return context;
  }

  public PlugEventListener(Context context, EventSink state, BatteryEventKey eventKey) {
    super(eventKey);
    this.context = context;
    this.state = state;
  }
}
