// Stand-in for protobuf-lite's Internal.EnumLite: an enum value with its field number (generated enums name it getNumber or getValue).
package unnamed;

public interface ProtoEnum {
  default int getNumber() {
    return getValue();
  }

  default int getValue() {
    return getNumber();
  }
}
