// Stand-in for protobuf-lite's Internal.ProtobufList: a repeated field, frozen when its message is
// built; the generated code copies it (mutableCopyWithCapacity) before changing a frozen one.
package unnamed;

import java.util.List;

public interface ProtobufList<E> extends List<E> {
  boolean isModifiable();

  void makeImmutable();

  ProtobufList<E> mutableCopyWithCapacity(int capacity);

  /** isModifiable (R8 name) */
  default boolean c() {
    return isModifiable();
  }

  // The element accessors of protobuf's primitive lists (IntList, FloatList, DoubleList, ...).
  @SuppressWarnings("unchecked")
  default void addDouble(double value) {
    add((E) Double.valueOf(value));
  }

  default float getFloat(int index) {
    return (Float) get(index);
  }
}
