/*
 * Trains a personalized brightness curve from slider interactions by running a bundled TensorFlow
 * Lite model, and caches the curve as a string in ModelPreferences. The constructor resolves a
 * base curve, copies its lux knots and nits values into arrays for the interpreter, and loads the
 * model. buildModel returns the cached curve, or seeds the cache from the knots. train filters,
 * merges and weights the interactions, then builds a per-knot regularizer. It feeds these and the
 * flag-supplied hyperparameters to the interpreter and then rewrites the cache from knotOutputs,
 * which is bound as an output buffer. close releases the interpreter.
 */
package unnamed;

import android.content.Context;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import android.util.ArrayMap;

/** A TFlite implementation for the offline model using constrained spline. */
public final class TfliteSplineOfflineModel implements OfflineModelTrainer {

  public static final GoogleLogger LOGGER =
      GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/brightness/model/TFLiteSplineOfflineModel");

  private final BrightnessEventSink eventLogger;
  private final ModelPreferences preferences;
  private final BrightnessCurveResolver modelSource;

  private final MathUtil util;
  /**
   * Interpolator built once at construction. train evaluates it at each interaction's lux for the
   * outlier test and the violation check.
   */
  private final Spline curve;
  private final float[] knotInputs;
  /**
   * The same array as the resolved curve's nits points. train binds it as output 4, so whatever
   * the interpreter writes there is what the final buildCurve serializes.
   */
  private final float[] knotOutputs;

  /**
   * These are one-element arrays because each interpreter input is passed as an array.
   */
  private final float[] minBrightness;
  private final float[] maxBrightness;
  private final float[] knots;
  /**
   * A separate copy of the starting nits values, so the interpreter's base_curve input is not the
   * knotOutputs array that it writes to.
   */
  private final float[] baseCurve;
  /**
   * Set to null by close. A training run with data needs it non-null.
   */
  private TfLiteInterpreter interpreter;

  @Override
  public int getModelId() {
    return 12;
  }

  @Override
  public int getMaxSamples() {
    return 500;
  }

  @Override
  public ControlPoints buildModel() {
    // Build model from preferences if possible, create a new one otherwise
    String modelString = preferences.getString("tflite-spline-offline-model");
    // The cache is seeded only when nothing is stored. After that the stored string, which train
    // rewrites, is returned as is.
    if (modelString.isEmpty()) {
      modelString = buildCurve().toString();
      preferences.putString("tflite-spline-offline-model", modelString);
    }
    return new ControlPoints(modelString, modelSource, eventLogger);
  }

  /**
   * Constructs a new TFlite implementation for the spline offline model, initialized with the
   * default curve.
   */
  public TfliteSplineOfflineModel(
      BrightnessEventSink eventLogger,
      ModelPreferences preferences,
      BrightnessCurveResolver modelSource,
      Context context) {
    this.eventLogger = eventLogger;
    this.preferences = preferences;
    this.modelSource = modelSource;
    this.util = new MathUtil((byte[]) null);
    this.curve = modelSource.createInterpolator();

    // Initialize global data for the TFLite brightness model.
    BrightnessCurve baseCurvePoints = modelSource.resolveCurve();
    knotInputs = baseCurvePoints.luxPoints;
    knotOutputs = baseCurvePoints.nitsPoints;
    // The floor is fixed at 1 nit. The ceiling is the last nits point, so the resolved curve must
    // not be empty.
    float minNits = 1;
    float maxNits = knotOutputs[knotOutputs.length - 1];

    LOGGER.atInfo()
        .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/TFLiteSplineOfflineModel", "<init>", 100,
            "TFLiteSplineOfflineModel.java")
        .log("num_knots : %s", knotInputs.length);
    minBrightness = new float[] {minNits};
    maxBrightness = new float[] {maxNits};
    knots = new float[knotInputs.length];
    baseCurve = new float[knotInputs.length];
    for (int i = 0; i < knotInputs.length; i++) {
      knots[i] = knotInputs[i];
      baseCurve[i] = knotOutputs[i];
    }
    LOGGER.atInfo()
        .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/TFLiteSplineOfflineModel", "<init>", 109,
            "TFLiteSplineOfflineModel.java")
        .log("Global data is initialized.");

    // The model is loaded eagerly, so construction fails if the resource cannot be read.
    ByteBuffer buffer = ModelLoader.loadModelBuffer(context.getResources(), R.raw.brightness_spline_v12);
    this.interpreter = new TfLiteInterpreter(buffer);
    LOGGER.atInfo()
        .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/TFLiteSplineOfflineModel", "<init>", 116,
            "TFLiteSplineOfflineModel.java")
        .log("Model %d loaded successfully!", getModelId());
  }

  /**
   * Creates and returns a new ControlPoints object using the log of the knot lux values (as
   * x-coordinates) and the log of the knot nits values (as y-coordinates).
   */
  private ControlPoints buildCurve() {
    ControlPoints controlPoints = new ControlPoints(modelSource, eventLogger);
    // Points are added from the last knot to the first, as log-lux and log-nits pairs.
    for (int index = knotInputs.length - 1; index >= 0; index--) {
      controlPoints.addPoint(MathUtil.logLux(knotInputs[index]), MathUtil.logNits(knotOutputs[index]));
    }

    return controlPoints;
  }

  @Override
  public void close() {
    // The null check makes a second close a no-op.
    if (this.interpreter != null) {
      this.interpreter.close();
      this.interpreter = null;
    }
  }

  @Override
  public void train(List<SliderInteraction> interactions) {
    long start = System.currentTimeMillis();
    ClientWrapper phenoTypePreferences = null;
    try {
      // This cast requires preferences to be the concrete Preferences class. A parse failure
      // leaves phenoTypePreferences null, so every hyperparameter keeps its default.
      phenoTypePreferences = new ClientWrapper(
          (String) ((Preferences) preferences).constrainedSplineHyperparameters.getValue());
    } catch (PreferenceParseException e) {
      LOGGER.atSevere().withCause(e)
          .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/TFLiteSplineOfflineModel",
              "learnControlPoints", 168, "TFLiteSplineOfflineModel.java")
          .log("Parsing phenotype preferences failed");
      ((BrightnessEventLogger) eventLogger).logEvent("malformed_hyperparameters");
    }

    // Defaults used when the flag string is missing or unreadable, or lacks a key.
    float valueStdev = 2.0f;
    float lowerBound = 0.2f;
    float gamma = 0.99f;
    int timeDeltaThreshold = 10;
    if (phenoTypePreferences != null) {
      valueStdev = phenoTypePreferences.getFloatPref("violation_stdev", valueStdev);
      lowerBound = phenoTypePreferences.getFloatPref("violation_lower_bound", lowerBound);
      gamma = phenoTypePreferences.getFloatPref("interaction_decay", gamma);
      timeDeltaThreshold = phenoTypePreferences.getIntPref("time_delta_threshold_in_seconds", timeDeltaThreshold);
    }

    float[] interactionRegularizer = new float[knotInputs.length];
    float[] luxValues;
    float[] nitsValues;
    int[] interactionDirections;

    // Long.MIN_VALUE plus the threshold cannot reach a real timestamp, so the first event never
    // counts as recent.
    long previousInteractionTimestamp = Long.MIN_VALUE;
    float prevOld = 0.0f;
    float prevNew = 0.0f;
    int count = 0;

    float relativeStepSize = preferences.getRelativeStepSize();
    luxValues = new float[interactions.size()];
    nitsValues = new float[interactions.size()];
    interactionDirections = new int[interactions.size()];
    // Forces gamma into [0, 1], which keeps the weight formula below from growing with age.
    gamma = MathUtil.clamp(gamma, 0.f, 1.f);

    // The list is walked from its end. So slot 0 of the training arrays holds the accepted
    // interaction nearest the end of the list.
    for (int i = interactions.size() - 1; i >= 0; i--) {
      SliderInteraction interaction = interactions.get(i);
      float oldNits = interaction.getOldValue();
      float newNits = interaction.getNewValue();

      float lux = interaction.getSample().getValue();
      float logLux = MathUtil.toLog(lux);
      float curveNitsForLux = curve.evaluate(lux);
      long interactionTimestamp = interaction.getSample().getTimestamp();

      boolean isOutlier = MathUtil.isOutlier(oldNits, curveNitsForLux);
      // An event counts as recent and matching only when several things hold. Its timestamp must
      // be below the previously visited one plus the threshold. An accepted sample must already
      // exist, and the check of count before indexing count - 1 matters. Its log-lux must be
      // within 1 of that sample's. Its old value must be within 1 in log space of the previous
      // accepted new value.
      boolean recentMatchingInteractionExists =
          ((interactionTimestamp < previousInteractionTimestamp + timeDeltaThreshold)
              && (count > 0)
              && (Math.abs(luxValues[count - 1] - logLux) < 1.0f))
              && (Math.abs(MathUtil.toLog(prevNew) - MathUtil.toLog(oldNits)) < 1.0f);
      // The timestamp is tracked for every event, including skipped ones.
      previousInteractionTimestamp = interactionTimestamp;

      // skip if not nits event
      if (!interaction.isDefaultConfig()) {
        LOGGER.atFine()
            .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/TFLiteSplineOfflineModel$TrainingData",
                "<init>", 337, "TFLiteSplineOfflineModel.java")
            .log("Skipping non-nits event %s", i);
        continue;
      }

      // A chained adjustment overwrites the previous slot, using that slot's old value as the
      // base. It does not add a sample, and it does not update prevOld or prevNew.
      if (recentMatchingInteractionExists) { // Implement cascading corrections system
        nitsValues[count - 1] =
            prevOld + MathUtil.computeCorrection(newNits, prevOld, relativeStepSize);
        interactionDirections[count - 1] = (int) Math.signum(newNits - prevOld);
        LOGGER.atFine()
            .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/TFLiteSplineOfflineModel$TrainingData",
                "<init>", 346, "TFLiteSplineOfflineModel.java")
            .log("Skipping correction %d isOutlier: %s", i, isOutlier);
        ((BrightnessEventLogger) eventLogger).logEvent("ignored_time");
        continue;
      }

      // The outlier check runs only after the merge check. A chained adjustment is therefore kept
      // even when its old value is an outlier.
      if (isOutlier) {
        // Discard interaction
        LOGGER.atFine()
            .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/TFLiteSplineOfflineModel$TrainingData",
                "<init>", 354, "TFLiteSplineOfflineModel.java")
            .log("Skipping outlier %s", i);
        eventLogger.onOutlierIgnored();
        continue;
      }

      // The training target moves from the old value toward the new one by computeCorrection,
      // scaled by the relative step size from preferences.
      eventLogger.onTrainedSliderEvent();
      // Valid interaction. Add it to the training data.
      luxValues[count] = logLux;
      nitsValues[count] = oldNits + MathUtil.computeCorrection(newNits, oldNits, relativeStepSize);
      // The direction is +1, -1 or 0, from the sign of the user's change.
      interactionDirections[count] = (int) Math.signum(newNits - oldNits);

      // Add a violation count if decreasing below or increasing above the model
      if ((nitsValues[count] > curveNitsForLux && interactionDirections[count] == 1
              || (nitsValues[count] < curveNitsForLux && interactionDirections[count] == -1))) {
        // When the target lies beyond the current curve in the direction the user moved, a kernel
        // of width valueStdev is added to every knot. The kernel is taken on the knot input minus
        // this sample's log-lux. A zero direction never counts.
        for (int knotIndex = 0; knotIndex < knotInputs.length; knotIndex++) {
          interactionRegularizer[knotIndex] +=
              MathUtil.kernel(knotInputs[knotIndex] - luxValues[count], valueStdev);
        }
      }
      // prevOld and prevNew are updated only for accepted samples, so later merges chain onto this
      // one.
      count++;
      prevOld = oldNits;
      prevNew = newNits;
    }

    // Trims the arrays to the accepted samples, so the interpreter sees no unused trailing zeros.
    if (count < interactions.size()) {
      luxValues = Arrays.copyOf(luxValues, count);
      nitsValues = Arrays.copyOf(nitsValues, count);
      interactionDirections = Arrays.copyOf(interactionDirections, count);
    }

    // Compute interaction weights: discount old events
    float[] interactionWeights = new float[count];
    // Scales the geometric weights so that they sum to count. For example, with gamma 0.99 and
    // count 3, the sum is (1 - 0.99^3) / 0.01 = 2.9701, the scale is about 1.0101, and the weights
    // are about 0.9900, 1.0000 and 1.0101. With gamma 1 every weight is 1. With count 0 this is
    // 0/0 = NaN, but no weight is written.
    float weightScale =
        (gamma < 1.f)
            ? (count / ((1.f - (float) Math.pow(gamma, count)) / (1.f - gamma)))
            : 1.f;

    float curWeight = 1.f;
    // The last slot gets the largest weight, and each earlier slot is multiplied by gamma once
    // more. With gamma 0, only the last slot is non-zero.
    for (int i = count - 1; i >= 0; i--) {
      interactionWeights[i] = curWeight * weightScale;
      curWeight *= gamma;
    }

    // If no data, use dummy to avoid nan from default output index.
    if (count <= 0) {
      // With no samples, one placeholder sample replaces the empty arrays. Training is skipped
      // anyway in that case.
      luxValues = new float[] {0.f};
      nitsValues = new float[] {0.f};
      interactionDirections = new int[] {1};
      interactionWeights = new float[] {1};
    }

    // Invert the regularizer.
    for (int i = 0; i < knotInputs.length; i++) {
      // Each knot becomes 1 / max(mass, lowerBound). For example, with lowerBound 0.2, a knot with
      // no violation mass gets 5 and a knot with mass 2 gets 0.5.
      interactionRegularizer[i] = 1.0f / Math.max(interactionRegularizer[i], lowerBound);
    }

    // If interactions list empty, don't train.
    if (count == 0) {
      LOGGER.atFine()
          .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/TFLiteSplineOfflineModel",
              "learnControlPoints", 200, "TFLiteSplineOfflineModel.java")
          .log("Training data empty, skipping training");
    } else {
      LOGGER.atInfo()
          .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/TFLiteSplineOfflineModel",
              "learnControlPoints", 204, "TFLiteSplineOfflineModel.java")
          .log("Training on %d interactions", count);
      LOGGER.atInfo()
          .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/TFLiteSplineOfflineModel",
              "learnControlPoints", 205, "TFLiteSplineOfflineModel.java")
          .log("num_nits: %s", nitsValues.length);

      // Start of training
      float smoothnessWeight = 0.2f;
      float globalModelWeight = 0.01f;
      float lineSearchFactor = 0.7f;
      float lineStepBase = 1.0f;
      int lineSearchMaxSteps = 40;
      float ArmijoBeta = 1.e-3f;
      float convergenceTol = 1.e-6f;
      int maxOptimizerSteps = 2000;
      float maxLineSearchStepSize = 1000f;
      if (phenoTypePreferences != null) {
        smoothnessWeight = phenoTypePreferences.getFloatPref("smoothness_weight", smoothnessWeight);
        globalModelWeight = phenoTypePreferences.getFloatPref("global_model_weight", globalModelWeight);
        lineSearchFactor = phenoTypePreferences.getFloatPref("line_search_reduction_factor", lineSearchFactor);
        lineStepBase = phenoTypePreferences.getFloatPref("line_search_base_step", lineStepBase);
        lineSearchMaxSteps = phenoTypePreferences.getIntPref("line_search_max_num_steps", lineSearchMaxSteps);
        ArmijoBeta = phenoTypePreferences.getFloatPref("line_search_armijo_constant", ArmijoBeta);
        // The configured convergence tolerance is read and applied.
        convergenceTol = phenoTypePreferences.getFloatPref("convergence_tolerance", convergenceTol);
        maxOptimizerSteps = phenoTypePreferences.getIntPref("max_optimizer_steps", maxOptimizerSteps);
        maxLineSearchStepSize = phenoTypePreferences.getFloatPref("max_ls_base_step", maxLineSearchStepSize);
      }

      float[] training_hyperparam_smoothness_weight = new float[] {smoothnessWeight};
      float[] training_hyperparam_reg_weight = new float[] {globalModelWeight};
      float[] training_hyperparam_ls_factor = new float[] {lineSearchFactor};
      float[] training_hyperparam_ls_initial_base_step_size = new float[] {lineStepBase};
      int[] training_hyperparam_ls_max_steps = new int[] {lineSearchMaxSteps};
      float[] training_hyperparam_ls_armijo_beta = new float[] {ArmijoBeta};
      float[] training_hyperparam_ls_tolerance = new float[] {convergenceTol};
      int[] training_hyperparam_max_optimizer_steps = new int[] {maxOptimizerSteps};
      float[] training_hyperparam_max_ls_step_size = new float[] {maxLineSearchStepSize};
      // The array is sized by the model's input count and filled by name lookup. Every name below
      // must exist in the bundled model, and no slot may be left null.
      Object[] inputs = new Object[interpreter.getInputCount()];

      LOGGER.atInfo()
          .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/TFLiteSplineOfflineModel",
              "learnControlPoints", 211, "TFLiteSplineOfflineModel.java")
          .log("Starting feeding input data.");
      inputs[interpreter.getInputIndex("input_log_lux")] = luxValues;
      inputs[interpreter.getInputIndex("input_nits")] = nitsValues;
      inputs[interpreter.getInputIndex("interaction_directions")] = interactionDirections;
      inputs[interpreter.getInputIndex("weight_per_example")] = interactionWeights;
      inputs[interpreter.getInputIndex("reg_distribution")] = interactionRegularizer;
      inputs[interpreter.getInputIndex("knots")] = knots;
      inputs[interpreter.getInputIndex("base_curve")] = baseCurve;
      inputs[interpreter.getInputIndex("min_brightness")] = minBrightness;
      inputs[interpreter.getInputIndex("max_brightness")] = maxBrightness;
      inputs[interpreter.getInputIndex("smoothness_weight")] = training_hyperparam_smoothness_weight;
      inputs[interpreter.getInputIndex("reg_weight")] = training_hyperparam_reg_weight;
      inputs[interpreter.getInputIndex("ls_factor")] = training_hyperparam_ls_factor;
      inputs[interpreter.getInputIndex("ls_initial_base_step_size")] = training_hyperparam_ls_initial_base_step_size;
      inputs[interpreter.getInputIndex("ls_max_steps")] = training_hyperparam_ls_max_steps;
      inputs[interpreter.getInputIndex("ls_armijo_beta")] = training_hyperparam_ls_armijo_beta;
      inputs[interpreter.getInputIndex("ls_tolerance")] = training_hyperparam_ls_tolerance;
      inputs[interpreter.getInputIndex("max_optimizer_steps")] = training_hyperparam_max_optimizer_steps;
      inputs[interpreter.getInputIndex("max_ls_base_step_size")] = training_hyperparam_max_ls_step_size;
      LOGGER.atInfo()
          .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/TFLiteSplineOfflineModel",
              "learnControlPoints", 233, "TFLiteSplineOfflineModel.java")
          .log("Feeding input data is done.");

      ArrayMap outputs = new ArrayMap();
      // Output buffers are keyed by index. The shapes follow the model's outputs: 0 is sized to
      // the knots, 1 is read as the step count, 2 as the loss, 3 as the convergence status, and 5
      // is not read.
      outputs.put(0, new float[knotInputs.length]);
      outputs.put(1, new int[1]);
      outputs.put(2, new float[1]);
      outputs.put(3, new int[1]);
      // Binding knotOutputs here lets the interpreter write the trained nits values straight into
      // the array that buildCurve reads.
      outputs.put(4, knotOutputs);
      outputs.put(5, new int[1]);
      LOGGER.atInfo()
          .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/TFLiteSplineOfflineModel",
              "learnControlPoints", 242, "TFLiteSplineOfflineModel.java")
          .log("Output data is initialized.");
      // Runs the whole optimization in a single call on this thread. Its duration is included in
      // the timing logged below.
      interpreter.run(inputs, outputs);
      LOGGER.atInfo()
          .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/TFLiteSplineOfflineModel",
              "learnControlPoints", 244, "TFLiteSplineOfflineModel.java")
          .log("Interpreter invoked.");

      int steps = ((int[]) outputs.get(1))[0];
      float loss = ((float[]) outputs.get(2))[0];

      int convergenceStatus = ((int[]) outputs.get(3))[0];
      // A positive status counts as converged, and only exactly 0 is reported as not converged.
      // Any other value is neither.
      boolean trainingConverged = convergenceStatus > 0;
      LOGGER.atInfo()
          .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/TFLiteSplineOfflineModel",
              "learnControlPoints", 250, "TFLiteSplineOfflineModel.java")
          .log("step num cp: %s", steps);
      LOGGER.atInfo()
          .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/TFLiteSplineOfflineModel",
              "learnControlPoints", 251, "TFLiteSplineOfflineModel.java")
          .log("Output data is parsed.");

      long end = System.currentTimeMillis();
      LOGGER.atFine()
          .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/TFLiteSplineOfflineModel",
              "learnControlPoints", 255, "TFLiteSplineOfflineModel.java")
          .log("Training spline %s after %d steps, with a loss of %f. Training took %dms.",
              trainingConverged ? "converged" : "failed to converge", steps, loss, end - start);

      // If not converged, report failure to the event log
      if (convergenceStatus == 0) {
        ((BrightnessEventLogger) eventLogger).logEvent("training_did_not_converge");
      }
    }
    // Runs whether or not training happened. With no samples it re-stores the curve from the
    // current knotOutputs.
    preferences.putString("tflite-spline-offline-model", buildCurve().toString());
  }
}
