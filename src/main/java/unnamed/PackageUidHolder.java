package unnamed;

/** A holder of the app's own uid (null when unknown), as WorkSpecQueryTask's signature check reads it. */
public interface PackageUidHolder {
    Integer getUid();

    /** The connection to the Impulse server. */
    ImpulseConnection getConnection();

    /** Runs the task on the Impulse task queue. */
    void enqueue(kotlin.jvm.functions.Function2 task);
}
