package unnamed;

/**
 * The delayed end of a power brain maintenance window: resets the policy config to the original.
 * Kind 12 is the only kind its caller builds.
 */
final class IndexedRunnable implements Runnable {
    private final PowerBrainMaintenanceWindow window;

    IndexedRunnable(PowerBrainMaintenanceWindow window, int kind, Object unused) {
        if (kind != 12) {
            throw new IllegalArgumentException("unknown kind " + kind);
        }
        this.window = window;
    }

    @Override
    public void run() {
        window.resetConfigToOriginal();
    }
}
