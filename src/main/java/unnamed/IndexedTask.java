package unnamed;

/**
 * The task BackgroundTaskScheduler submits: registers the battery-event client with SystemUI's
 * battery event service. Kind 7 is the only kind its caller builds.
 */
final class IndexedTask implements Runnable {
    private final BackgroundTaskScheduler scheduler;

    IndexedTask(BackgroundTaskScheduler scheduler, int kind, Object unused) {
        if (kind != 7) {
            throw new IllegalArgumentException("unknown kind " + kind);
        }
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        scheduler.repository.bindToService();
    }
}
