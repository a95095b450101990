/*
 * Turns data-provider snapshots into stored residency and resource-holder rows. The constructor
 * builds one provider per ProviderType, each holding a reference back to this collector, and
 * registers the providers that are feature status updaters. Providers later hand their results to
 * receiveData. receiveData converts every snapshot and writes both lists in two blocking database
 * transactions, residency records first.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PowerDataCollector {
  public static final GoogleLogger logger = GoogleLogger.forInjectedClassName(
      "com/google/android/apps/turbo/poweranomalyservice/PasDataCollector");
  public static final GoogleLogger fallbackLogger =
      GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/PasDataCollector");
  private final DataStore store;

  public final MetricsCollector metrics;
  public final ServiceConnector connector;
  public final Map<ProviderType, DataProvider> providers;

  public PowerDataCollector(DataStore store, MetricsCollector metrics,
      ServiceConnector connector, Context context) {
    logger.atInfo().with(LogMetadata.TAG, "PasDataCollector")
        .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasDataCollector", "<init>", 90,
            "PasDataCollector.java")
        .log("Data collector created.");

    this.store = store;
    this.metrics = metrics;
    this.connector = connector;
    this.providers = new HashMap<>();

    // Each provider gets this collector as a back-reference so it can deliver its results later.
    providers.put(ProviderType.ADAPTER_PROXY, new AdapterProxyProvider(this));
    providers.put(ProviderType.WIFI_STATUS, new WifiStatusProvider(context, this));
    providers.put(ProviderType.BATTERY_STATUS, new BatteryStatusProvider(context, this));
    providers.put(ProviderType.AUDIO_STATUS, new AudioStatusProvider(context, this));
    providers.put(ProviderType.USB_STATUS, new UsbStatusProvider(context, this));

    // Registration starts only after all five providers are in the map, and applies only to
    // providers that implement FeatureStatusUpdater.
    for (DataProvider p : providers.values()) {
      if (p instanceof FeatureStatusUpdater) {
        ((FeatureStatusUpdater) p).register();
      }
    }
  }

  public final void receiveData(ProviderType type, ChannelStats stats) {
    // A null result counts as one data-provider error, and nothing is stored for it.
    if (stats == null) {
      metrics.recordError(ErrorCategory.DATA_PROVIDER, 1);
      logger.atSevere().with(LogMetadata.TAG, "PasDataCollector")
          .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasDataCollector", "receiveData", 154,
              "PasDataCollector.java")
          .log("The result of data provider is null: %s", type);
      return;
    }

    logger.atInfo().with(LogMetadata.TAG, "PasDataCollector")
        .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasDataCollector", "receiveData", 158,
            "PasDataCollector.java")
        .log("Received data from local provider: %s count=%d", type, stats.samples.size());

    // Records stats.id under the data-provider category for every non-null result.
    metrics.recordError(ErrorCategory.DATA_PROVIDER, stats.id);

    List<ResidencyRecord> entriesToStore = new ArrayList<>();
    List<ResourceHolderEntity> flagsToStore = new ArrayList<>();
    for (Snapshot snapshot : (Iterable<Snapshot>) stats.samples) {
      // Missing sub-messages fall back to default instances, so the loop never dereferences a
      // null. An unknown flags value maps to PWR_ENT_UNDEFINED.
      Reading reading = snapshot.reading != null ? snapshot.reading : Reading.DEFAULT_INSTANCE;
      PowerEntityType entityType = PowerEntityType.fromValue(reading.flags);
      if (entityType == null) {
        entityType = PowerEntityType.PWR_ENT_UNDEFINED;
      }

      Wakesource limits = snapshot.limits != null ? snapshot.limits : Wakesource.DEFAULT_INSTANCE;
      // Bit 0 of limits.id decides whether the count is kept. With id 3 the record gets
      // limits.count; with id 2 it gets Integer.MIN_VALUE instead.
      Integer id = (limits.id & 1) != 0 ? Integer.valueOf(limits.count) : Integer.MIN_VALUE;

      ResidencyRecord newEntry = new ResidencyRecord(entityType, reading.label, id,
          Long.valueOf(reading.timestampMs),
          snapshot.residency != null ? snapshot.residency : ResidencyStats.DEFAULT_INSTANCE);
      entriesToStore.add(newEntry);

      // A holder row is added only when bit value 4 is set in bitField0_ and bit 0 or bit 1 is set
      // in the wakesource id. It reuses the residency record's type, name, timestamp and id, and
      // adds the wakesource name.
      if ((snapshot.bitField0_ & 4) != 0) {
        Wakesource wakesource =
            snapshot.limits != null ? snapshot.limits : Wakesource.DEFAULT_INSTANCE;
        if ((wakesource.id & 1) != 0 || (wakesource.id & 2) != 0) {
          flagsToStore.add(
              new ResourceHolderEntity(
                  newEntry.entityType, newEntry.entityName,
                  newEntry.timestamp,
                  newEntry.id,
                  wakesource.name));
        }
      }
    }

    DataStore store = this.store;
    ResidencyRecordDao residencyDao = store.getResourceHolder();
    Object residencyDb = residencyDao.db;
    // Both inserts run even when their lists are empty, each as a blocking transaction on its own
    // DAO's database. Holder rows are written only after the residency records.
    DaoTransaction insertResidency = new DaoTransaction(residencyDao, entriesToStore, 3);
    DBUtil.runBlockingTransaction((RoomDatabase) residencyDb, false, true, insertResidency);
    ResourceHolderDao holderDao = store.getFlagStore();
    Object holderDb = holderDao.db;
    DaoTransaction insertHolders = new DaoTransaction(holderDao, flagsToStore, 7);
    DBUtil.runBlockingTransaction((RoomDatabase) holderDb, false, true, insertHolders);
  }
}
