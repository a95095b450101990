/*
 * Acts as the JobScheduler's callback binder for one simulated job run. The constructor queues one
 * work item per intent and builds JobParameters tied to this binder, so a JobService under test
 * that dequeues work pulls items from this deque. Each completeWork increments the counter, and
 * the remaining callbacks do nothing.
 */
package com.google.android.apps.turbo.testing;

import android.app.job.IJobCallback;
import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.atomic.AtomicInteger;

/** The job scheduler's side of one run of a job: hands out its queued work items and counts completions. */
public final class JobWork extends IJobCallback.Stub {
  /**
   * FIFO of pending items; poll returns null once it is empty, which tells the service no work is
   * left.
   */
  private final Deque<JobWorkItem> work = new ArrayDeque<>();
  public final AtomicInteger completed = new AtomicInteger();
  public final JobParameters params;

  public JobWork(int jobId, Intent... intents) {
    for (Intent intent : intents) {
      work.add(new JobWorkItem(intent));
    }
    // The params carry this stub's binder as their callback, so dequeueWork and completeWork on
    // them reach this object; the other arguments are empty bundles, nulls, zeros and false.
    params = new JobParameters(asBinder(), null, jobId, new PersistableBundle(), new Bundle(), null, 0, false,
        false, false, null, null, null);
  }

  @Override public synchronized JobWorkItem dequeueWork(int id) { return work.poll(); }
  /**
   * Counts every completion whatever the ids and always reports success, so tests can read
   * completed afterwards.
   */
  @Override public boolean completeWork(int id, int workId) { completed.incrementAndGet(); return true; }
  @Override public void acknowledgeGetTransferredDownloadBytesMessage(int a, int b, long c) {}
  @Override public void acknowledgeGetTransferredUploadBytesMessage(int a, int b, long c) {}
  @Override public void acknowledgeStartMessage(int a, boolean b) {}
  @Override public void acknowledgeStopMessage(int a, boolean b) {}
  @Override public void jobFinished(int a, boolean b) {}
  @Override public void updateEstimatedNetworkBytes(int a, JobWorkItem b, long c, long d) {}
  @Override public void updateTransferredNetworkBytes(int a, JobWorkItem b, long c, long d) {}
  @Override public void setNotification(int a, int b, android.app.Notification c, int d) {}
}
