/*
 * Singleton FlagConverter that decodes a byte[] flag value into a FlagsProto. Primes9Flags uses
 * instance when it creates its flag.
 */
package unnamed;

final class Primes9FlagsParser implements FlagConverter {
  static final FlagConverter instance = new Primes9FlagsParser();

  private Primes9FlagsParser() {}

  @Override
  public final Object convert(Object value) throws InvalidProtocolBufferException {
    byte[] encodedProto = (byte[]) value;
    return GeneratedMessageLite.parseFrom(FlagsProto.DEFAULT_INSTANCE, encodedProto);
  }
}
