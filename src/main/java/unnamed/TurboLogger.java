/*
 * Builds protobuf events for battery, Bluetooth and PowerBrain decisions and sends them through a
 * ClearcutLogger tagged TURBO. Each log method first checks a gate: isLoggingEnabled for power
 * events, settings and decisions, and isMetricsEnabled for Bluetooth usage and recommendations. It
 * then fills a message through its builder, wraps it in one field of a PrimesConfig, serializes it
 * and logs it. Before any builder write, copyOnWrite runs if the builder has already produced a
 * message, so that message stays unchanged. buildDecision assembles a RecommendationEvent without
 * logging it, and a caller can pass that to logRecommendation.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

public final class TurboLogger {
  public static final ConfigProvider evaluationLevels = new ConfigProviderImpl(ImmutableList.of(25, 5));
  public final Context context;
  public final ClearcutLogger logger;

  /**
   * The first Google account, if there is one, names the log account; a null or empty array gives
   * null.
   */
  public TurboLogger(Context context) {
    this.context = context;
    Account[] accounts = BatterySaverUtils.getGoogleAccounts(context);
    this.logger =
        new ClearcutLogger(
            context,
            "TURBO",
            accounts != null && accounts.length > 0 ? accounts[0].name : null);
  }

  /**
   * Writes straight into the session's own builder, so the timestamp, level, type, tag and detail
   * stay on that SessionId after the call and change its equals and hashCode. A null tag or detail
   * leaves any value an earlier call set. The bits set are 2 for timestamp, 4 for battery level, 8
   * for event type, 0x10 for tag and 0x20 for detail.
   */
  public final void logPowerEvent(
      SessionId sessionId,
      int eventType,
      String tag,
      String detail) {
    if (!isLoggingEnabled()) {
      return;
    }
    MessageBuilder builder = sessionId.builder;
    long timestamp = truncateToSeconds(TimeUtil.currentTimeMillis());
    // This check must come before any write to builder.instance, or a message returned earlier by
    // build() would change too.
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    NudgeEvent event = (NudgeEvent) builder.instance;
    event.bitField0 |= 2;
    event.timestamp = timestamp;
    int batteryLevel = BatterySaverUtils.getBatteryPercentage(context);
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    event = (NudgeEvent) builder.instance;
    // bits keeps the updated mask, so the later presence bits are added to it and written back
    // into the same field.
    int bits = event.bitField0 |= 4;
    event.batteryLevel = batteryLevel;
    // The event type is 1-based; the proto stores it 0-based.
    event.eventType = eventType - 1;
    bits |= 8;
    event.bitField0 = bits;
    if (tag != null) {
      bits |= 0x10;
      event.bitField0 = bits;
      event.tag = tag;
    }
    if (detail != null) {
      event.bitField0 = bits | 0x20;
      event.detail = detail;
    }
    MessageBuilder configBuilder = PrimesConfig.defaultInstance.newBuilder();
    if (configBuilder.isBuilt) {
      configBuilder.copyOnWrite();
      configBuilder.isBuilt = false;
    }
    PrimesConfig config = (PrimesConfig) configBuilder.instance;
    NudgeEvent builtEvent = (NudgeEvent) builder.build();
    // Here and below, getClass works as a null check, throwing NullPointerException before a null
    // is stored.
    builtEvent.getClass();
    // The finished event goes into the memoryConfig field, with presence bit 2.
    config.memoryConfig = builtEvent;
    config.bitField0 |= 2;
    AbstractProtoMessage email = (PrimesConfig) configBuilder.build();
    // The serialized PrimesConfig bytes become a new Clearcut event that is logged at once.
    logger.newEvent(email.toByteArray()).log();
  }

  /**
   * Logs the given proto unchanged in the cacheConfig field, bit 1, when the logging gate is open.
   */
  public final void logSetting(BatteryEventProto proto) {
    if (!isLoggingEnabled()) {
      return;
    }
    MessageBuilder builder = PrimesConfig.defaultInstance.newBuilder();
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    PrimesConfig config = (PrimesConfig) builder.instance;
    proto.getClass();
    config.cacheConfig = proto;
    config.bitField0 |= 1;
    AbstractProtoMessage email = (PrimesConfig) builder.build();
    logger.newEvent(email.toByteArray()).log();
  }

  /**
   * Copies the event through a fresh builder, so the caller's message keeps its time. Only the
   * copy's timestampMillis is cut to whole seconds and marked with bit 2, and the copy goes into
   * startupConfig, bit 0x10.
   */
  public final void logUsage(BluetoothBatteryEvent event) {
    if (!isMetricsEnabled()) {
      return;
    }
    // 5 requests a new builder for the message type.
    MessageBuilder builder = (MessageBuilder) event.dynamicMethod(5);
    builder.mergeFrom(event);
    long timestamp = truncateToSeconds(event.timestampMillis);
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    BluetoothBatteryEvent usage = (BluetoothBatteryEvent) builder.instance;
    usage.bitField |= 2;
    usage.timestampMillis = timestamp;
    BluetoothBatteryEvent truncatedEvent = (BluetoothBatteryEvent) builder.build();
    MessageBuilder configBuilder = PrimesConfig.defaultInstance.newBuilder();
    if (configBuilder.isBuilt) {
      configBuilder.copyOnWrite();
      configBuilder.isBuilt = false;
    }
    PrimesConfig config = (PrimesConfig) configBuilder.instance;
    truncatedEvent.getClass();
    config.startupConfig = truncatedEvent;
    config.bitField0 |= 0x10;
    AbstractProtoMessage midi = (PrimesConfig) configBuilder.build();
    logger.newEvent(midi.toByteArray()).log();
  }

  /**
   * Sends a single recommendation as the only entry of the repeated frameRateConfigs list.
   */
  public final void logRecommendation(RecommendationEvent event) {
    if (!isMetricsEnabled()) {
      return;
    }
    MessageBuilder builder = PrimesConfig.defaultInstance.newBuilder();
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    PrimesConfig config = (PrimesConfig) builder.instance;
    event.getClass();
    ProtoList recommendations = config.frameRateConfigs;
    // An unmodifiable list is replaced by a mutable copy before add, which needs a modifiable
    // list.
    if (!recommendations.isModifiable()) {
      config.frameRateConfigs = GeneratedMessageLite.mutableCopy(recommendations);
    }
    config.frameRateConfigs.add(event);
    AbstractProtoMessage midi = (PrimesConfig) builder.build();
    logger.newEvent(midi.toByteArray()).log();
  }

  /**
   * Logs a PowerBrain decision. A PolicyState holding the activation mode and the raw model
   * prediction is nested as oneof case 9, and the model proto as oneof case 10. time, activeFrom,
   * activeTo and modelLastUpdated are cut to whole seconds into timestampMillis, startMillis,
   * endMillis and stopMillis. Unlike buildDecision, modelPrediction is stored untruncated. A null
   * model, model name or model proto throws NullPointerException.
   */
  public final void logDecision(
      WeeklyModel model,
      int activationMode,
      long modelPrediction,
      Instant time,
      Instant activeFrom,
      Instant activeTo,
      Instant modelLastUpdated,
      String tag,
      boolean isEnabled) {
    if (!isLoggingEnabled()) {
      return;
    }
    MessageBuilder stateBuilder = PolicyState.defaultInstance.newBuilder();
    if (stateBuilder.isBuilt) {
      stateBuilder.copyOnWrite();
      stateBuilder.isBuilt = false;
    }
    PolicyState stateProto = (PolicyState) stateBuilder.instance;
    int stateBits = stateProto.bitField0 |= 1;
    stateProto.state = activationMode;
    stateProto.bitField0 = stateBits | 2;
    stateProto.timestamp = modelPrediction;
    PolicyState state = (PolicyState) stateBuilder.build();
    MessageBuilder eventBuilder = PowerBrainEvent.defaultInstance.newBuilder();
    long timestampMillis = truncateToSeconds(time.toEpochMilli());
    if (eventBuilder.isBuilt) {
      eventBuilder.copyOnWrite();
      eventBuilder.isBuilt = false;
    }
    PowerBrainEvent eventProto = (PowerBrainEvent) eventBuilder.instance;
    eventProto.bitField0 |= 1;
    eventProto.timestampMillis = timestampMillis;
    String modelName = model.getName();
    if (eventBuilder.isBuilt) {
      eventBuilder.copyOnWrite();
      eventBuilder.isBuilt = false;
    }
    eventProto = (PowerBrainEvent) eventBuilder.instance;
    modelName.getClass();
    eventProto.bitField0 |= 2;
    eventProto.modelName = modelName;
    state.getClass();
    eventProto.policyState = state;
    eventProto.policyStateCase = 9;
    // A null tag is stored as an empty string, so bit 4 is always set.
    String safeTag = Strings.nullToEmpty(tag);
    if (eventBuilder.isBuilt) {
      eventBuilder.copyOnWrite();
      eventBuilder.isBuilt = false;
    }
    eventProto = (PowerBrainEvent) eventBuilder.instance;
    safeTag.getClass();
    int eventBits = eventProto.bitField0 |= 4;
    eventProto.tag = safeTag;
    eventProto.bitField0 = eventBits | 8;
    eventProto.flag = isEnabled;
    ModelEnvelope modelProto = model.toProto();
    if (eventBuilder.isBuilt) {
      eventBuilder.copyOnWrite();
      eventBuilder.isBuilt = false;
    }
    eventProto = (PowerBrainEvent) eventBuilder.instance;
    modelProto.getClass();
    eventProto.model = modelProto;
    eventProto.modelCase = 10;
    long startMillis = truncateToSeconds(activeFrom.toEpochMilli());
    if (eventBuilder.isBuilt) {
      eventBuilder.copyOnWrite();
      eventBuilder.isBuilt = false;
    }
    eventProto = (PowerBrainEvent) eventBuilder.instance;
    eventProto.bitField0 |= 0x100;
    eventProto.startMillis = startMillis;
    long endMillis = truncateToSeconds(activeTo.toEpochMilli());
    if (eventBuilder.isBuilt) {
      eventBuilder.copyOnWrite();
      eventBuilder.isBuilt = false;
    }
    eventProto = (PowerBrainEvent) eventBuilder.instance;
    eventProto.bitField0 |= 0x200;
    eventProto.endMillis = endMillis;
    long stopMillis = truncateToSeconds(modelLastUpdated.toEpochMilli());
    if (eventBuilder.isBuilt) {
      eventBuilder.copyOnWrite();
      eventBuilder.isBuilt = false;
    }
    eventProto = (PowerBrainEvent) eventBuilder.instance;
    eventProto.bitField0 |= 0x400;
    eventProto.stopMillis = stopMillis;
    PowerBrainEvent logEvent = (PowerBrainEvent) eventBuilder.build();
    MessageBuilder configBuilder = PrimesConfig.defaultInstance.newBuilder();
    // addEventConfig sets the PrimesConfig field for this event, rather than the field being set
    // inline as in the other methods.
    PrimesConfig.addEventConfig(configBuilder, logEvent);
    AbstractProtoMessage email = (PrimesConfig) configBuilder.build();
    logger.newEvent(email.toByteArray()).log();
  }

  /**
   * The battery-level logging flag and BatterySaverUtils.isBatteryLoggingEnabled for this context
   * must both be true.
   */
  public final boolean isLoggingEnabled() {
    return NudgesBatteryEstimatesFlagsProvider.instance.get().allBatteryLevelLoggingEnabled()
        && BatterySaverUtils.isBatteryLoggingEnabled(context);
  }

  /**
   * Works like isLoggingEnabled, with the Bluetooth battery flag in place of the battery one.
   */
  final boolean isMetricsEnabled() {
    return NudgesBluetoothBatteryEstimatesFlagsProvider.isBatteryLevelLoggingEnabled()
        && BatterySaverUtils.isBatteryLoggingEnabled(context);
  }

  /**
   * Drops the sub-second part, rounding toward earlier time: 1500 ms gives 1000, and -1500 ms
   * gives -2000 because Instant truncation works on the non-negative nanosecond field.
   */
  public final long truncateToSeconds(long milliseconds) {
    return Instant.ofEpochMilli(milliseconds).truncatedTo(ChronoUnit.SECONDS).toEpochMilli();
  }

  /**
   * Builds, without logging, a RecommendationEvent that wraps the same PowerBrainEvent shape as
   * logDecision. Here modelPrediction is cut to seconds, and endMillis and stopMillis come from
   * interval.start and interval.end. The device id comes from BluetoothDatabase for deviceAddress,
   * and a null id throws NullPointerException. The bits set on the recommendation are 4 for device
   * id, 2 for action, 1 for isActive and 8 for event.
   */
  public final RecommendationEvent buildDecision(
      String deviceAddress,
      int action,
      WeeklyModel model,
      int activationMode,
      long modelPrediction,
      Instant time,
      Instant activeFrom,
      Interval interval,
      String tag,
      boolean isEnabled) {
    MessageBuilder stateBuilder = PolicyState.defaultInstance.newBuilder();
    if (stateBuilder.isBuilt) {
      stateBuilder.copyOnWrite();
      stateBuilder.isBuilt = false;
    }
    PolicyState stateProto = (PolicyState) stateBuilder.instance;
    stateProto.bitField0 |= 1;
    stateProto.state = activationMode;
    long modelPredictionRounded = truncateToSeconds(modelPrediction);
    if (stateBuilder.isBuilt) {
      stateBuilder.copyOnWrite();
      stateBuilder.isBuilt = false;
    }
    stateProto = (PolicyState) stateBuilder.instance;
    stateProto.bitField0 |= 2;
    stateProto.timestamp = modelPredictionRounded;
    PolicyState state = (PolicyState) stateBuilder.build();
    MessageBuilder eventBuilder = PowerBrainEvent.defaultInstance.newBuilder();
    long timestampMillis = truncateToSeconds(time.toEpochMilli());
    if (eventBuilder.isBuilt) {
      eventBuilder.copyOnWrite();
      eventBuilder.isBuilt = false;
    }
    PowerBrainEvent eventProto = (PowerBrainEvent) eventBuilder.instance;
    eventProto.bitField0 |= 1;
    eventProto.timestampMillis = timestampMillis;
    String modelName = model.getName();
    if (eventBuilder.isBuilt) {
      eventBuilder.copyOnWrite();
      eventBuilder.isBuilt = false;
    }
    eventProto = (PowerBrainEvent) eventBuilder.instance;
    modelName.getClass();
    eventProto.bitField0 |= 2;
    eventProto.modelName = modelName;
    state.getClass();
    eventProto.policyState = state;
    eventProto.policyStateCase = 9;
    String safeTag = Strings.nullToEmpty(tag);
    if (eventBuilder.isBuilt) {
      eventBuilder.copyOnWrite();
      eventBuilder.isBuilt = false;
    }
    eventProto = (PowerBrainEvent) eventBuilder.instance;
    safeTag.getClass();
    int eventBits = eventProto.bitField0 |= 4;
    eventProto.tag = safeTag;
    eventProto.bitField0 = eventBits | 8;
    eventProto.flag = isEnabled;
    ModelEnvelope modelProto = model.toProto();
    if (eventBuilder.isBuilt) {
      eventBuilder.copyOnWrite();
      eventBuilder.isBuilt = false;
    }
    eventProto = (PowerBrainEvent) eventBuilder.instance;
    modelProto.getClass();
    eventProto.model = modelProto;
    eventProto.modelCase = 10;
    long startMillis = truncateToSeconds(activeFrom.toEpochMilli());
    if (eventBuilder.isBuilt) {
      eventBuilder.copyOnWrite();
      eventBuilder.isBuilt = false;
    }
    eventProto = (PowerBrainEvent) eventBuilder.instance;
    eventProto.bitField0 |= 0x100;
    eventProto.startMillis = startMillis;
    long endMillis = truncateToSeconds(interval.start);
    if (eventBuilder.isBuilt) {
      eventBuilder.copyOnWrite();
      eventBuilder.isBuilt = false;
    }
    eventProto = (PowerBrainEvent) eventBuilder.instance;
    eventProto.bitField0 |= 0x200;
    eventProto.endMillis = endMillis;
    long stopMillis = truncateToSeconds(interval.end);
    if (eventBuilder.isBuilt) {
      eventBuilder.copyOnWrite();
      eventBuilder.isBuilt = false;
    }
    eventProto = (PowerBrainEvent) eventBuilder.instance;
    eventProto.bitField0 |= 0x400;
    eventProto.stopMillis = stopMillis;
    PowerBrainEvent logEvent = (PowerBrainEvent) eventBuilder.build();
    MessageBuilder recommendationBuilder = RecommendationEvent.defaultInstance.newBuilder();
    String deviceId = BluetoothDatabase.getInstance(context).getDeviceIdentifier(deviceAddress);
    if (recommendationBuilder.isBuilt) {
      recommendationBuilder.copyOnWrite();
      recommendationBuilder.isBuilt = false;
    }
    RecommendationEvent recommendation = (RecommendationEvent) recommendationBuilder.instance;
    deviceId.getClass();
    int bits = recommendation.bitField0 |= 4;
    recommendation.deviceId = deviceId;
    // The action is 1-based; 0 is not a valid value.
    int actionValue = action - 1;
    // This check runs before actionValue is stored, so action 0 throws and no recommendation is
    // returned.
    if (action == 0) {
      throw new NullPointerException();
    }
    recommendation.actionValue = actionValue;
    bits |= 2;
    recommendation.bitField0 = bits;
    // Action 1 gives isActive false with actionValue 0, and action 2 gives isActive true with
    // actionValue 1.
    boolean isActive = action != 1;
    bits |= 1;
    recommendation.bitField0 = bits;
    recommendation.isActive = isActive;
    logEvent.getClass();
    recommendation.event = logEvent;
    recommendation.bitField0 = bits | 8;
    return (RecommendationEvent) recommendationBuilder.build();
  }
}
