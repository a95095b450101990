package unnamed;

import android.content.Context;

/**
 * The package verifier of UnrestrictedModeDetector when the prefix allowlist is empty: which
 * signatures it accepts appears nowhere in this tree.
 */
final class SignatureVerifier {
  private SignatureVerifier() {}

  static SignatureVerifier create(Context context) {
    throw new UnreconstructedBinding("unrestricted-mode reminder: package signature verifier (SignatureVerifier)");
  }

  boolean verify(String packageName) {
    throw new UnreconstructedBinding("unrestricted-mode reminder: package signature verifier (SignatureVerifier)");
  }
}
