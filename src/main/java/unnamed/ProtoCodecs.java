package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ProtoCodecs {
  public static final Lazy CODEC;

  static {
    ahl initializer = new ahl(8);
    CODEC = LazyKt.lazy(initializer);
  }
}
