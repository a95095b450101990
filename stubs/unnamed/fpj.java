// Stand-in for protobuf-lite's Internal.ListAdapter.Converter (R8 name): turns the stored element of a repeated enum field into the enum value.
package unnamed;

public interface fpj<F, T> {
  T convert(F from);
}
