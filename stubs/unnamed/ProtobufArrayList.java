// Stand-in for protobuf-lite's ProtobufArrayList (and its Int/Long/Float/Double/Boolean lists):
// the one list behind every repeated field.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/**
 * One boxed list serves every element type here; protobuf-lite has unboxed lists such as
 * IntArrayList.
 */
public final class ProtobufArrayList<E> extends AbstractList<E> implements ProtobufList<E>, RandomAccess, ProtoList<E>, IntList<E>,
    PrimitiveProtoList<E>, ProtoLongList<E>, FloatValueList<E>, ProtoDoubleList<E>,
    ProtoBytes<E>, PrimitiveProtoArrayList<E>, ProtoFloatList<E> {
  public static final ProtobufArrayList EMPTY_LIST = new ProtobufArrayList<>(0);

  static {
    EMPTY_LIST.makeImmutable();
  }

  private final ArrayList<E> elements;
  private boolean modifiable = true;

  public ProtobufArrayList(int capacity) {
    elements = new ArrayList<>(capacity);
  }

  @SuppressWarnings("unchecked")
  public static <E> ProtobufArrayList<E> emptyList() {
    return EMPTY_LIST;
  }

  @Override
  public boolean isModifiable() {
    return modifiable;
  }

  @Override
  public void makeImmutable() {
    modifiable = false;
  }

  @Override
  public ProtobufArrayList<E> mutableCopyWithCapacity(int capacity) {
    // A capacity below the size is raised to it here; protobuf-lite's ProtobufArrayList throws
    // IllegalArgumentException.
    ProtobufArrayList<E> copy = new ProtobufArrayList<>(Math.max(capacity, elements.size()));
    copy.elements.addAll(elements);
    return copy;
  }

  private void ensureModifiable() {
    if (!modifiable) {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public E get(int index) {
    return elements.get(index);
  }

  @Override
  public int size() {
    return elements.size();
  }

  @Override
  public E set(int index, E element) {
    ensureModifiable();
    return elements.set(index, element);
  }

  @Override
  public void add(int index, E element) {
    ensureModifiable();
    elements.add(index, element);
    modCount++;
  }

  @Override
  public E remove(int index) {
    ensureModifiable();
    modCount++;
    return elements.remove(index);
  }
}
