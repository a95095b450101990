package unnamed;

/** The Impulse components as their users see them: the Impulse server's uid (null unless it is signed like the platform), the connection to it and the task queue. */
public interface PackageUidHolder {
    Integer getUid();

    /** The connection to the Impulse server. */
    ImpulseConnection getConnection();

    /** Runs the task on the Impulse task queue. */
    void enqueue(kotlin.jvm.functions.Function2 task);
}
