package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.SystemClock;

import java.util.Map;

/**
 * Builds device feature status updates and sends them to the data collector.
 */
class FeatureStatusUpdater {

  /**
   * Log tag string; the same path and file name appear in each log site below, so keep them in
   * step if this is renamed.
   */
  private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName(
      "com/google/android/apps/turbo/poweranomalyservice/PasFeatureStatusUpdater");
  private final DataCollector collector;
  private final Context context;
  private final DataProviderType providerType;

  public FeatureStatusUpdater(Context context, DataCollector collector,
      DataProviderType providerType) {
    this.context = context;
    this.collector = collector;
    this.providerType = providerType;
  }

  /**
   * Convert a boolean flag to an int to send upstream, i.e., true is 1, and false is 0.
   */
  private static final int booleanToInt(boolean flag) {
    return flag ? 1 : 0;
  }

  /**
   * Creates an {@code EntityStatusEntry}: a scalar usage entity named after the given feature,
   * with the status value.
   *
   * @param feature device feature enum whose status is being tracked
   * @param featureStatus value of the device feature status to report
   * @return the built entry
   */
  final static EntityStatusEntry createIntFeature(FeatureType feature, int featureStatus) {
    ((LoggingApi) ((LoggingApi) LOGGER.atInfo())
        .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasFeatureStatusUpdater",
            "createUpdate", 80, "PasFeatureStatusUpdater.java"))
        .log("Device feature status: %s %d", feature, featureStatus);

    // The entry pairs an entity with a status value, so two builders are needed.
    MessageBuilder entryBuilder = EntityStatusEntry.DEFAULT_INSTANCE.newBuilder();
    MessageBuilder entityBuilder = EntityStatus.DEFAULT_INSTANCE.newBuilder();

    // Every field write copies the builder's message first when it is no longer mutable.
    PowerEntityType entityType = PowerEntityType.PWR_ENT_USAGE_SCALAR;
    if (!entityBuilder.instance.isMutable()) {
      entityBuilder.copyOnWrite();
    }
    EntityStatus typedEntity = (EntityStatus) entityBuilder.instance;
    typedEntity.entityType = entityType.value;
    // fieldBits marks which optional fields are set: 1 is the entity type, 2 the name, 4 the
    // timestamp.
    typedEntity.fieldBits |= 1;
    String featureName = feature.toString();
    if (!entityBuilder.instance.isMutable()) {
      entityBuilder.copyOnWrite();
    }
    EntityStatus namedEntity = (EntityStatus) entityBuilder.instance;
    // Throws NullPointerException before a null name could be stored.
    featureName.getClass();
    namedEntity.fieldBits |= 2;
    namedEntity.name = featureName;
    // Milliseconds since boot, not wall-clock time, so device clock changes do not move it.
    long elapsedRealtime = SystemClock.elapsedRealtime();
    if (!entityBuilder.instance.isMutable()) {
      entityBuilder.copyOnWrite();
    }
    EntityStatus timedEntity = (EntityStatus) entityBuilder.instance;
    timedEntity.fieldBits |= 4;
    timedEntity.timestampMillis = elapsedRealtime;
    if (!entryBuilder.instance.isMutable()) {
      entryBuilder.copyOnWrite();
    }
    EntityStatusEntry entryWithEntity = (EntityStatusEntry) entryBuilder.instance;
    // The entity is built once all three of its fields are set; later writes to entityBuilder
    // would not reach this entry.
    EntityStatus entityStatus = (EntityStatus) entityBuilder.build();
    entityStatus.getClass();
    entryWithEntity.entityStatus = entityStatus;
    entryWithEntity.fieldBits |= 1;

    MessageBuilder statusValueBuilder = PowerData.DEFAULT_INSTANCE.newBuilder();
    MessageBuilder longStatusValueBuilder = LongStatusValue.DEFAULT_INSTANCE.newBuilder();
    // The int is widened to long; a boolean flag arrives here as 1 or 0.
    long statusLong = featureStatus;
    if (!longStatusValueBuilder.instance.isMutable()) {
      longStatusValueBuilder.copyOnWrite();
    }
    LongStatusValue longStatus = (LongStatusValue) longStatusValueBuilder.instance;
    longStatus.fieldBits |= 1;
    longStatus.value = statusLong;
    if (!statusValueBuilder.instance.isMutable()) {
      statusValueBuilder.copyOnWrite();
    }
    PowerData statusValue = (PowerData) statusValueBuilder.instance;
    LongStatusValue builtLongStatus = (LongStatusValue) longStatusValueBuilder.build();
    builtLongStatus.getClass();
    statusValue.longValue = builtLongStatus;
    statusValue.fieldBits |= 1;
    if (!entryBuilder.instance.isMutable()) {
      entryBuilder.copyOnWrite();
    }
    EntityStatusEntry entryWithValue = (EntityStatusEntry) entryBuilder.instance;
    PowerData builtStatusValue = (PowerData) statusValueBuilder.build();
    builtStatusValue.getClass();
    entryWithValue.statusValue = builtStatusValue;
    entryWithValue.fieldBits |= 2;
    return (EntityStatusEntry) entryBuilder.build();
  }

  /** Adds the entry to the entries of the DeviceStatusUpdate builder. */
  final static void addEntry(MessageBuilder update, EntityStatusEntry entry) {
    if (!update.instance.isMutable()) {
      update.copyOnWrite();
    }
    DeviceStatusUpdate updateMessage = (DeviceStatusUpdate) update.instance;
    entry.getClass();
    // The entries list may be the shared unmodifiable default, so it is copied before the add.
    ProtoList entries = updateMessage.entries;
    if (!entries.isModifiable()) {
      updateMessage.entries = GeneratedMessageLite.mutableCopy(entries);
    }
    updateMessage.entries.add(entry);
  }

  final static EntityStatusEntry createBooleanFeature(FeatureType feature,
      boolean featureStatusFlag) {
    // true is sent as 1 and false as 0.
    return createIntFeature(feature, booleanToInt(featureStatusFlag));
  }

  /** Registers the receivers of the provider's feature broadcasts; none by default. */
  public void startListening() {
  }

  /**
   * Creates the process-wide manager once, under the class lock. Registers at most one receiver
   * per provider type; a later call for the same type returns without registering, even with
   * another receiver or filter.
   */
  final void registerReceiver(FeatureStatusReceiver receiver, IntentFilter filter) {
    Class<FeatureReceiverManager> managerClass = FeatureReceiverManager.class;
    Context context = this.context;
    synchronized (managerClass) {
      if (FeatureReceiverManager.instance == null) {
        FeatureReceiverManager.instance = new FeatureReceiverManager(context);
      }
    }
    DataProviderType providerType = this.providerType;
    FeatureReceiverManager manager = FeatureReceiverManager.instance;
    Map receivers = manager.receivers;
    if (receivers.containsKey(providerType)) {
      return;
    }
    // Uses the context of whichever updater first created the manager, not this updater's context.
    manager.context.registerReceiver(receiver, filter);
    receivers.put(providerType, receiver);
    ((LoggingApi) ((LoggingApi) FeatureReceiverManager.LOGGER.atInfo())
        .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasFeatureReceiverManager",
            "registerFeatureReceiver", 44, "PasFeatureReceiverManager.java"))
        .log("Registered feature receiver: %s", providerType);
  }

  /**
   * Builds an update holding one entry for the given feature status and sends it
   * asynchronously.
   */
  final void updateIntFeature(FeatureType feature, int featureStatus) {
    MessageBuilder update = DeviceStatusUpdate.DEFAULT_INSTANCE.createBuilder();
    addEntry(update, createIntFeature(feature, featureStatus));
    reportData((DeviceStatusUpdate) update.build());
  }

  /**
   * Sends an asynchronous update with a boolean feature flag.
   */
  final void updateBooleanFeature(FeatureType feature, boolean featureStatusFlag) {
    updateIntFeature(feature, booleanToInt(featureStatusFlag));
  }

  /**
   * Tags the update with this updater's provider type before handing it to the collector.
   */
  final void reportData(DeviceStatusUpdate update) {
    ((LoggingApi) ((LoggingApi) LOGGER.atInfo())
        .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasFeatureStatusUpdater",
            "sendAsynchronousUpdateByResult", 129, "PasFeatureStatusUpdater.java"))
        .log("Sent asynchronous update");
    collector.receiveData(providerType, update);
  }
}
