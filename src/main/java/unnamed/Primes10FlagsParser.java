/*
 * Singleton FlagConverter that turns a byte[] flag value into a FlagsProto. Primes10Flags passes
 * instance when it creates its proto flag.
 */
package unnamed;

final class Primes10FlagsParser implements FlagConverter {
  static final FlagConverter instance = new Primes10FlagsParser();

  private Primes10FlagsParser() {}

  @Override
  public final Object convert(Object value) throws InvalidProtocolBufferException {
    byte[] encodedProto = (byte[]) value;
    return GeneratedMessageLite.parseFrom(FlagsProto.DEFAULT_INSTANCE, encodedProto);
  }
}
