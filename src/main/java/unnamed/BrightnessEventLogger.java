/*
 * Turns brightness-model events into named counters and value histograms on a bucket logger that
 * writes through a client built for the brightness log source. The constructor must finish first:
 * it builds the client, enables the bucket logger and attaches client info carrying the model id,
 * so every later record is tagged with it. Each sink callback maps to one fixed counter name
 * through logEvent.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class BrightnessEventLogger implements BrightnessEventSink {

  private static final String logSource = Constants2.BRIGHTNESS.logSourceName;

  private final BatteryStatsHelper clearcutLogger;
  private final BucketLogger eventLogger;
  private final DeviceInfo settings;

  public BrightnessEventLogger(Context context, DeviceInfo settings, int modelId) {
    List defaults = BatteryStatsHelper.DEFAULTS;
    // The bucket logger writes through this same client, and flush waits on it.
    this.clearcutLogger = new ClientConfigBuilder(context,
        logSource).build();

    this.eventLogger = new BucketLogger(clearcutLogger,
        logSource);
    this.eventLogger.enable();
    this.settings = settings;

    MessageBuilder appInfoBuilder = AppInfo.DEFAULT_INSTANCE.newBuilder();
    MessageBuilder modelProtoBuilder = ModelProto.DEFAULT_INSTANCE.newBuilder();
    // The proto builder copies its message before writing when it is no longer mutable, so a
    // message already built is left unchanged; each write below follows this pattern.
    if (!modelProtoBuilder.instance.isMutable()) {
      modelProtoBuilder.copyOnWrite();
    }
    ModelProto modelProto = (ModelProto) modelProtoBuilder.instance;
    modelProto.bitField0_ |= 1;
    modelProto.modelId_ = modelId;
    ModelProto builtModel = (ModelProto) modelProtoBuilder.build();
    if (!appInfoBuilder.instance.isMutable()) {
      appInfoBuilder.copyOnWrite();
    }
    AppInfo appInfo = (AppInfo) appInfoBuilder.instance;
    // getClass serves only as a null check before the field is stored.
    builtModel.getClass();
    appInfo.model_ = builtModel;
    appInfo.bitField0_ |= 2;
    this.eventLogger.setClientInfo(appInfoBuilder.build());
  }

  @Override
  public final void onOutlierIgnored() {
    logEvent("ignored_outlier");
  }

  @Override
  public final void onInvalidDarkenParameters() {
    logEvent("invalid_darken_parameters");
  }

  @Override
  public final void onClippedAtMax() {
    logEvent("clipped_against_max_value");
  }

  @Override
  public final void onClippedAtMin() {
    logEvent("clipped_against_min_value");
  }

  @Override
  public final void onTrainedSliderEvent() {
    logEvent("trained_slider_event");
  }

  @Override
  public final boolean flush() {
    eventLogger.flush();
    return clearcutLogger.awaitFlush(TimeUnit.SECONDS);
  }

  /**
   * Records one count under name, and nothing while DeviceInfo.isLoggingEnabled is false.
   */
  public final void logEvent(String name) {
    if (settings.isLoggingEnabled()) {
      eventLogger.counter(name).record(0, BucketLogger.DEFAULT_BUCKET);
    }
  }

  /**
   * Unlike logEvent, this records without consulting the logging setting.
   */
  public final void logValue(String name, int value) {
    eventLogger.histogram(name).record(value, BucketLogger.DEFAULT_BUCKET);
  }

  @Override
  public final String toString() {
    return eventLogger.toString();
  }
}
