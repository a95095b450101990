/*
 * Learns a brightness curve as nit values at fixed log-lux knots, nudging them towards each slider
 * adjustment and keeping the curve as a string in the store. The constructor takes knots and
 * starting nits from the loader's curve and fixes, for each gap between neighbouring knots, the
 * lowest and highest allowed nit ratio. getModel returns the stored curve, creating it from the
 * current responses when none is stored. train restores responses from the stored curve when its
 * points match the knots, trains on interactions added since the stored hash, then writes back the
 * curve and the hash of interaction 0.
 */
package unnamed;

import java.util.List;

public final class BrightnessModelTrainer implements BrightnessModel {
   private final AppContext context;
   private final ZebedeeCounterLogger metrics;
   private final CurveStorage store;
   private final CurveLoader settings;
   private final LuxLimits utils;
   private final Spline spline;
   private final float[] knots;
   /**
    * Nits per knot; train changes them in place and they carry over between calls.
    */
   private float[] responses;
   /**
    * Lowest allowed ratio of nits at knot i+1 to nits at knot i; never above maxIncrease[i].
    */
   private final float[] maxDecrease;
   /**
    * Highest allowed ratio of nits at knot i+1 to nits at knot i.
    */
   private final float[] maxIncrease;

   public BrightnessModelTrainer(AppContext context, ZebedeeCounterLogger metrics, CurveStorage store, CurveLoader settings, byte[] data) {
      this.context = context;
      this.metrics = metrics;
      this.store = store;
      this.settings = settings;
      this.utils = new LuxLimits();
      this.spline = settings.getSpline();
      SerializedCurve curve = settings.getCurve();
      this.knots = curve.lux;
      this.responses = curve.nits;
      this.maxDecrease = new float[this.knots.length - 1];
      this.maxIncrease = new float[this.knots.length - 1];

      for(int i = 0; i < this.knots.length - 1; ++i) {
         // Knots below zero (lux under 1) use the tenth root of the starting nit ratio as the
         // floor, other knots the fourth root: starting nits 10 then 40 give 4^0.25, about 1.41.
         float factor = this.knots[i] < 0.0F ? 0.1F : 0.25F;
         this.maxDecrease[i] = CurveUtils.exp(factor * (CurveUtils.safeLog(this.responses[i + 1]) - CurveUtils.safeLog(this.responses[i])));
         this.maxIncrease[i] = BrightnessCurveBuilder.logRatio(CurveUtils.exp(this.knots[i + 1]), CurveUtils.exp(this.knots[i]));
         // This cap keeps the clamp bounds in train ordered, min not above max.
         this.maxDecrease[i] = Math.min(this.maxDecrease[i], this.maxIncrease[i]);
      }

   }

   private final BrightnessCurveBuilder buildModel() {
      BrightnessCurveBuilder builder = new BrightnessCurveBuilder(this.settings, this.metrics);

      for(int i = this.knots.length - 1; i >= 0; --i) {
         builder.addPoint(CurveUtils.exp(this.knots[i]), this.responses[i]);
      }

      return builder;
   }

   @Override
   public final BrightnessCurveBuilder getModel() {
      // Empty text means no stored model, so one is built from responses and saved under the same
      // key that train writes.
      String serialized = this.store.get("monotonic-gaussian-model");
      if (serialized.isEmpty()) {
         serialized = this.buildModel().toString();
         this.store.put("monotonic-gaussian-model", serialized);
      }

      return new BrightnessCurveBuilder(serialized, this.settings, this.metrics);
   }

   @Override
   public final void train(List interactions) {
      String serialized = this.store.get("monotonic-gaussian-model");
      int lastHash;
      // lastHash stays 0 unless the stored curve has one point per knot, each within 0.001 lux of
      // exp(knot); only then are its nits copied into responses and the stored hash parsed, with a
      // missing or non-numeric hash also giving 0. A rejected curve leaves responses as they were.
      checkModel: {
         if (serialized.isEmpty()) {
            lastHash = 0;
         } else {
            CurvePoints points = new BrightnessCurveBuilder(serialized, this.settings, this.metrics).toCurvePoints(false, 0.0F);
            float[] lux = points.lux;
            float[] nits = points.nits;
            int length = lux.length;
            if (length == nits.length) {
               if (length != this.knots.length) {
                  lastHash = 0;
               } else {
                  for(int i = 0; i < lux.length; ++i) {
                     if (Math.abs(lux[i] - CurveUtils.exp(this.knots[i])) > 0.001) {
                        lastHash = 0;
                        break checkModel;
                     }
                  }

                  System.arraycopy(nits, 0, this.responses, 0, this.knots.length);
                  String hash = this.store.get("monotonic-gaussian-model-interaction-hash");
                  if (hash != null) {
                     try {
                        lastHash = Integer.parseInt(hash);
                     } catch (NumberFormatException e) {
                        lastHash = 0;
                     }
                  } else {
                     lastHash = 0;
                  }
               }
            } else {
               lastHash = 0;
            }
         }
      }

      // Only train on interactions newer than the one the stored model was trained with.
      int index = interactions.size() - 1;

      // The first match from index 0 ends the range: a match at 3 trains on 2, 1 then 0, a match
      // at 0 trains nothing, and no match trains the whole list, last element first.
      for(int i = 0; i < interactions.size(); ++i) {
         if (((SliderInteraction)interactions.get(i)).computeHash() == lastHash) {
            index = i - 1;
            break;
         }
      }

      float learningRate = this.store.getRelativeStepSize();
      StringBuilder trainingMessage = new StringBuilder(54);
      trainingMessage.append("Training the model on ");
      trainingMessage.append(index + 1);
      trainingMessage.append(" slider interactions.");
      trainingMessage.toString();

      for(; index >= 0; --index) {
         SliderInteraction interaction = (SliderInteraction)interactions.get(index);
         if (!interaction.isNits()) {
            StringBuilder skipMessage = new StringBuilder(31);
            skipMessage.append("Skipping non-nits interaction: ");
            skipMessage.append(interaction);
            skipMessage.toString();
         } else {
            StringBuilder trainMessage = new StringBuilder(14);
            trainMessage.append("Training with ");
            trainMessage.append(interaction);
            trainMessage.toString();
            float lux = interaction.getSensorEvent().getBrightness();
            float oldValue = interaction.getOldValue();
            float newValue = interaction.getNewValue();
            float logLux = CurveUtils.safeLog(lux);
            // The outlier test uses the loader's spline at raw lux, not the curve being trained.
            float expected = this.spline.evaluate(lux);
            if (LuxLimits.isOutlier(oldValue, expected)) {
               StringBuilder outlierMessage = new StringBuilder(70);
               outlierMessage.append("Ignoring outlier at ");
               outlierMessage.append((int)lux);
               outlierMessage.append(" lux: ");
               outlierMessage.append(oldValue);
               outlierMessage.append(" / ");
               outlierMessage.append(expected);
               outlierMessage.toString();
               this.metrics.logIgnoredOutlier();
            } else {
               // Rebuilt from the current responses for each interaction, so earlier updates in
               // this loop already count.
               float current = Spline.createSpline(this.knots, this.responses).evaluate(logLux);
               float correction = LuxLimits.computeCorrection(newValue, oldValue, learningRate);
               float target = oldValue + correction;
               float direction = Math.signum(correction);
               float delta;
               // No update when the curve already lies at or past the target in the user's
               // direction, for example current 120 against target 100 after an upward move.
               if (current >= target && direction >= 0.0F) {
                  delta = 0.0F;
               } else if (current <= target && direction <= 0.0F) {
                  delta = 0.0F;
               } else {
                  delta = LuxLimits.computeCorrection(target, current, learningRate);
               }

               if (delta != 0.0F) {
                  this.metrics.logTrainedSliderEvent();
                  float minDistance = Float.POSITIVE_INFINITY;
                  int nearest = 0;

                  // Spread the correction over the knots with a gaussian falloff around the interaction's lux.
                  for(int i = 0; i < this.knots.length; ++i) {
                     float distance = Math.abs(logLux - this.knots[i]);
                     // Falloff is exp(-d²) in log lux: a knot one unit away gets about 0.37 of
                     // delta, two units away about 0.02.
                     this.responses[i] += CurveUtils.gaussian(distance, 1.0F) * delta;
                     if (distance < minDistance) {
                        minDistance = distance;
                        nearest = i;
                     }
                  }

                  Checks.checkArgument(nearest >= 0 && nearest < this.knots.length);
                  // The knot nearest the interaction is floored at 1 nit and is never clamped, so
                  // it anchors both passes below.
                  this.responses[nearest] = Math.max(this.responses[nearest], 1.0F);

                  // Keep the curve monotonic by clamping the neighbours outwards from the nearest knot.
                  int lower = nearest;
                  // Each lower knot is clamped between upper/maxIncrease and upper/maxDecrease
                  // using the already-clamped knot above it, so every gap below keeps its ratio
                  // limits.
                  while(lower > 0) {
                     float upperValue = this.responses[lower];
                     --lower;
                     float minValue = upperValue / this.maxIncrease[lower];
                     float maxValue = upperValue / this.maxDecrease[lower];
                     float clamped = CurveUtils.clamp(this.responses[lower], minValue, maxValue);
                     if (clamped == minValue) {
                        this.metrics.logClippedAgainstMinValue();
                     } else if (clamped == maxValue) {
                        this.metrics.logClippedAgainstMaxValue();
                     }

                     this.responses[lower] = clamped;
                  }

                  // Mirror pass upwards: each higher knot stays between lower*maxDecrease and
                  // lower*maxIncrease.
                  while(nearest < this.knots.length - 1) {
                     float lowerValue = this.responses[nearest];
                     float minValue = this.maxDecrease[nearest] * lowerValue;
                     float maxValue = lowerValue * this.maxIncrease[nearest];
                     ++nearest;
                     float clamped = CurveUtils.clamp(this.responses[nearest], minValue, maxValue);
                     if (clamped == minValue) {
                        this.metrics.logClippedAgainstMinValue();
                     } else if (clamped == maxValue) {
                        this.metrics.logClippedAgainstMaxValue();
                     }

                     this.responses[nearest] = clamped;
                  }
               } else {
                  this.metrics.logEvent("ignored_zero_delta");
               }
            }
         }
      }

      // The curve is saved even when nothing was trained; an empty list leaves the previous hash
      // in place.
      this.store.put("monotonic-gaussian-model", this.buildModel().toString());
      if (!interactions.isEmpty()) {
         this.store.put("monotonic-gaussian-model-interaction-hash", Integer.toString(((SliderInteraction)interactions.get(0)).computeHash()));
      }

   }

   @Override
   public final int getVersion() {
      return 6;
   }

   @Override
   public final int getMaxInteractions() {
      return 100;
   }

   @Override
   public final void close() {
   }
}
