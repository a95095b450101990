// Alias of ProtoEnum (protobuf-lite's Internal.EnumLite under its R8 name, getNumber being a()).
package unnamed;

public interface fpf extends ProtoEnum {
  int a();

  @Override
  default int getNumber() {
    return a();
  }
}
