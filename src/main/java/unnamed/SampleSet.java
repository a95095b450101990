/*
 * Turns slider interactions into training samples, each with log lux, target brightness and move
 * direction, plus a recency weight per sample and an inverse evidence scale per knot. The
 * constructor walks the list from its last element to its first, drops non-nits events and
 * outliers, and folds a quick follow-up adjustment into the sample before it; arrays sized to the
 * list are trimmed to the kept count.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class SampleSet implements AutoCloseable {
   public final int count;
   public final float[] weights;
   public final float[] inverseScales;
   public float[] logLux;
   public float[] targetBrightness;
   /**
    * Per sample, Float.compare of new against old value: 1, 0 or -1.
    */
   public int[] directions;

   public SampleSet(List interactions, float learningRate, float width, float minWeight, Spline spline, float[] knots, float decay, int timeWindow, ZebedeeCounterLogger metrics) {
      int size = interactions.size();
      float lastNewValue = 0.0F;
      float clampedDecay = CurveUtils.clamp(decay, 0.0F, 1.0F);
      this.logLux = new float[size];
      this.targetBrightness = new float[size];
      this.directions = new int[size];
      float[] knotWeights = new float[knots.length];
      long lastTimestamp = Long.MIN_VALUE;
      int sampleCount = 0;
      float previousValue = 0.0F;

      for(int i = size - 1; i >= 0; --i) {
         SliderInteraction interaction = (SliderInteraction)interactions.get(i);
         float oldValue = interaction.getOldValue();
         float newValue = interaction.getNewValue();
         float lux = interaction.getSensorEvent().getBrightness();
         float logLuxValue = CurveUtils.safeLog(lux);
         float expected = spline.evaluate(lux);
         // lastTimestamp moves on every interaction, skipped ones too, while the lux and
         // brightness tests use the last kept sample; with none kept yet, nothing counts as a
         // correction.
         long timestamp = interaction.getSensorEvent().getTimestampSeconds();
         boolean isOutlier = LuxLimits.isOutlier(oldValue, expected);
         // A quick follow-up adjustment at a similar lux and brightness corrects the previous sample.
         boolean isCorrection = timestamp < lastTimestamp + timeWindow && sampleCount > 0 && Math.abs(this.logLux[sampleCount - 1] - logLuxValue) < 1.0F && Math.abs(CurveUtils.safeLog(lastNewValue) - CurveUtils.safeLog(oldValue)) < 1.0F;

         if (!interaction.isNits()) {
            StringBuilder nonNitsMessage = new StringBuilder(35);
            nonNitsMessage.append("Skipping non-nits event ");
            nonNitsMessage.append(i);
            nonNitsMessage.toString();
         } else if (isCorrection) {
            // Rewrites the previous sample's target as a move from its old value to this newer
            // value, keeping its log lux.
            this.targetBrightness[sampleCount - 1] = LuxLimits.computeCorrection(newValue, previousValue, learningRate) + previousValue;
            this.directions[sampleCount - 1] = Float.compare(newValue, previousValue);
            StringBuilder correctionMessage = new StringBuilder(48);
            correctionMessage.append("Skipping correction ");
            correctionMessage.append(i);
            correctionMessage.append(" isOutlier: ");
            correctionMessage.append(isOutlier);
            correctionMessage.toString();
            metrics.logIgnoredTime();
         } else if (isOutlier) {
            StringBuilder outlierMessage = new StringBuilder(28);
            outlierMessage.append("Skipping outlier ");
            outlierMessage.append(i);
            outlierMessage.toString();
            metrics.logIgnoredOutlier();
         } else {
            metrics.logTrainedSliderEvent();
            this.logLux[sampleCount] = logLuxValue;
            this.targetBrightness[sampleCount] = LuxLimits.computeCorrection(newValue, oldValue, learningRate) + oldValue;
            this.directions[sampleCount] = Float.compare(newValue, oldValue);
            float target = this.targetBrightness[sampleCount];
            // Only samples whose target lies past the reference spline on the side the user moved
            // toward add gaussian evidence to nearby knots.
            if (target > expected && this.directions[sampleCount] == 1 || target < expected && this.directions[sampleCount] == -1) {
               for(int k = 0; k < knots.length; ++k) {
                  knotWeights[k] += CurveUtils.gaussian(knots[k] - this.logLux[sampleCount], width);
               }
            }

            ++sampleCount;
            lastNewValue = newValue;
            previousValue = oldValue;
         }

         lastTimestamp = timestamp;
      }

      this.count = sampleCount;
      if (this.count < size) {
         this.logLux = Arrays.copyOf(this.logLux, this.count);
         this.targetBrightness = Arrays.copyOf(this.targetBrightness, this.count);
         this.directions = Arrays.copyOf(this.directions, this.count);
      }

      this.weights = new float[this.count];
      float scale;
      if (clampedDecay < 1.0F) {
         // Scale is count over the geometric sum 1 + d + ... + d^(count-1), so weights add to
         // count: decay 0.5 and count 2 give sum 1.5, scale 4/3, weights 0.67 then 1.33; decay 1
         // gives all 1.
         scale = this.count / ((1.0F - (float)Math.pow(clampedDecay, this.count)) / (1.0F - clampedDecay));
      } else {
         scale = 1.0F;
      }

      // Newest samples get the largest weight, decaying geometrically towards older ones.
      float factor = 1.0F;

      // The last kept sample, nearest the list's front, gets the full weight.
      for(int i = this.count - 1; i >= 0; --i) {
         this.weights[i] = factor * scale;
         factor *= clampedDecay;
      }

      for(int i = 0; i < knots.length; ++i) {
         // Sparse knots get up to 1/minWeight: with minWeight 0.1, evidence 0 gives 10 and
         // evidence 2 gives 0.5.
         knotWeights[i] = 1.0F / Math.max(knotWeights[i], minWeight);
      }

      this.inverseScales = knotWeights;
   }

   @Override
   public final void close() {
   }
}
