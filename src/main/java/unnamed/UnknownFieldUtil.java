/*
 * Computes an event rate with a fallback, and manages the unknown-field set held by generated
 * protobuf messages. It reads, replaces and freezes that set, gives a message its own mutable set
 * only when needed, and parses one wire-format field from an input into a set according to its
 * wire type. Group fields recurse until their matching end-group tag.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFieldUtil {
  /** Events per millisecond, or the default rate when the duration is not positive. */
  static final double ratePerMillis(final int count, final long durationMillis) {
    // For example, 30 events over 600,000 ms gives 5e-5 per ms.
    return (durationMillis > 0)
        ? ((double) count) / (double) durationMillis
        : RecentTimeDischargeModel.sixPerHourRate;
  }

  public static UnknownFieldSetLite getUnknownFields(final Object kotlinProtoImpl) {
    // The argument must be a czc, or the cast throws ClassCastException.
    return ((czc) kotlinProtoImpl).unknownFields;
  }

  public static void setUnknownFields(final Object kotlinProtoImpl, final UnknownFieldSetLite value) {
    ((czc) kotlinProtoImpl).unknownFields = value;
  }

  public static void clearUnknownFields(final Object kotlinProtoImpl) {
    // Makes the current set immutable in place; no fields are removed.
    getUnknownFields(kotlinProtoImpl).makeImmutable();
  }

  /**
   * Returns false only for an end-group tag, which stops the enclosing group loop. Every other
   * accepted wire type stores its value under a tag rebuilt from the field number and returns
   * true.
   */
  public boolean mergeField(final Object builderImpl, final CodedInputReader input)
      throws IOException {
    int tag = input.getTag();
    int fieldNumber = WireFormat.getTagFieldNumber(tag);
    switch (WireFormat.getTagWireType(tag)) {
      default:
        // Any wire type other than 0 to 5 is rejected.
        throw InvalidProtocolBufferException.invalidWireType();
      case 4: /* end group */
        return false;
      case 0:
        putVarint(builderImpl, fieldNumber, input.readInt64());
        return true;
      case 1:
        long fixed64 = input.readFixed64();
        ((UnknownFieldSetLite) builderImpl).storeField(WireFormat.makeTag(fieldNumber, 1), fixed64);
        return true;
      case 2:
        putBytes(builderImpl, fieldNumber, input.readBytes());
        return true;
      case 5:
        int fixed32 = input.readFixed32();
        ((UnknownFieldSetLite) builderImpl).storeField(WireFormat.makeTag(fieldNumber, 5), fixed32);
        return true;
      case 3:
        int endtag = WireFormat.makeTag(fieldNumber, 4); // Tag for our implicit ENDGROUP
        UnknownFieldSetLite subBuilder = UnknownFieldSetLite.newInstance();
        // Reads fields into a new set until the end-group case returns false, or until
        // getFieldNumber returns Integer.MAX_VALUE.
        while (input.getFieldNumber() != Integer.MAX_VALUE && mergeField(subBuilder, input)) {}
        // Make sure we got the implicit ENDGROUP
        if (endtag != input.getTag()) {
          throw InvalidProtocolBufferException.invalidEndTag();
        }
        // The nested set is frozen before it is stored as the group's value.
        subBuilder.makeImmutable();
        ((UnknownFieldSetLite) builderImpl).storeField(WireFormat.makeTag(fieldNumber, 3), subBuilder);
        return true;
    }
  }


  /**
   * Wire type 0 in the rebuilt tag marks a varint.
   */
  public static void putVarint(final Object builderImpl, final int fieldNumber, final long value) {
    ((UnknownFieldSetLite) builderImpl).storeField(WireFormat.makeTag(fieldNumber, 0), value);
  }

  /**
   * Wire type 2 marks length-delimited bytes.
   */
  public static void putBytes(final Object builderImpl, final int fieldNumber, final ByteString b) {
    ((UnknownFieldSetLite) builderImpl).storeField(WireFormat.makeTag(fieldNumber, 2), b);
  }

  public static Object getMutableUnknownFields(final Object kotlinProtoImpl) {
    UnknownFieldSetLite unknownFields = getUnknownFields(kotlinProtoImpl);
    // When the message still holds the shared empty set, a new instance is stored first. The returned
    // object is then the one the message holds.
    if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
      unknownFields = UnknownFieldSetLite.newInstance();
      setUnknownFields(kotlinProtoImpl, unknownFields);
    }
    return unknownFields;
  }

  public static void assignUnknownFields(Object kotlinProtoImpl, Object builderImpl) {
    // The builder object itself becomes the message's set, so later changes to it show through the
    // message.
    setUnknownFields(kotlinProtoImpl, (UnknownFieldSetLite) builderImpl);
  }
}
