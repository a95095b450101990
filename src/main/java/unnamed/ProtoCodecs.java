/*
 * Holds one lazily built value in CODEC, created from an EmptySetInitializer the first time the
 * value is read.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ProtoCodecs {
  public static final Lazy CODEC;

  static {
    EmptySetInitializer initializer = new EmptySetInitializer(8);
    CODEC = LazyKt.lazy(initializer);
  }
}
