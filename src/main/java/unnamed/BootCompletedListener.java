package unnamed;

/** Told by the power-brain BootReceiver when the device has finished booting. */
public interface BootCompletedListener {
    void onBootCompleted();
}
