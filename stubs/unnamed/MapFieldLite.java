// Stand-in for protobuf-lite's MapFieldLite: a map field, frozen when its message is built.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapFieldLite<K, V> extends LinkedHashMap<K, V> {
  private static final MapFieldLite EMPTY = new MapFieldLite<>();

  static {
    EMPTY.makeImmutable();
  }

  public boolean isMutable = true;

  @SuppressWarnings("unchecked")
  public static <K, V> MapFieldLite<K, V> emptyMapField() {
    return EMPTY;
  }

  public void makeImmutable() {
    isMutable = false;
  }

  public MapFieldLite<K, V> mutableCopy() {
    MapFieldLite<K, V> copy = new MapFieldLite<>();
    copy.putAll(this);
    return copy;
  }

  private void ensureMutable() {
    if (!isMutable) {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public V put(K key, V value) {
    ensureMutable();
    // Protobuf's MapFieldLite also throws NullPointerException for a null key or value; this stub
    // stores them.
    return super.put(key, value);
  }

  @Override
  public void putAll(Map<? extends K, ? extends V> m) {
    ensureMutable();
    super.putAll(m);
  }

  @Override
  public V remove(Object key) {
    ensureMutable();
    return super.remove(key);
  }

  @Override
  public void clear() {
    ensureMutable();
    super.clear();
  }
}
