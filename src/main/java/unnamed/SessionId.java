package unnamed;

import java.util.Random;

/** Wrapper for a session id that can be used for equality comparison, and logs. */
public final class SessionId {
  /**
   * Holds the session's NudgeEvent. Later logging writes more fields into it, and equality covers
   * the whole message, not only the id.
   */
  public final MessageBuilder builder;

  public SessionId() {
    // A random 64-bit id. No uniqueness check is made.
    long sessionId = new Random().nextLong();
    MessageBuilder newBuilder = NudgeEvent.defaultInstance.newBuilder();
    if (newBuilder.isBuilt) {
      newBuilder.copyOnWrite();
      newBuilder.isBuilt = false;
    }
    NudgeEvent event = (NudgeEvent) newBuilder.instance;
    event.bitField0 |= 1;
    event.sessionId = sessionId;
    this.builder = newBuilder;
  }

  /** Creates a SessionId from the backing proto representation; defaults to id 0 if malformed. */
  public SessionId(byte[] data) {
    GeneratedMessageLite event;
    try {
      event = (NudgeEvent) GeneratedMessageLite.parseFrom(NudgeEvent.defaultInstance, data);
    } catch (InvalidProtocolBufferException e) {
      MessageBuilder fallback = NudgeEvent.defaultInstance.newBuilder();
      if (fallback.isBuilt) {
        fallback.copyOnWrite();
        fallback.isBuilt = false;
      }
      NudgeEvent fallbackEvent = (NudgeEvent) fallback.instance;
      fallbackEvent.bitField0 |= 1;
      fallbackEvent.sessionId = 0L;
      builder = fallback;
      return;
    }
    // 5 requests a new builder for the message type.
    MessageBuilder parsedBuilder = (MessageBuilder) event.dynamicMethod(5);
    parsedBuilder.mergeFrom(event);
    this.builder = parsedBuilder;
  }

  /** Creates a proto representation of the SessionId. */
  public final byte[] toByteArray() {
    return ((NudgeEvent) builder.build()).toByteArray();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o != null && getClass() == o.getClass()) {
      SessionId sessionId = (SessionId) o;
      return ((NudgeEvent) builder.build()).equals(sessionId.builder.build());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    GeneratedMessageLite message = (NudgeEvent) builder.build();
    // Zero means no hash has been cached yet. A message whose real hash is 0 is rehashed on every
    // call.
    int hash = message.memoizedHashCode;
    if (hash != 0) {
      return hash;
    }
    return message.memoizedHashCode = ProtoSchemas.INSTANCE.schemaFor(message).hashCode(message);
  }
}
