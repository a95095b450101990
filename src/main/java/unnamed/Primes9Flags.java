package unnamed;

import android.content.Context;

/**
 * The proto flag "9" is created once during class initialisation and shared by every instance.
 */
public final class Primes9Flags implements Primes9FlagsLoader {
  public static final ProtoFlag protoFlag;

  static {
    FlagFactory flagFactory = new FlagFactory("com.google.android.libraries.performance.primes");
    FlagFactory configuredFactory = flagFactory.configure();
    try {
      // Serialized default value of the proto flag
      byte[] defaultBytes = {16, 0, 24, 2};
      // If parseFrom throws InvalidProtocolBufferException on the default bytes, initialisation aborts with an AssertionError
      // instead of leaving protoFlag null.
      protoFlag = configuredFactory.createProtoFlag("9", GeneratedMessageLite.parseFrom(FlagsProto.DEFAULT_INSTANCE, defaultBytes), Primes9FlagsParser.instance);
    } catch (InvalidProtocolBufferException e) {
      throw new AssertionError("Could not parse proto flag \"9\"");
    }
  }

  @Override
  public final FlagsProto loadFlags(Context context) {
    return (FlagsProto) protoFlag.get(context);
  }
}
