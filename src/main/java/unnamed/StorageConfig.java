package unnamed;

import android.accounts.Account;
import android.content.Context;

/** Parameters for storage requests. */
public final class StorageConfig {
  /** Package name of the application storing the data. */
  public final String packageName;

  /** Name of the cache; "common" by default. */
  public String cacheName = "common";

  /** Account used for the request. */
  public final Account account = AccountDefaults.DEFAULT_ACCOUNT;

  /** Token for the request; empty by default. */
  public String token = "";

  public final ImmutableListBuilder store = BatteryEvents.create();

  /** A folder name to store files in. */
  public final String fileDirectory = "files";

  /**
   * Only packageName comes from the context. Every other field keeps its default.
   */
  public StorageConfig(Context context) {
    // Checked before getPackageName is called on the context.
    Checks.checkArgument(context != null, "Context cannot be null");
    packageName = context.getPackageName();
  }
}
