/*
 * Learns a personal brightness curve as a spline whose knots are stored as logarithms of lux. The
 * constructor takes the knots and starting control points from the configured curve. train reads
 * tunable hyperparameters, turns raw interactions into a SampleSet and passes everything to a
 * native trainer from the swift_jni library. It then adopts the returned control points and stores
 * the rebuilt curve. getModel returns the stored curve, building and caching one from the current
 * control points when the stored value is empty. That serialized curve, kept under a single
 * preference key, is the state that training and lookup share.
 */
package com.google.android.libraries.smartbattery.brightness.model;

import android.util.Log;

import java.util.Arrays;
import java.util.List;

import unnamed.AppContext;
import unnamed.BrightnessCurveBuilder;
import unnamed.BrightnessModel;
import unnamed.ConfigReader;
import unnamed.CurveLoader;
import unnamed.CurveStorage;
import unnamed.CurveUtils;
import unnamed.LuxLimits;
import unnamed.PhenotypeParseException;
import unnamed.SampleSet;
import unnamed.SerializedCurve;
import unnamed.Spline;
import unnamed.ZebedeeCounterLogger;

public class SwiftSplineOfflineModel implements BrightnessModel {
  private static final String TAG = "Zebedee-SwiftSpline";
  private static final int VERSION = 11;
  private static final String SERIALIZED_NAME = "swift-spline-offline-model";
  private static final int MAX_INTERACTIONS = 500;

  static {
    // Loading the library in a static block lets trainNative resolve before any instance can call
    // it.
    System.loadLibrary("swift_jni");
  }

  private final AppContext dataSource;
  private final ZebedeeCounterLogger failureListener;
  private final CurveStorage preferenceStore;
  private final CurveLoader modelConfig;
  private final LuxLimits phenotypeClient;

  private final Spline basis;
  private final float[] knotPositions;
  private final float[] initialControlPoints;
  private float[] controlPoints;
  private final float lastControlPoint;

  public SwiftSplineOfflineModel(
      AppContext dataSource,
      ZebedeeCounterLogger failureListener,
      CurveStorage preferenceStore,
      CurveLoader modelConfig,
      byte[] callpath) {
    this.dataSource = dataSource;
    this.failureListener = failureListener;
    this.preferenceStore = preferenceStore;
    this.modelConfig = modelConfig;
    this.phenotypeClient = new LuxLimits();

    basis = modelConfig.getSpline();
    SerializedCurve serializedCurve = modelConfig.getCurve();
    knotPositions = serializedCurve.lux;
    controlPoints = serializedCurve.nits;
    // A copy is kept because controlPoints is replaced after training, while every training run
    // starts again from these initial points.
    initialControlPoints = Arrays.copyOf(controlPoints, controlPoints.length);
    // The last starting value is passed to the trainer as its maxY argument.
    lastControlPoint = controlPoints[controlPoints.length - 1];
  }

  @Override
  public void close() {}

  private BrightnessCurveBuilder buildSpline() {
    BrightnessCurveBuilder spline = new BrightnessCurveBuilder(modelConfig, failureListener);

    // Fill the knots starting with the last one
    for (int i = knotPositions.length - 1; i >= 0; --i) {

      // Knots are held as logarithms, so each one is exponentiated back to lux, and each control
      // point goes through nonNegative before it is added.
      float x = CurveUtils.exp(knotPositions[i]);
      float y = CurveUtils.nonNegative(controlPoints[i]);

      spline.addPoint(x, y);
    }
    return spline;
  }

  @Override
  public BrightnessCurveBuilder getModel() {
    String serializedPoints = preferenceStore.get(SERIALIZED_NAME);
    // An empty stored value triggers a build from the current control points, and the result is
    // saved so later calls reuse it until train overwrites it.
    if (serializedPoints.isEmpty()) {
      serializedPoints = buildSpline().toString();
      preferenceStore.put(SERIALIZED_NAME, serializedPoints);
    }
    return new BrightnessCurveBuilder(serializedPoints, modelConfig, failureListener);
  }

  @Override
  public void train(List rawSamples) {
    long timeStart = System.currentTimeMillis();

    // These defaults apply when the config cannot be parsed or lacks a key. A parse failure is
    // logged and counted, but training still goes ahead.
    float violationStdev = 2.0f;
    float violationLowerBound = 0.2f;
    float interactionDecay = 0.99f;
    int timeDeltaThreshold = 10;
    ConfigReader preferences = null;
    try {
      preferences = preferenceStore.getConfig();
    } catch (PhenotypeParseException e) {
      Log.e(TAG, "Parsing phenotype preferences failed, ", e);
      failureListener.logMalformedHyperparameters();
    }
    if (preferences != null) {
      violationStdev = preferences.getFloat("violation_stdev", violationStdev);
      violationLowerBound = preferences.getFloat("violation_lower_bound", violationLowerBound);
      interactionDecay = preferences.getFloat("interaction_decay", interactionDecay);
      timeDeltaThreshold = preferences.getInt("time_delta_threshold_in_seconds", timeDeltaThreshold);
    }

    float deviceLogLux = preferenceStore.getRelativeStepSize();
    SampleSet samples =
        new SampleSet(
            rawSamples,
            deviceLogLux,
            violationStdev,
            violationLowerBound,
            basis,
            knotPositions,
            interactionDecay,
            timeDeltaThreshold,
            failureListener);
    // With no usable samples, training is skipped, and both controlPoints and the stored curve
    // stay unchanged.
    if (samples.count != 0) {

      // Learning parameters passed to the native trainer.
      int maxIterations = 2000;
      float base = 1.0f;
      float limit = 1000.0f;
      float eta0 = 0.01f;
      float eta1 = 0.01f;
      float slopeWeight = 0.2f;
      float finalValue = 0.01f;
      float regularization = 0.001f;
      float scaler = 0.7f;
      float stopLearningDelta = 1.0e-6f;
      int maxAttempts = 40;

      // Each native parameter is filled by position, not by local name: base fills both
      // initialBendWeight and eta0, limit fills eta1, eta0 fills bendScale, eta1 fills targetRmse,
      // slopeWeight fills iterationRatio, finalValue fills earlyCriterion, maxAttempts fills
      // maxBackoffs, scaler fills momentum and stopLearningDelta fills regRatio.
      SwiftSplineOfflineModel$SwiftSplineTrainingResult result =
          trainNative(
              base,
              lastControlPoint,
              initialControlPoints,
              knotPositions,
              samples.logLux,
              samples.targetBrightness,
              samples.directions,
              maxIterations,
              base,
              limit,
              eta0,
              eta1,
              samples.weights,
              slopeWeight,
              finalValue,
              samples.inverseScales,
              regularization,
              maxAttempts,
              scaler,
              stopLearningDelta);
      long timeEnd = System.currentTimeMillis();
      String convergeResult = result.status == 0 ? "converged" : "failed to converge";
      new StringBuilder(55 + convergeResult.length())
          .append("Training spline ")
          .append(convergeResult)
          .append(". Training took ")
          .append((timeEnd - timeStart))
          .append("ms.")
          .toString();

      // The trained points are adopted and the stored curve is rewritten even when status is
      // nonzero, so a result that did not converge still replaces the previous curve; the failure
      // is only counted.
      controlPoints = result.controlPoints;
      preferenceStore.put(SERIALIZED_NAME, buildSpline().toString());
      if (result.status != 0) {
        failureListener.logTrainingDidNotConverge();
      }
    }
  }

  private native SwiftSplineOfflineModel$SwiftSplineTrainingResult trainNative(
      float initialBendWeight,
      float maxY,
      float[] initialControlPoints,
      float[] knots,
      float[] x,
      float[] y,
      int[] directions,
      int maxIterations,
      float eta0,
      float eta1,
      float bendScale,
      float targetRmse,
      float[] weights,
      float iterationRatio,
      float earlyCriterion,
      float[] invScales,
      float regularization,
      int maxBackoffs,
      float momentum,
      float regRatio);

  @Override
  public int getVersion() {
    return VERSION;
  }

  @Override
  public int getMaxInteractions() {
    return MAX_INTERACTIONS;
  }
}
