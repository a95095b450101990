package unnamed;

import android.content.Context;

/**
 * Each flag is read through this one ProtoFlag, created once when the class is initialised, so
 * every instance shares it.
 */
public final class Primes17Flags implements Primes17FlagsLoader {
  public static final ProtoFlag protoFlag;

  static {
    FlagFactory flagFactory = new FlagFactory("com.google.android.libraries.performance.primes");
    FlagFactory configuredFactory = flagFactory.configure();
    try {
      // Serialized default value of the proto flag
      byte[] defaultBytes = {16, 0, 24, 2};
      // If parseFrom throws InvalidProtocolBufferException on the built-in default bytes, class initialisation fails with an
      // AssertionError rather than leaving protoFlag unset.
      protoFlag = configuredFactory.createProtoFlag("17", GeneratedMessageLite.parseFrom(FlagsProto.DEFAULT_INSTANCE, defaultBytes), Primes17FlagsParser.instance);
    } catch (InvalidProtocolBufferException e) {
      throw new AssertionError("Could not parse proto flag \"17\"");
    }
  }

  @Override
  public final FlagsProto loadFlags(Context context) {
    return (FlagsProto) protoFlag.get(context);
  }
}
