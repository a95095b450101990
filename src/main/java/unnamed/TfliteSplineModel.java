/*
 * Brightness model that refits a spline curve to slider interactions by running a TFLite optimizer
 * graph. The constructor loads the graph and takes the starting curve's knots and nits. train
 * filters and weights the interactions, runs the graph, which writes refitted nits back into the
 * nits array, then saves the curve as a string under "tflite-spline-offline-model". getModel
 * returns that saved curve, building it first when the key is empty.
 */
package unnamed;

import android.content.Context;
import com.google.android.apps.turbo.R;
import android.util.Log;

import java.util.Arrays;
import java.util.List;
import android.util.ArrayMap;

/**
 * A brightness model that fits a constrained spline to slider interactions using TFLite.
 */
public final class TfliteSplineModel implements BrightnessModel {
  private final TfLiteInterpreter interpreter;
  /**
   * lux and nits refer to the loaded curve's own arrays. nits is also passed as output 4, so
   * training overwrites it in place. knots and baseCurve are separate copies that keep the
   * starting curve.
   */
  private final float[] lux;
  private final float[] nits;
  private final float[] knots;
  private final float[] minBrightness;
  private final float[] maxBrightness;
  private final float[] baseCurve;
  private final LuxLimits luxLimits;
  private final Spline spline;
  private final CurveStorage storage;
  private final ZebedeeCounterLogger counterLogger;
  private final CurveLoader curveLoader;
  private final AppContext appContext;

  /**
   * Any exception after loading begins closes the interpreter before rethrowing. If the
   * interpreter was never assigned, close sees null and does nothing.
   */
  public TfliteSplineModel(AppContext appContext, ZebedeeCounterLogger counterLogger, CurveStorage storage, CurveLoader curveLoader, Context context, byte[] offlinePredictions) {
    this.appContext = appContext;
    this.counterLogger = counterLogger;
    this.storage = storage;
    this.curveLoader = curveLoader;
    this.luxLimits = new LuxLimits();
    try {
      interpreter = new TfLiteInterpreter(DeviceInfoProvider.loadModel(context.getResources(), R.raw.constrained_spline_119_v12));
      String.format("Model %d loaded successfully!", 12);
      spline = curveLoader.getSpline();
      SerializedCurve curve = curveLoader.getCurve();
      lux = curve.lux;
      nits = curve.nits;
      // The curve's last nits value becomes the optimizer's upper bound, with 1 nit as the lower
      // bound. An empty curve throws here and is handled by the catch below.
      final float maxNits = nits[nits.length - 1];
      minBrightness =  new float[] { 1.0f };
      maxBrightness = new float[] { maxNits };
      int numKnots = lux.length;
      StringBuilder sb = new StringBuilder(23);
      sb.append("num_knots : ");
      sb.append(numKnots);
      sb.toString();
      knots = new float[numKnots];
      baseCurve = new float[numKnots];
      for (int i = 0; i < lux.length; i += 1) {
        knots[i] = lux[i];
        baseCurve[i] = nits[i];
      }
    } catch (Exception e) {
      Log.e("Zebedee-ConstrSplineTfLite", "Failed to initialize, ", e);
      close();
      throw e;
    }
  }

  /**
   * Adds points from the last knot down to the first. Each knot goes through exp and each nits
   * value through nonNegative. It reads the live nits array, so after train it reflects the
   * refitted values.
   */
  private BrightnessCurveBuilder buildCurve() {
    BrightnessCurveBuilder curveBuilder = new BrightnessCurveBuilder(curveLoader, counterLogger);
    for (int i = lux.length - 1; i >= 0; i--) {
      curveBuilder.addPoint(CurveUtils.exp(lux[i]), CurveUtils.nonNegative(nits[i]));
    }
    return curveBuilder;
  }

  @Override
  public BrightnessCurveBuilder getModel() {
    // An empty stored string counts as no cached curve: one is built from the current arrays and
    // saved before being parsed back.
    String offlineModel = storage.get("tflite-spline-offline-model");
    if (offlineModel.isEmpty()) {
      offlineModel = buildCurve().toString();
      storage.put("tflite-spline-offline-model", offlineModel);
    }
    return new BrightnessCurveBuilder(offlineModel, curveLoader, counterLogger);
  }

  @Override
  public void close() {
    if (interpreter != null) {
      this.interpreter.close();
    }
  }

  @Override
  public void train(List interactions) {
    long trainingStartTimeMs = System.currentTimeMillis();
    ConfigReader config = null;
    try {
      config = storage.getConfig();
    } catch (PhenotypeParseException e) {
      Log.e("Zebedee-ConstrSplineTfLite", "Parsing phenotype preferences failed, ", e);
      counterLogger.logMalformedHyperparameters();
    }
    // These defaults apply when the config fails to parse. The same values are the fallbacks for
    // keys missing from a parsed config.
    float violationStdev = 2.0f;
    float violationLowerBound = 0.2f;
    float interactionDecay = 0.99f;
    int timeDeltaThreshold = 10; // [seconds]
    if (config != null) {
      violationStdev = config.getFloat("violation_stdev", 2.0f);
      violationLowerBound = config.getFloat("violation_lower_bound", 0.2f);
      interactionDecay = config.getFloat("interaction_decay", 0.99f);
      // getInt also falls back to 10 when the stored number has a fraction, such as 7.5.
      timeDeltaThreshold = config.getInt("time_delta_threshold_in_seconds", 10); // [seconds]
    }
    float relativeStepSize = storage.getRelativeStepSize();
    Spline spline = this.spline;
    float[] knotsLuxs = lux;
    ZebedeeCounterLogger logger = this.counterLogger;
    int size = interactions.size();
    // A configured decay of 1.3 becomes 1.0, which gives every interaction the same weight.
    float decay = CurveUtils.clamp(interactionDecay, 0.0f, 1.0f);
    float[] observedLogLux = new float[size];
    float[] observedNits = new float[size];
    int[] interactionDirections = new int[size];
    float[] regDistribution = new float[knotsLuxs.length];
    long previousTimestamp = Long.MIN_VALUE;
    float previousStartNits = 0.0f;
    int numInteractions = 0;
    float previousEndNits = 0.0f;
    // Walks the list from the last index to the first, and accepted interactions fill the arrays
    // from slot 0. Checks run in this order: non-nits events are dropped, corrections overwrite
    // the last filled slot, outliers are dropped, and the rest are appended. For example, with a
    // threshold of 10, an event at t=105 after one at t=100 is a correction if its log lux is
    // within 1 of the last accepted sample and its start nits is within 1 in log of that sample's
    // end nits.
    for (int index = size - 1; index >= 0; index--) {
      SliderInteraction interaction = (SliderInteraction) interactions.get(index);
      float startNits = interaction.getOldValue();
      float endNits = interaction.getNewValue();
      float sampleLux = interaction.getSensorEvent().getBrightness();
      float logLux = CurveUtils.safeLog(sampleLux);
      float predictedNits = spline.evaluate(sampleLux);
      long timestamp = interaction.getSensorEvent().getTimestampSeconds();
      boolean isOutlier = LuxLimits.isOutlier(startNits, predictedNits);
      // An interaction close in time, lux and brightness to the last accepted one corrects it.
      boolean isCorrection = timestamp < previousTimestamp + timeDeltaThreshold
          && numInteractions > 0
          && Math.abs(observedLogLux[numInteractions - 1] - logLux) < 1.0f
          && Math.abs(CurveUtils.safeLog(previousEndNits) - CurveUtils.safeLog(startNits)) < 1.0f;
      if (!interaction.isNits()) {
        new StringBuilder(35).append("Skipping non-nits event ").append(index).toString();
      } else if (isCorrection) {
        int last = numInteractions - 1;
        // A correction keeps the earlier sample's lux and start point and replaces only its target
        // and direction, measuring the change from that earlier start to this event's end.
        observedNits[last] = LuxLimits.computeCorrection(endNits, previousStartNits, relativeStepSize) + previousStartNits;
        interactionDirections[last] = (int) Math.signum(endNits - previousStartNits);
        new StringBuilder(48).append("Skipping correction ").append(index).append(" isOutlier: ").append(isOutlier)
            .toString();
        logger.logIgnoredTime();
      } else if (isOutlier) {
        new StringBuilder(28).append("Skipping outlier ").append(index).toString();
        logger.logIgnoredOutlier();
      } else {
        logger.logTrainedSliderEvent();
        observedLogLux[numInteractions] = logLux;
        observedNits[numInteractions] = LuxLimits.computeCorrection(endNits, startNits, relativeStepSize) + startNits;
        int direction = (int) Math.signum(endNits - startNits);
        interactionDirections[numInteractions] = direction;
        float adjustedNits = observedNits[numInteractions];
        // Accumulate violation weight on the knots near interactions that disagree with the curve.
        if ((adjustedNits > predictedNits && direction == 1)
            || (adjustedNits < predictedNits && direction == -1)) {
          for (int knot = 0; knot < knotsLuxs.length; knot++) {
            regDistribution[knot] += CurveUtils.gaussian(knotsLuxs[knot] - observedLogLux[numInteractions], violationStdev);
          }
        }
        numInteractions++;
        previousEndNits = endNits;
        previousStartNits = startNits;
      }
      previousTimestamp = timestamp;
    }
    // Trims the arrays to the accepted count so the interpreter sees only filled slots.
    if (numInteractions < size) {
      observedLogLux = Arrays.copyOf(observedLogLux, numInteractions);
      observedNits = Arrays.copyOf(observedNits, numInteractions);
      interactionDirections = Arrays.copyOf(interactionDirections, numInteractions);
    }
    // Exponentially decaying weights, normalized so that they sum to the number of interactions.
    float[] weightPerExample = new float[numInteractions];
    float normalization;
    if (decay < 1.0f) {
      // With decay 0.5 and 3 interactions, the raw weights 1, 0.5 and 0.25 sum to (1 - 0.5^3) / (1
      // - 0.5) = 1.75. So normalization is 3 / 1.75 ≈ 1.714, and the weights become about 1.714,
      // 0.857 and 0.429.
      normalization = numInteractions / ((1.0f - (float) Math.pow(decay, numInteractions)) / (1.0f - decay));
    } else {
      normalization = 1.0f;
    }
    float weight = 1.0f;
    // The last filled slot, which came from the lowest list index, gets the full weight; each slot
    // before it gets decay times the next one.
    for (int n = numInteractions - 1; n >= 0; n--) {
      weightPerExample[n] = weight * normalization;
      weight *= decay;
    }
    if (numInteractions == 0) {
      observedLogLux = new float[] {0.0f};
      observedNits = new float[] {0.0f};
      interactionDirections = new int[] {1};
      weightPerExample = new float[] {1.0f};
    }
    for (int knot = 0; knot < knotsLuxs.length; knot++) {
      // Each knot gets the inverse of its violation weight, with the weight floored at
      // violationLowerBound. With bound 0.2, weight 0 gives 1/0.2 = 5 and weight 2 gives 0.5, so
      // knots near many disagreeing interactions get smaller factors.
      regDistribution[knot] = 1.0f / Math.max(regDistribution[knot], violationLowerBound);
    }
    if (numInteractions != 0) {
      StringBuilder sb = new StringBuilder(36);
      sb.append("Training on ");
      sb.append(numInteractions);
      sb.append(" interactions");
      sb.toString();
      int length2 = observedNits.length;
      StringBuilder sb2 = new StringBuilder(21);
      sb2.append("num_nits: ");
      sb2.append(length2);
      sb2.toString();
      // config is null here if parsing failed. The convergence tolerance is then fixed at 1e-6,
      // the same value passed as ls_tolerance.
      OptimizerConfig optimizerConfig = new OptimizerConfig(config);
      optimizerConfig.convergenceTolerance = 1.0E-6f;
      float[] smoothness_weight = {optimizerConfig.smoothnessWeight};
      float[] reg_weight = {optimizerConfig.globalModelWeight};
      float[] ls_factor = {optimizerConfig.lineSearchReductionFactor};
      float[] ls_initial_base_step_size = {optimizerConfig.lineSearchBaseStep};
      int[] ls_max_steps = {optimizerConfig.lineSearchMaxNumSteps};
      float[] ls_armijo_beta = {optimizerConfig.lineSearchArmijoConstant};
      float[] ls_tolerance = {1.0E-6f};
      int[] max_optimizer_steps = {optimizerConfig.maxOptimizerSteps};
      float[] max_ls_base_step_size = {optimizerConfig.maxLsBaseStep};
      // Each value goes to the index the interpreter reports for its name, so the order of these
      // lines does not matter. Scalar hyperparameters are wrapped in one-element arrays.
      Object[] inputs = new Object[this.interpreter.getInputCount()];
      inputs[interpreter.getInputIndex("input_log_lux")] = observedLogLux;
      inputs[interpreter.getInputIndex("input_nits")] = observedNits;
      inputs[interpreter.getInputIndex("interaction_directions")] = interactionDirections;
      inputs[interpreter.getInputIndex("weight_per_example")] = weightPerExample;
      inputs[interpreter.getInputIndex("reg_distribution")] = regDistribution;
      inputs[interpreter.getInputIndex("knots")] = knots;
      inputs[interpreter.getInputIndex("base_curve")] = baseCurve;
      inputs[interpreter.getInputIndex("min_brightness")] = minBrightness;
      inputs[interpreter.getInputIndex("max_brightness")] = maxBrightness;
      inputs[interpreter.getInputIndex("smoothness_weight")] = smoothness_weight;
      inputs[interpreter.getInputIndex("reg_weight")] = reg_weight;
      inputs[interpreter.getInputIndex("ls_factor")] = ls_factor;
      inputs[interpreter.getInputIndex("ls_initial_base_step_size")] = ls_initial_base_step_size;
      inputs[interpreter.getInputIndex("ls_max_steps")] = ls_max_steps;
      inputs[interpreter.getInputIndex("ls_armijo_beta")] = ls_armijo_beta;
      inputs[interpreter.getInputIndex("ls_tolerance")] = ls_tolerance;
      inputs[interpreter.getInputIndex("max_optimizer_steps")] = max_optimizer_steps;
      inputs[interpreter.getInputIndex("max_ls_base_step_size")] = max_ls_base_step_size;

      // Outputs are keyed by index: 1 is the step count, 2 the loss and 3 the convergence flag.
      // Output 4 is the model's own nits array, so the run rewrites the curve in place.
      ArrayMap outputs = new ArrayMap();
      outputs.put(0, new float[this.lux.length]);
      outputs.put(1, new int[1]);
      outputs.put(2, new float[1]);
      outputs.put(3, new int[1]);
      outputs.put(4, this.nits);
      outputs.put(5, new int[1]);
      this.interpreter.run(inputs, outputs);
      int stepNumCp = ((int[]) outputs.get(1))[0];
      float loss = ((float[]) outputs.get(2))[0];
      int converged = ((int[]) outputs.get(3))[0];
      StringBuilder sb3 = new StringBuilder(24);
      sb3.append("step num cp: ");
      sb3.append(stepNumCp);
      sb3.toString();
      final String convergenceStr = converged > 0 ? "converged" : "failed to converge";
      long trainingEndTimeMs = System.currentTimeMillis();
      StringBuilder sb4 = new StringBuilder(convergenceStr.length() + 111);
      sb4.append("Training spline ");
      sb4.append(convergenceStr);
      sb4.append(" after ");
      sb4.append(stepNumCp);
      sb4.append(" steps, with a loss of ");
      sb4.append(loss);
      sb4.append(". Training took ");
      sb4.append(trainingEndTimeMs - trainingStartTimeMs);
      sb4.append("ms.");
      sb4.toString();
      // Only a converged value of 0 is logged as not converged; any positive value counts as
      // converged.
      if (converged == 0) {
        this.counterLogger.logTrainingDidNotConverge();
      }
    }
    // The curve is saved even when no interaction was accepted; it is then unchanged from before
    // the call.
    storage.put("tflite-spline-offline-model", buildCurve().toString());
  }

  @Override
  public int getVersion() {
    return 12;
  }

  @Override
  public int getMaxInteractions() {
    return 500;
  }
}
