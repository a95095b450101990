/*
 * Boot completion and reset both call the same scheduler, enqueueing the feature eligibility
 * download under one unique work name each time.
 */
package unnamed;

public final class FeatureEligibilityScheduleTrigger implements BootCompletedListener, Resettable {

    private final FeatureEligibilityScheduler scheduler;

    public FeatureEligibilityScheduleTrigger(FeatureEligibilityScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void onBootCompleted() {
        this.scheduler.schedule();
    }

    @Override
    public final void reset() {
        this.scheduler.schedule();
    }
}
