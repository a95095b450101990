/*
 * Owns the data providers and stores the updates they deliver. The constructor builds one provider
 * per DataProviderType, gives each this collector, and then starts listening on those that are
 * FeatureStatusUpdater instances. receiveData counts provider errors in the shared StatsTracker
 * and turns each entry into a PowerDataRow, plus a ResourceHolderEntity when the entry carries a
 * measurement. It then writes both lists through Room DAOs from the DataSource.
 * AdapterProxyProvider reaches the shared PasAdapterProxy and PROVIDER_LOGGER through this class.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DataCollector {
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName(
            "com/google/android/apps/turbo/poweranomalyservice/PasDataCollector");
    /**
     * Used by AdapterProxyProvider; it carries the same injected class name as LOGGER.
     */
    public static final GoogleLogger PROVIDER_LOGGER = GoogleLogger.forInjectedClassName(
            "com/google/android/apps/turbo/poweranomalyservice/PasDataCollector");
    public final StatsTracker statusRecorder;
    /**
     * Read directly by AdapterProxyProvider for its lock, stats and service connection.
     */
    public final PasAdapterProxy receiverManager;
    /**
     * Keyed by DataProviderType with one provider per key, filled once in the constructor.
     */
    public final Map providers;
    private final DataSource settings;

    public DataCollector(DataSource settings, StatsTracker statusRecorder,
                         PasAdapterProxy receiverManager, android.content.Context context) {
        super();
        ((LoggingApi) ((LoggingApi) LOGGER.atInfo().with(LogMetadata.TAG, "PasDataCollector")).withInjectedLogSite(
                "com/google/android/apps/turbo/poweranomalyservice/PasDataCollector", "<init>", 90,
                "PasDataCollector.java")).log("Data collector created.");
        this.settings = settings;
        this.statusRecorder = statusRecorder;
        this.receiverManager = receiverManager;
        this.providers = new HashMap();
        // Providers receive this collector before the constructor returns, so all fields are
        // assigned above first; listening starts only after every provider exists.
        providers.put(DataProviderType.ADAPTER_PROXY, new AdapterProxyProvider(this));
        providers.put(DataProviderType.WIFI_STATUS,
                new WifiStatusProvider(context, this));
        providers.put(DataProviderType.BATTERY_STATUS,
                new BatteryStatusProvider(context, this));
        providers.put(DataProviderType.AUDIO_STATUS,
                new AudioStatusProvider(context, this));
        providers.put(DataProviderType.USB_STATUS,
                new UsbStatusProvider(context, this));
        // AdapterProxyProvider is not a FeatureStatusUpdater, so it only answers collectData and
        // never pushes; BatteryStatusProvider is one and registers its listener here.
        for (DataProvider provider : (Collection<DataProvider>) providers.values()) {
            if (provider instanceof FeatureStatusUpdater) {
                ((FeatureStatusUpdater) provider).startListening();
            }
        }
    }

    public final void receiveData(DataProviderType datatype, DeviceStatusUpdate in) {
        // A null update counts as one DATA_PROVIDER error, and nothing is written.
        if (in == null) {
            statusRecorder.increment(ErrorCategory.DATA_PROVIDER);
            ((LoggingApi) ((LoggingApi) LOGGER.atSevere().with(LogMetadata.TAG, "PasDataCollector")).withInjectedLogSite(
                    "com/google/android/apps/turbo/poweranomalyservice/PasDataCollector", "receiveData", 154,
                    "PasDataCollector.java")).log("The result of data provider is null: %s", datatype);
            return;
        }
        ((LoggingApi) ((LoggingApi) LOGGER.atInfo().with(LogMetadata.TAG, "PasDataCollector")).withInjectedLogSite(
                        "com/google/android/apps/turbo/poweranomalyservice/PasDataCollector", "receiveData", 158,
                        "PasDataCollector.java"))
                .log("Received data from local provider: %s count=%d", datatype, in.entries.size());
        // Errors the provider counted inside the update are added to the same DATA_PROVIDER
        // category.
        statusRecorder.addCount(ErrorCategory.DATA_PROVIDER, in.errorCount);
        List parsed = new ArrayList();
        List resourceHolders = new ArrayList();
        for (EntityStatusEntry reading : (Iterable<EntityStatusEntry>) in.entries) {
            EntityStatus en = reading.entityStatus;
            // Absent submessages are replaced by default instances, so the fields below read
            // defaults rather than failing on null.
            if (en == null) en = EntityStatus.DEFAULT_INSTANCE;
            PowerEntityType type = PowerEntityType.fromValue(en.entityType);
            if (type == null) type = PowerEntityType.PWR_ENT_UNDEFINED;
            String name = en.name;
            EnergyMeasurement m = reading.measurement;
            if (m == null) m = EnergyMeasurement.DEFAULT_INSTANCE;
            // Bit 1 of bitField0 marks the measurement value as set; without it the row stores
            // Integer.MIN_VALUE as "no value".
            Integer milliamps = ((1 & m.bitField0) != 0) ? reading.measurement.value : Integer.MIN_VALUE;
            Long entTs = en.timestampMillis;
            PowerData state = reading.statusValue;
            if (state == null) state = PowerData.DEFAULT_INSTANCE;
            PowerDataRow tuple = new PowerDataRow(type, name, milliamps, entTs, state);
            parsed.add(tuple);
            // Bit 4 of fieldBits marks the measurement as present; entries without it produce only
            // a PowerDataRow.
            if ((reading.fieldBits & 4) == 0) continue;
            EnergyMeasurement cd = reading.measurement;
            if (cd == null) cd = EnergyMeasurement.DEFAULT_INSTANCE;
            // A resource holder is recorded when either of the measurement's first two presence
            // bits is set, reusing the row's entity type, name, timestamp and holder id with the
            // measurement's name.
            if ((cd.bitField0 & 1) != 0 || (cd.bitField0 & 2) != 0) {
                String cdName = cd.name;
                resourceHolders.add(new ResourceHolderEntity(
                        tuple.entityType,
                        tuple.entityName,
                        tuple.timestamp,
                        tuple.resourceHolderId,
                        cdName));
            }
        }
        {
            {
                // Power rows are written first, then resource holders, each in its own blocking
                // transaction, so a failure in the second leaves the first committed. Empty lists
                // are still dispatched.
                DataSource rs = settings;
                RequestHeaders dao = rs.powerDataDao();
                {
                    Object dbO = dao.requestBuilder;
                    QueryDispatcher insertAction = new QueryDispatcher(dao, parsed, 16, null);
                    DBUtil.runBlockingTransaction((RoomDatabase) dbO, false, true, insertAction);
                }
                ContextualEventReporter edao = rs.resourceHolderDao();
                {
                    Object dbO = edao.eventQueue;
                    DatabaseOperation insertOperation = new DatabaseOperation(edao, resourceHolders, 1);
                    DBUtil.runBlockingTransaction((RoomDatabase) dbO, false, true, insertOperation);
                }
            }
        }
    }
}
