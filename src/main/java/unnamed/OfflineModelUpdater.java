/*
 * Applies an offline-trained brightness model to the system display settings and keeps per-model
 * counters. updateBrightnessCurve stores the training time and model id, then, if the model is
 * enabled, reports how far the trained curve moved from the base spline at six lux levels,
 * optionally darkens it from configured parameters, and pushes the result as a
 * BrightnessConfiguration; when disabled it resets the configuration. incrementCount trains the
 * model for one key and bumps a stored counter.
 */
package unnamed;

import android.content.SharedPreferences;
import android.hardware.display.BrightnessConfiguration;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.function.IntConsumer;

public final class OfflineModelUpdater {
  public static final GoogleLogger logger = GoogleLogger.forInjectedClassName(
      "com/google/android/libraries/smartbattery/brightness/library/UpdateOfflineModel");

  /**
   * Trains on the resolved key, then increments the counter for this model id and prefId only when
   * it is 0 or more, so a negative count stays as it is; returns the counter read after the
   * update.
   */
  static final int incrementCount(OfflineModelTrainer model,
      KeyResolver keyResolver, String prefId, Preferences brightnessPrefs) {
    model.train(keyResolver.resolve(
        prefId));
    int modelId = model.getModelId();
    if (brightnessPrefs.getCounter(modelId, prefId) >= 0) {
      brightnessPrefs.sharedPreferences.edit().putInt(
          Preferences.counterKey(
              modelId, prefId), brightnessPrefs.getCounter(modelId, prefId) + 1).apply();
    }
    return brightnessPrefs.getCounter(modelId, prefId);
  }

  /**
   * Returns false only when pushing the configuration throws, true after a push or a reset. Time
   * and model id are stored before the enabled check, so they change even for a disabled model;
   * buildCurve's IllegalStateException is not caught here.
   */
  public static final boolean updateBrightnessCurve(OfflineModelTrainer model,
      String displayUniqueId, ShortTermModelParams stmParams, Preferences brightnessPrefs,
      BrightnessEventSink eventListener, BrightnessManager brightnessManager) {
    SharedPreferences sharedPreferences = brightnessPrefs.sharedPreferences;
    ControlPoints controlPoints = model.buildModel();

    long lastTrainingTime = System.currentTimeMillis();
    sharedPreferences.edit().putLong("pref_last_offline_training_time",
        lastTrainingTime).apply();

    int modelId = model.getModelId();
    // Read back by ClearcutLogging.newLogBuilder to tag snapshots with the model id.
    sharedPreferences.edit().putString("pref_last_control_points_changed_by_model_id",
        Integer.toString(
            modelId)).apply();

    if (brightnessPrefs.isModelEnabled()) {
      float[] luxLevels = {0.1f, 1, 10, 100, 1000, 10000};
      BrightnessEventSink controlPointsListener = controlPoints.listener;
      // Slots follow luxLevels order; slot 0 gets index 1 and slot 1 gets index 0 because consumer
      // index 1 names 0.1 lux and index 0 names 1 lux.
      IntConsumer[] nitsOffsetConsumers = new IntConsumer[6];
      nitsOffsetConsumers[0] = new NitsOffsetConsumer(controlPointsListener, 1);
      nitsOffsetConsumers[1] = new NitsOffsetConsumer(controlPointsListener, 0);
      nitsOffsetConsumers[2] = new NitsOffsetConsumer(controlPointsListener, 2);
      nitsOffsetConsumers[3] = new NitsOffsetConsumer(controlPointsListener, 3);
      nitsOffsetConsumers[4] = new NitsOffsetConsumer(controlPointsListener, 4);
      nitsOffsetConsumers[5] = new NitsOffsetConsumer(controlPointsListener, 5);

      // With no floor point and minLux Float.MIN_VALUE, a 0 lux key enters the LogXSpline as the
      // smallest positive float instead of 0.
      CurvePoints points = controlPoints.buildCurve(false, Float.MIN_VALUE);
      Spline modifiedCurve = new LogXSpline(points.lux, points.nits);
      for (int i = 0; i < 6; i++) {
        float nitsDelta = modifiedCurve.interpolate(luxLevels[
            i]) - controlPoints.spline.interpolate(luxLevels[i]);
        // The cast truncates toward zero: deltas of 3.9 and -3.9 nits are recorded as 3 and -3.
        nitsOffsetConsumers[i].accept((int) nitsDelta);
      }

      ConfigFlag<String> darkerCurveParameters = brightnessPrefs.darkerCurveParameters;
      if (!TextUtils.isEmpty(darkerCurveParameters.get())) {
        ClientWrapper clientWrapper = null;
        try {
          clientWrapper = new ClientWrapper(darkerCurveParameters.get());
        } catch (PreferenceParseException e) {
          logger.atWarning().withCause(e).withInjectedLogSite(
              "com/google/android/libraries/smartbattery/brightness/library/UpdateOfflineModel",
              "darkenCurve", 395, "UpdateOfflineModel.java").log(
              "Parsing phenotype preferences failed");
          eventListener.onInvalidDarkenParameters();
        }

        if (clientWrapper != null) {
          // A missing key yields -1, which fails the checks below: lux points here are never
          // negative, and percentage and sigma must not be negative.
          float luxValue = clientWrapper.getFloat("luxValue", -1);
          float percentage = clientWrapper.getFloat("percentage", -1);
          float sigma = clientWrapper.getFloat("sigma", -1);
          CurvePoints points2 = controlPoints.buildCurve(true, 0.0f);
          float[] luxPoints = points2.lux;
          float[] nitsPoints = points2.nits;
          // luxValue must lie within the curve's lux range, percentage within 0 to 100 and sigma
          // not below 0; otherwise darkening is skipped and reported.
          if (!(luxValue < luxPoints[0])
              && !(luxValue > luxPoints[luxPoints.length - 1])
              && !(percentage > 100)
              && !(percentage < 0)
              && !(sigma < 0)) {
            int maxLuxIndex = 0;
            // Stops at the first point whose lux is at least luxValue; the range check guarantees
            // one exists, keeping the index in bounds.
            while (luxValue > luxPoints[maxLuxIndex]) {
              maxLuxIndex++;
            }
            boolean withinBounds = true;
            for (int i = 0; i < luxPoints.length; i++) {
              float distance = (float) Math.abs(
                  Math.log(
                      luxPoints[maxLuxIndex]) - Math.log(luxPoints[i]));
              // Each point drops by percentage of its own nits, weighted by MathUtil.gaussian of
              // its log-lux distance from the chosen point. Example: 100 nits, percentage 20 and
              // weight 0.5 give 100 - 20 * 0.5 = 90.
              nitsPoints[i] -= (nitsPoints[i] * percentage / 100.0f)
                  * MathUtil.gaussian(distance, sigma);
              float nits = controlPoints.spline.interpolate(luxPoints[i]);
              // The first point below MathUtil's minimum for the base spline value reports invalid
              // parameters and ends the loop.
              if (nitsPoints[i] < MathUtil.minNitsFor(nits)) {
                controlPoints.listener.onInvalidDarkenParameters();
                withinBounds = false;
                break;
              }
            }
            // The darkened points are only applied when none fell below the allowed minimum.
            if (withinBounds) {
              // Each darkened point goes through addPoint so its neighbours are clamped again;
              // index 0 is not re-added.
              for (int i = 1; i < luxPoints.length; i++) {
                controlPoints.addPoint(luxPoints[i],
                    nitsPoints[i]);
              }
            }
          } else {
            controlPoints.listener.onInvalidDarkenParameters();
          }
        }
      }

      // Rebuilt after any darkening so the pushed curve carries the adjusted points, with a 0 lux
      // floor point when the lowest point is above 0.
      CurvePoints selectedPoints = controlPoints.buildCurve(true, 0.0f);
      BrightnessConfiguration.Builder configBuilder =
          new BrightnessConfiguration.Builder(selectedPoints.lux,
              selectedPoints.nits)
              .setDescription(
                  Utils.concatIntFirst(modelId, "modelId:"));
      // Short-term settings apply only for a valid config and each only when in range: timeout 0
      // or more, multipliers above 0; the rest keep the builder's defaults.
      if (stmParams.validConfig) {
        if (stmParams.shortTermModelTimeoutMillis >= 0) {
          configBuilder.setShortTermModelTimeoutMillis(
              stmParams.shortTermModelTimeoutMillis);
        }
        if (stmParams.shortTermModelUpperLuxMultiplier > 0) {
          configBuilder.setShortTermModelUpperLuxMultiplier(
              stmParams.shortTermModelUpperLuxMultiplier);
        }
        if (stmParams.shortTermModelLowerLuxMultiplier > 0) {
          configBuilder.setShortTermModelLowerLuxMultiplier(
              stmParams.shortTermModelLowerLuxMultiplier);
        }
      }
      BrightnessConfiguration config = configBuilder.build();
      try {
        // displayUniqueId must not be null. A non-empty id on S_V2 or later targets that display;
        // otherwise the configuration is set without a display id.
        if (!displayUniqueId.isEmpty()
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
          ((DisplayManager) brightnessManager.displayManager).setBrightnessConfigurationForDisplay(
              config,
              displayUniqueId);
        } else {
          ((DisplayManager) brightnessManager.displayManager).setBrightnessConfiguration(
              config);
        }
      } catch (IllegalArgumentException e) {
        // IllegalArgumentException has to be caught before its superclass RuntimeException; it
        // returns false without logging.
        return false;
      } catch (RuntimeException e) {
        logger.atWarning().withCause(e).withInjectedLogSite(
            "com/google/android/libraries/smartbattery/brightness/library/UpdateOfflineModel",
            "pushBrightnessConfig", 376, "UpdateOfflineModel.java").log("Failed to set config %s",
            config);
        return false;
      }
      logger.atInfo().withInjectedLogSite(
          "com/google/android/libraries/smartbattery/brightness/library/UpdateOfflineModel",
          "pushBrightnessConfig", 379, "UpdateOfflineModel.java").log("Updated system brightness " +
          "curve for display: %s", displayUniqueId);
      return true;
    } else {
      // A disabled model clears any custom configuration and still counts as success.
      brightnessManager.resetBrightnessConfiguration();
      logger.atInfo().withInjectedLogSite(
          "com/google/android/libraries/smartbattery/brightness/library/UpdateOfflineModel",
          "pushBrightnessConfig", 383, "UpdateOfflineModel.java").log(
          "Set system brightness curve to null");
      return true;
    }
  }
}
