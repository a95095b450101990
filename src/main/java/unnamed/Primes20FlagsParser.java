/*
 * Singleton FlagConverter that parses a byte[] value into a FlagsProto. Primes20Flags hands
 * instance to createProtoFlag.
 */
package unnamed;

final class Primes20FlagsParser implements FlagConverter {
  static final FlagConverter instance = new Primes20FlagsParser();

  private Primes20FlagsParser() {}

  @Override
  public final Object convert(Object value) throws InvalidProtocolBufferException {
    byte[] encodedProto = (byte[]) value;
    return GeneratedMessageLite.parseFrom(FlagsProto.DEFAULT_INSTANCE, encodedProto);
  }
}
