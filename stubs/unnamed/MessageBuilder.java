// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: holds a message that is copied before
// the first change after a build (copy on write); build() freezes it and hands it out.
package unnamed;

@SuppressWarnings("unchecked")
public class MessageBuilder<M extends GeneratedMessageLite> implements Cloneable {
  private final M defaultInstance;
  // The message being built and whether it was handed out by build(): the generated code reads
  // and writes them under several names, kept equal here.
  public M instance;
  public M message;
  public M b;
  public boolean isBuilt;
  public boolean built;
  public boolean c;

  public MessageBuilder(M defaultInstance) {
    this.defaultInstance = defaultInstance;
    if (defaultInstance.isMutable()) {
      throw new IllegalArgumentException("Default instance must be immutable.");
    }
    setInstance((M) defaultInstance.newMutableInstance());
  }

  protected void setInstance(M m) {
    instance = m;
    message = m;
    b = m;
  }

  /** Copies the message first if it was built (frozen) since the last change. */
  public final void copyOnWrite() {
    if (!instance.isMutable()) {
      M copy = (M) defaultInstance.newMutableInstance();
      MessageCodec.copy(copy, instance);
      setInstance(copy);
    }
    isBuilt = built = c = false;
  }

  public final void copyOnWriteInternal() {
    copyOnWrite();
  }

  public final void ensureMutable() {
    copyOnWrite();
  }

  public final void makeMutable() {
    copyOnWrite();
  }

  public final void makeMutableCopy() {
    copyOnWrite();
  }

  public M buildPartial() {
    if (instance.isMutable()) {
      instance.makeImmutable();
    }
    isBuilt = built = c = true;
    return instance;
  }

  public M build() {
    M result = buildPartial();
    if (!result.isInitialized()) {
      throw new MissingFieldsException();
    }
    return result;
  }

  public MessageBuilder<M> mergeFrom(M other) {
    if (other != defaultInstance && other != instance) {
      copyOnWrite();
      MessageCodec.merge(instance, other);
    }
    return this;
  }

  public M buildMessage() {
    return build();
  }

  // The R8 names of these members, as the callers use them.

  /** copyOnWrite */
  public final void m() {
    copyOnWrite();
  }

  /** copyOnWrite */
  public final void l() {
    copyOnWrite();
  }

  /** copyOnWrite */
  public final void e() {
    copyOnWrite();
  }

  /** build */
  public M j() {
    return build();
  }

  /** build */
  public M i() {
    return build();
  }

  /** build */
  public M k() {
    return build();
  }

  /** mergeFrom */
  public MessageBuilder<M> m(M other) {
    return mergeFrom(other);
  }

  /** mergeFrom */
  public MessageBuilder<M> o(M other) {
    return mergeFrom(other);
  }

  public M getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  @SuppressWarnings("unchecked")
  public MessageBuilder<M> clone() {
    MessageBuilder<M> copy = (MessageBuilder<M>) defaultInstance.createBuilder();
    copy.setInstance(buildPartial());
    copy.isBuilt = copy.built = copy.c = true;
    return copy;
  }

  /** Shrunk string helper merged into this class: prefix + value + suffix. */
  public static String formatMessage(Object value, String prefix, String suffix) {
    return prefix + value + suffix;
  }
}
