package unnamed;

import android.content.Context;

/**
 * The proto flag "20" is built once when the class loads and is shared by all instances.
 */
public final class Primes20Flags implements Primes20FlagsLoader {
  public static final ProtoFlag protoFlag;

  static {
    FlagFactory flagFactory = new FlagFactory("com.google.android.libraries.performance.primes");
    FlagFactory configuredFactory = flagFactory.configure();
    try {
      // Serialized default value of the proto flag
      byte[] defaultBytes = {16, 0, 24, 2};
      // A InvalidProtocolBufferException thrown while parsing these default bytes becomes an AssertionError, so the class
      // cannot initialise without a default.
      protoFlag = configuredFactory.createProtoFlag("20", GeneratedMessageLite.parseFrom(FlagsProto.DEFAULT_INSTANCE, defaultBytes), Primes20FlagsParser.instance);
    } catch (InvalidProtocolBufferException e) {
      throw new AssertionError("Could not parse proto flag \"20\"");
    }
  }

  @Override
  public final FlagsProto loadFlags(Context context) {
    return (FlagsProto) protoFlag.get(context);
  }
}
