/*
 * Holds what the native spline trainer returns: a status, where zero means converged, and the
 * trained control points.
 */
package com.google.android.libraries.smartbattery.brightness.model;

/**
 * Result returned by the native spline trainer.
 */
final class SwiftSplineOfflineModel$SwiftSplineTrainingResult {

  final int status;
  final float[] controlPoints;

  public SwiftSplineOfflineModel$SwiftSplineTrainingResult(int status, float[] controlPoints) {
    this.status = status;
    this.controlPoints = controlPoints;
  }
}
