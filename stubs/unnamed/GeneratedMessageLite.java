// Stand-in for protobuf-lite's GeneratedMessageLite (with AbstractMessageLite): the base of every
// generated message. Default instances are registered per class; builders copy on write; equality,
// hash, text and the wire form come from the message's own fields (see MessageCodec).
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite<M, B> implements MessageLiteOrBuilder, ProtoLite, AbstractProtoMessage {
  private static final Map<Class<?>, GeneratedMessageLite> DEFAULTS = new ConcurrentHashMap<>();
  private static final Map<Class<?>, ProtoParser> PARSERS = new ConcurrentHashMap<>();
  private boolean immutable;
  /** A hash that callers cache here; 0 until they do. */
  public int memoizedHashCode;

  public static <T extends GeneratedMessageLite> void registerDefaultInstance(Class<T> type, T instance) {
    instance.makeImmutable();
    DEFAULTS.put(type, instance);
  }

  @SuppressWarnings("unchecked")
  public static <T extends GeneratedMessageLite> T getDefaultInstance(Class<T> type) {
    GeneratedMessageLite d = DEFAULTS.get(type);
    if (d == null) {
      try {
        Class.forName(type.getName(), true, type.getClassLoader());
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
      d = DEFAULTS.get(type);
      if (d == null) {
        throw new IllegalStateException("No default instance registered for " + type.getName());
      }
    }
    return (T) d;
  }

  /** The parser of a registered message class (GET_PARSER of classes without a PARSER field). */
  public static ProtoParser parserFor(Class<? extends GeneratedMessageLite> type) {
    return PARSERS.computeIfAbsent(type, c -> new InstanceBasedParser(getDefaultInstance(type)));
  }

  // The generated classes override one of these names for protobuf's dynamicMethod; each passes
  // on to the next, so the runtime reaches whichever one a class overrides. Methods are numbered
  // as R8 leaves them: 1 memoized-is-initialized, 2 set it, 3 message info, 4 new instance,
  // 5 new builder, 6 default instance, 7 parser.
  protected Object dynamicMethod(int method, Object arg) {
    return dispatch(method, arg);
  }

  protected Object dispatch(int method, Object arg) {
    return dispatchMethod(method, arg);
  }

  protected Object dispatchMethod(int method, Object arg) {
    return dispatchOperation(method, arg);
  }

  protected Object dispatchOperation(int method, Object arg) {
    return newMessageByType(method, arg);
  }

  protected Object newMessageByType(int method, Object arg) {
    return a(method, arg);
  }

  protected Object a(int method, Object arg) {
    throw new UnsupportedOperationException(getClass().getName() + " has no dynamicMethod");
  }

  public Object dynamicMethod(int method) {
    return dynamicMethod(method, null);
  }

  public Object dispatch(int method) {
    return dynamicMethod(method, null);
  }

  public Object newBuilder(int method) {
    return dynamicMethod(method, null);
  }

  /** dynamicMethod (R8 name) */
  public Object E(int method) {
    return dynamicMethod(method, null);
  }

  public boolean isMutable() {
    return !immutable;
  }

  /** isMutable (R8 name) */
  public boolean G() {
    return isMutable();
  }

  public void makeImmutable() {
    MessageCodec.makeImmutable(this);
    immutable = true;
  }

  public static void makeImmutable(GeneratedMessageLite message) {
    message.makeImmutable();
  }

  public GeneratedMessageLite newMutableInstance() {
    return (GeneratedMessageLite) dynamicMethod(4, null);
  }

  public GeneratedMessageLite getDefaultInstanceForType() {
    return (GeneratedMessageLite) dynamicMethod(6, null);
  }

  public ProtoParser getParserForType() {
    return (ProtoParser) dynamicMethod(7, null);
  }

  /** Required fields cannot be told without the schema: only a memoized "not initialized" counts. */
  public final boolean isInitialized() {
    Object memoized = dynamicMethod(1, null);
    return !(memoized instanceof Byte) || (Byte) memoized != 0;
  }

  public MessageBuilder createBuilder() {
    return (MessageBuilder) dynamicMethod(5, null);
  }

  /** createBuilder (R8 name) */
  public MessageBuilder o() {
    return createBuilder();
  }

  public MessageBuilder newBuilder() {
    return createBuilder();
  }

  public MessageBuilder newBuilderForType() {
    return createBuilder();
  }

  /** A builder holding a copy of {@code prototype}. */
  public MessageBuilder createBuilder(GeneratedMessageLite prototype) {
    return createBuilder().mergeFrom(prototype);
  }

  /** createBuilder (R8 name) */
  public MessageBuilder m() {
    return createBuilder();
  }

  public MessageBuilder toBuilder() {
    return createBuilder().mergeFrom(this);
  }

  public static Object newMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
    return new RawMessageInfo(defaultInstance, info, objects);
  }

  // ---- serialisation ----

  @Override
  public byte[] toByteArray() {
    return MessageCodec.encode(this);
  }

  public byte[] toBytes() {
    return toByteArray();
  }

  @Override
  public int getSerializedSize() {
    return toByteArray().length;
  }

  @Override
  public void writeTo(OutputStream out) throws IOException {
    out.write(toByteArray());
  }

  public static <T extends GeneratedMessageLite> T parseFrom(T defaultInstance, byte[] data)
      throws InvalidProtocolBufferException {
    return checkMessageInitialized(parsePartialFrom(defaultInstance, data, 0, data.length,
        ExtensionRegistryLite.getEmptyRegistry()));
  }

  public static <T extends GeneratedMessageLite> T parseFrom(T defaultInstance, InputStream in)
      throws InvalidProtocolBufferException {
    return parseFrom(defaultInstance, MessageCodec.readAll(in));
  }

  public static <T extends GeneratedMessageLite> T parsePartialFrom(
      T defaultInstance, byte[] data, int offset, int length, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    @SuppressWarnings("unchecked")
    T message = (T) defaultInstance.newMutableInstance();
    MessageCodec.decode(message, data, offset, offset + length);
    message.makeImmutable();
    return message;
  }

  public static <T extends GeneratedMessageLite> T checkMessageInitialized(T message)
      throws InvalidProtocolBufferException {
    if (message != null && !message.isInitialized()) {
      throw new InvalidProtocolBufferException("Message was missing required fields.");
    }
    return message;
  }

  /**
   * A list that may be changed, holding the elements of {@code list}; it is of every list type
   * the generated fields declare.
   */
  @SuppressWarnings("unchecked")
  public static <L> L mutableCopy(ProtobufList<?> list) {
    int size = list.size();
    return (L) list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
  }

  /** Appends {@code values} to a repeated field; protobuf holds no null elements. */
  public static <T> void addAll(Iterable<T> values, List<? super T> list) {
    int start = list.size();
    for (T value : values) {
      if (value == null) {
        String message = "Element at index " + (list.size() - start) + " is null.";
        while (list.size() > start) {
          list.remove(list.size() - 1);
        }
        throw new NullPointerException(message);
      }
      list.add(value);
    }
  }

  // ---- content ----

  @Override
  public boolean equals(Object other) {
    return this == other || (other != null && other.getClass() == getClass()
        && MessageCodec.equals(this, (GeneratedMessageLite) other));
  }

  @Override
  public int hashCode() {
    return MessageCodec.hashCode(this);
  }

  @Override
  public String toString() {
    return MessageCodec.toString(this);
  }
}
