package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The package verifier of UnrestrictedModeDetector when the prefix allowlist is empty: it accepts
 * the packages signed with the platform's key (the signature of package "android").
 */
final class SignatureVerifier {
  private final PackageManager packageManager;

  private SignatureVerifier(Context context) {
    this.packageManager = context.getPackageManager();
  }

  static SignatureVerifier create(Context context) {
    return new SignatureVerifier(context);
  }

  boolean verify(String packageName) {
    return packageManager.checkSignatures("android", packageName) == PackageManager.SIGNATURE_MATCH;
  }
}
