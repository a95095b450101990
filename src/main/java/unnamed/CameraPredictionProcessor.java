/*
 * Supplies camera-related thermal planning as a ThermalTierSource by turning a ThermalStateReport
 * sample into protobuf-lite messages. fetchTier copies the sample's name, timestamp, value and
 * flag, plus the exceeded bit from a given config, into a nested PlanResult. fetchTierSuspend
 * tests the sample against a flag-controlled threshold and builds an ImpulseConfig2 with a
 * CameraState and, when prediction is enabled, one device-health action. isTierValid gates a
 * sample on a feature flag and two bits.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;

public final class CameraPredictionProcessor implements ThermalTierSource {
   private static final GoogleLogger logger;

   static {
      logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/adaptiveplatform/feature/camera/CameraPredictionProcessor");
   }

   /**
    * Builds the messages inside out: the target first, then the details that hold it, then the
    * envelope that holds the details, and last the result. A null sample or config throws
    * NullPointerException from getClass.
    */
   @Override
   public final PlanResult fetchTier(ThermalStateReport sample, ImpulseConfig2 config) {
      sample.getClass();
      config.getClass();
      MessageBuilder resultBuilder = PlanResult.DEFAULT_INSTANCE.newBuilder();
      resultBuilder.getClass();
      String name = sample.name;
      name.getClass();
      PlanSerializer.setName(name, resultBuilder);
      PlanSerializer.setTimestamp(sample.timestamp, resultBuilder);
      MessageBuilder envelopeBuilder = PlanEnvelope.DEFAULT_INSTANCE.newBuilder();
      envelopeBuilder.getClass();
      MessageBuilder detailsBuilder = PlanDetails.DEFAULT_INSTANCE.newBuilder();
      detailsBuilder.getClass();
      MessageBuilder targetBuilder = PlanTarget.DEFAULT_INSTANCE.newBuilder();
      targetBuilder.getClass();
      TargetSerializer.setValue(sample.value, targetBuilder);
      TargetSerializer.setTimestamp(sample.timestamp, targetBuilder);
      PlanTarget target = TargetSerializer.buildTarget(targetBuilder);
      // Every direct write to builder.instance follows this check; copyOnWrite swaps in a private
      // mutable copy, so a shared default instance or an already built message is never changed.
      if (!detailsBuilder.instance.isMutable()) {
         detailsBuilder.copyOnWrite();
      }
      GeneratedMessageLite detailsInstance = detailsBuilder.instance;
      PlanDetails targetDetails = (PlanDetails) detailsInstance;
      targetDetails.target = target;
      // Presence bits in PlanDetails as used here are 2 for target, 1 for flag and 4 for exceeded.
      targetDetails.bitField0 |= 2;
      boolean flag = sample.flag;
      if (!detailsInstance.isMutable()) {
         detailsBuilder.copyOnWrite();
      }
      PlanDetails flagDetails = (PlanDetails) detailsBuilder.instance;
      flagDetails.bitField0 |= 1;
      flagDetails.flag = flag;
      CameraState cameraState = config.cameraState;
      // A config without a camera state reads exceeded from the default instance, which gives
      // false instead of an error.
      boolean exceeded = (cameraState == null ? CameraState.DEFAULT_INSTANCE : cameraState).exceeded;
      if (!detailsBuilder.instance.isMutable()) {
         detailsBuilder.copyOnWrite();
      }
      PlanDetails exceededDetails = (PlanDetails) detailsBuilder.instance;
      exceededDetails.bitField0 |= 4;
      exceededDetails.exceeded = exceeded;
      GeneratedMessageLite builtDetails = detailsBuilder.buildPartial();
      builtDetails.getClass();
      PlanDetails details = (PlanDetails) builtDetails;
      if (!envelopeBuilder.instance.isMutable()) {
         envelopeBuilder.copyOnWrite();
      }
      PlanEnvelope envelope = (PlanEnvelope) envelopeBuilder.instance;
      envelope.details = details;
      envelope.bitField0 |= 2;
      PlanSerializer.setEnvelope(TargetSerializer.buildEnvelope(envelopeBuilder), resultBuilder);
      return PlanSerializer.buildResult(resultBuilder);
   }

   /**
    * Builds and returns the ImpulseConfig2 without suspending; the flag holder is read twice, once
    * for the threshold and once for the prediction switch.
    */
   @Override
   public final Object fetchTierSuspend(ThermalStateReport sample, Continuation continuation) {
      boolean flag = sample.flag;
      int inactiveCode = 0;
      boolean exceeded;
      // exceeded needs both the flag and a value strictly above the threshold: with threshold
      // 40.0, value 42.5 and flag true give true, while value 40.0 or flag false give false.
      if (flag && sample.value > AdaptiveThermalFlagsHolder.INSTANCE.getThermalFlags().getCameraThreshold()) {
         exceeded = true;
      } else {
         exceeded = false;
      }

      ((LoggingApi) logger.atInfo()
            .withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/feature/camera/CameraPredictionProcessor", "process", 44, "CameraPredictionProcessor.kt"))
            .log("sample.flag=%s, sample.value=%s", sample.flag, sample.value);
      MessageBuilder configBuilder = ImpulseConfig2.DEFAULT_INSTANCE.newBuilder();
      configBuilder.getClass();
      MessageBuilder stateBuilder = CameraState.DEFAULT_INSTANCE.newBuilder();
      stateBuilder.getClass();
      float value = sample.value;
      if (!stateBuilder.instance.isMutable()) {
         stateBuilder.copyOnWrite();
      }
      GeneratedMessageLite thresholdInstance = stateBuilder.instance;
      CameraState thresholdState = (CameraState) thresholdInstance;
      // The threshold field gets the sample's value, not the flag threshold; CameraState presence
      // bits are 2 for threshold, 1 for flag and 4 for exceeded.
      thresholdState.bitField0 |= 2;
      thresholdState.threshold = value;
      boolean sampleFlag = sample.flag;
      if (!thresholdInstance.isMutable()) {
         stateBuilder.copyOnWrite();
      }
      GeneratedMessageLite flagInstance = stateBuilder.instance;
      CameraState flagState = (CameraState) flagInstance;
      flagState.bitField0 |= 1;
      flagState.flag = sampleFlag;
      if (!flagInstance.isMutable()) {
         stateBuilder.copyOnWrite();
      }
      CameraState exceededState = (CameraState) stateBuilder.instance;
      exceededState.bitField0 |= 4;
      exceededState.exceeded = exceeded;
      GeneratedMessageLite builtState = stateBuilder.buildPartial();
      builtState.getClass();
      CameraState cameraState = (CameraState) builtState;
      if (!configBuilder.instance.isMutable()) {
         configBuilder.copyOnWrite();
      }
      ImpulseConfig2 config = (ImpulseConfig2) configBuilder.instance;
      config.cameraState = cameraState;
      config.bitField |= 2;
      ThermalAppUtilsKt.freezeList(configBuilder);
      long timestamp = sample.timestamp;
      // Holds at most one entry, and stays empty when camera prediction is disabled, so the config
      // then carries no action.
      ArrayList entries = new ArrayList<>(1);
      if (AdaptiveThermalFlagsHolder.INSTANCE.getThermalFlags().isCameraPredictionEnabled()) {
         MessageBuilder retryBuilder = RetryPolicyProto.DEFAULT_INSTANCE.newBuilder();
         retryBuilder.getClass();
         FeatureEligibilityServiceDefs.setFeatureSource(4, retryBuilder);
         // The same action is sent whether or not the threshold was exceeded; only the feature id
         // differs, 3 or 0.
         FeatureEligibilityServiceDefs.setFeatureId(exceeded ? 3 : inactiveCode, retryBuilder);
         // The entry is a device-health lever action (kind 1) carrying the camera feature request.
         entries.add(new ActionSpec(1, new DeviceHealthAction(FeatureEligibilityServiceDefs.getFeatureMessage(retryBuilder)), 0, null));
      }

      ThermalAppUtilsKt.addAllItems(entries, configBuilder);
      return ThermalAppUtilsKt.buildConfig(configBuilder);
   }

   /**
    * True only when the camera flag is on and bits 4 and 8 are both set in sample.bitField: 12
    * passes, and 4 or 8 alone fails. A null sample throws.
    */
   @Override
   public final boolean isTierValid(ThermalStateReport sample) {
      sample.getClass();
      if (AdaptiveThermalFlagsHolder.isAdaptiveThermalCameraEnabled()) {
         int bitField = sample.bitField;
         if ((bitField & 4) != 0 && (bitField & 8) != 0) {
            return true;
         }
      }

      return false;
   }
}
