package unnamed;

/** The assisted factory of FeatureEligibilityWorker: gives the worker's eligibility sync task. */
public interface WorkerDependencies {
    FeatureEligibilityCallbacks eligibilityChecker();
}
