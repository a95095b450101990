// Stand-in for protobuf-lite's Internal.ListAdapter: a read-only view of a repeated enum field as enum values.
package unnamed;

import java.util.AbstractList;
import java.util.List;

public class EnumListView<F, T> extends AbstractList<T> {
  /** Turns the stored element of a repeated enum field into the enum value. */
  public interface Converter<F, T> {
    T convert(F from);
  }

  private final List<F> fromList;
  private final Converter<? super F, T> converter;

  public EnumListView(List<F> fromList, Converter<? super F, T> converter) {
    this.fromList = fromList;
    this.converter = converter;
  }

  @Override
  public T get(int index) {
    return converter.convert(fromList.get(index));
  }

  @Override
  public int size() {
    return fromList.size();
  }
}
