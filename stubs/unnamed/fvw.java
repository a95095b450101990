// Holder of the empty ExtensionRegistryLite under an R8 name (second obfuscation namespace).
package unnamed;

public final class fvw {
  public static final eyc a = eyc.a;

  private fvw() {
  }
}
