/*
 * Runs relaxation data jobs on an executor and builds a capacity calculator from the learned
 * capacity settings. onStartJob submits a BatteryJobWorker for the job parameters and keeps its
 * future under a lock. dequeueWork and completeWork touch the parameters only while that future
 * exists and is not cancelled, so work stops being handed out once onStopJob cancels it.
 * executorService must be assigned before onStartJob runs.
 */
package com.google.android.apps.turbo.deadline.library;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;

import java.time.Clock;
import java.time.Duration;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BatteryJobWorker;
import unnamed.BatteryRelaxationServiceBase;
import unnamed.CapacityCalculator;
import unnamed.ChargeParams;
import unnamed.LearnedCapacityHolder;
import unnamed.GoogleLogger;
import unnamed.LearnedCapacityAtomLogger;

public final class BatteryRelaxationService extends BatteryRelaxationServiceBase {
  public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/deadline/library/BatteryRelaxationService");
  /**
   * 120000 ms is two minutes; GGaugeUpdateReceiver uses it as the override deadline when it
   * schedules this job.
   */
  public static final long jobDeadlineMillis = 120000L;
  public static final Duration relaxationTimeout;

  /**
   * Guards pendingJob between the job callbacks and the worker thread that dequeues and completes
   * work.
   */
  private final java.lang.Object lock3 = new Object();
  private Future pendingJob;
  public LearnedCapacityAtomLogger atomLogger;
  public final CapacityCalculator relaxationCalculator;
  public Clock clock;
  public ExecutorService executorService;

  public final JobWorkItem dequeueWork(JobParameters params) {
    synchronized (lock3) {
      // A null result after cancellation tells the caller that no work is left.
      return (pendingJob != null && !pendingJob.isCancelled()) ? params.dequeueWork() : null;
    }
  }

  public final void completeWork(JobParameters params, JobWorkItem item) {
    synchronized (lock3) {
      if (pendingJob != null && !pendingJob.isCancelled()) {
        params.completeWork(item);
      }
    }
  }

  @Override
  public final boolean onStartJob(JobParameters params) {
    params.getClass();
    synchronized (lock3) {
      ExecutorService executor;
      // An unset executor throws UninitializedPropertyAccessException, so no job is submitted.
      if (executorService == null) {
        Intrinsics.throwUninitializedPropertyAccessException("executorService");
        executor = null;
      } else {
        executor = executorService;
      }
      // Each start replaces the stored future, so later checks only see the newest job.
      pendingJob = executor.submit(new BatteryJobWorker(this, params));
    }
    // Returning true tells the system the job keeps running after this method returns.
    return true;
  }

  @Override
  public final boolean onStopJob(JobParameters params) {
    params.getClass();
    synchronized (lock3) {
      if (pendingJob != null) {
        // cancel(false) does not interrupt a running worker; it only makes dequeueWork return null
        // and completeWork do nothing.
        pendingJob.cancel(false);
      }
    }
    return true;
  }
  static {
    Duration duration = Duration.ofSeconds(4L);
    duration.getClass();
    relaxationTimeout = duration;
  }
  public BatteryRelaxationService() {
    // Loads CapacityCalculator before the parameters are read.
    Object companion = CapacityCalculator.LOG;

    ChargeParams chargeParams;
    LearnedCapacityHolder holder = LearnedCapacityHolder.INSTANCE;
    String losss = holder.getConfig().getVoltageSource();
    losss.getClass();
    // Locale.ROOT keeps the upper-casing free of device-locale rules; getClass on the line before
    // throws if the configured source is null.
    String losss2 = losss.toUpperCase(Locale.ROOT);
    losss2.getClass();
    chargeParams = new ChargeParams(
            losss2,
            holder.getConfig().getRapidVoltageDeltaV(),
            holder.getConfig().getTempMinC(),
            holder.getConfig().getTempMaxC(),
            holder.getConfig().getVoltageMinV(),
            holder.getConfig().getVoltageMaxV(),
            holder.getConfig().getRegularVoltageDeltaV(),
            holder.getConfig().getDurationForceMs());
    relaxationCalculator = new CapacityCalculator(chargeParams);
  }
}
