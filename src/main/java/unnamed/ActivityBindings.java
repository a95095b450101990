package unnamed;

/** Implemented by the activity component: what the trampoline activities are injected with. */
public interface ActivityBindings {
    /** The client that logs through the event logger (ComponentImpl.G). */
    ClientWrapper eventLogClient();
}
