// Stand-in for Clearcut's LogEventBuilder: one event of a ClearcutLogger; log() writes it.
package unnamed;

public final class LogEventBuilder {
    final ClearcutLogger logger;
    final byte[] payload;
    int eventCode = -1;

    LogEventBuilder(ClearcutLogger logger, byte[] payload) {
        this.logger = logger;
        this.payload = payload == null ? new byte[0] : payload;
    }

    public LogEventBuilder setEventCode(int eventCode) {
        this.eventCode = eventCode;
        return this;
    }

    public void log() {
        logger.write(this);
    }
}
