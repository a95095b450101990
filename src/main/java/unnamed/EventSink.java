package unnamed;

/** Where anomaly detection hands its events: each event added is logged through the app's event logger. */
public final class EventSink {
    public final EventLogger sink;

    public EventSink(EventLogger sink) {
        this.sink = sink;
    }

    public void add(Object event) {
        sink.log(event);
    }
}
