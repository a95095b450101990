package unnamed;

/** Takes the one int result of a call (ChargingStatusReceiver reports the charging deadline here). */
public interface IntResultCallback {
    void onResult(int value);
}
