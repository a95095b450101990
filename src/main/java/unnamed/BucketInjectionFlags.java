package unnamed;

import android.content.Context;

/**
 * The data saver flags that gate handing the inferred app buckets to the data saver's bucket
 * provider (BucketContentProvider): the denylist switch, and the cellular and screen filters that
 * DataSaverFlags registers (same names and defaults). The flags are read through the context's
 * application.
 */
final class BucketInjectionFlags {
  private static final BucketInjectionFlags instance = new BucketInjectionFlags();
  private final ConfigFlag<Boolean> requireCellular;
  private final ConfigFlag<Boolean> clearOnScreenOn;

  private BucketInjectionFlags() {
    FlagBuilder flagBuilder = new FlagBuilder().withDefaults().build();
    requireCellular = flagBuilder.booleanFlag("DataSaverConfiguration__denylist_cellular_filter_enabled", false);
    clearOnScreenOn = flagBuilder.booleanFlag("DataSaverConfiguration__denylist_screen_filter_enabled", false);
  }

  static BucketInjectionFlags get(Context context) {
    PhenotypeFlag.init(context);
    return instance;
  }

  ConfigFlag<Boolean> applyDenyList() {
    return DataSaverFlags.denylistEnabled;
  }

  ConfigFlag<Boolean> requireCellular() {
    return requireCellular;
  }

  ConfigFlag<Boolean> clearOnScreenOn() {
    return clearOnScreenOn;
  }
}
