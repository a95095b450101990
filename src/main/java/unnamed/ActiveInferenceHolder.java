/*
 * Keeps at most one running inference job, with its request, so it can be cancelled on demand or
 * forgotten when it finishes. cancelActiveInference cancels and drops whatever job is held. remove
 * and clearActiveInferenceIfMatching drop the job only when the caller's Job is the exact instance
 * held, so an older job that ends late cannot clear a newer one. In this class every read and
 * write of activeJob happens while holding lock.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class ActiveInferenceHolder {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/genaiservice/service/core/ActiveInferenceHolderImpl");
    /**
     * The current job paired with its request; null when nothing is running.
     */
    public ActiveInference activeJob;
    public final Object lock = new Object();

    public final void cancelActiveInference() {
        synchronized (this.lock) {
            ActiveInference activeInference = this.activeJob;
            if (activeInference != null) {
                LoggingApi below = (LoggingApi) logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/core/ActiveInferenceHolderImpl", "cancelActiveInference$<anonymous>", 65, "ActiveInferenceHolderImpl.kt");
                below.log("cancelActiveInference: Cancelling job for %s", activeInference.request);
                // The job is cancelled with no cause and then cleared under the same lock, so no
                // other caller here can find a cancelled job still stored.
                activeInference.job.cancel(null);
                this.activeJob = null;
            }
        }
    }

    /** Forgets a finished job (the insight job removes itself when it ends). */
    public final void remove(Job finishedJob) {
        // Goes through the identity check, so a job that was already cancelled or replaced only
        // produces a warning.
        clearActiveInferenceIfMatching(finishedJob);
    }

    public final void clearActiveInferenceIfMatching(Job activeJob) {
        synchronized (this.lock) {
            ActiveInference activeInference = this.activeJob;
            Job job = activeInference != null ? activeInference.job : null;
            // Compares references, not equality. A null argument matches only when nothing is
            // held, in which case the field stays null and the clear is still logged.
            if (job == activeJob) {
                this.activeJob = null;
                LoggingApi mail = (LoggingApi) logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/core/ActiveInferenceHolderImpl", "clearActiveInferenceIfMatching$<anonymous>", 46, "ActiveInferenceHolderImpl.kt");
                mail.log("Cleared active inference job: %s", activeJob);
            } else {
                LoggingApi purple = (LoggingApi) logger.atWarning().withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/core/ActiveInferenceHolderImpl", "clearActiveInferenceIfMatching$<anonymous>", 50, "ActiveInferenceHolderImpl.kt");
                // Reads the field again for the warning; it cannot have changed because the lock
                // is still held.
                ActiveInference activeInference2 = this.activeJob;
                purple.log("clearActiveInferenceIfMatching called with non-matching job. Current: %s, Attempted clear: %s", activeInference2 != null ? activeInference2.job : null, activeJob);
            }
        }
    }
}
