package unnamed;

import android.content.Context;

/**
 * The proto flag "10" is created once when the class is initialised and shared by all instances.
 */
public final class Primes10Flags implements Primes10FlagsLoader {
  public static final ProtoFlag protoFlag;

  static {
    FlagFactory flagFactory = new FlagFactory("com.google.android.libraries.performance.primes");
    FlagFactory configuredFactory = flagFactory.configure();
    try {
      // Serialized default value of the proto flag
      byte[] defaultBytes = {16, 0, 24, 2};
      // A InvalidProtocolBufferException thrown while parsing the default bytes turns into an AssertionError, so the class
      // never initialises without its default.
      protoFlag = configuredFactory.createProtoFlag("10", GeneratedMessageLite.parseFrom(FlagsProto.DEFAULT_INSTANCE, defaultBytes), Primes10FlagsParser.instance);
    } catch (InvalidProtocolBufferException e) {
      throw new AssertionError("Could not parse proto flag \"10\"");
    }
  }

  @Override
  public final FlagsProto loadFlags(Context context) {
    return (FlagsProto) protoFlag.get(context);
  }
}
