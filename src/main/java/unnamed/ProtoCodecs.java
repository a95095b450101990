package unnamed;

public final class ProtoCodecs {
  public static final gww CODEC;

  static {
    ahl initializer = new ahl(8);
    CODEC = new gxd(initializer);
  }
}
