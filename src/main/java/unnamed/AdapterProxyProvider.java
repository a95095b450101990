/*
 * Fetches a DeviceStatusUpdate from a bound remote service and returns it to the caller.
 * collectData turns the enabled data-type flags in PasConfig into an int array and takes the lock
 * of the collector's PasAdapterProxy. It times the phase in that proxy's StatsTracker, makes sure
 * the service is bound and sends the array in binder transaction 1. The reply's byte array is
 * parsed as a DeviceStatusUpdate. A bind failure or a null service ends in SecurityException, and
 * unparseable bytes end in IllegalStateException.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets DeviceStatusUpdate from a bound service through PasAdapterProxy rather than from local broadcasts.
 */
final class AdapterProxyProvider implements DataProvider {
    /**
     * The owning collector; its receiverManager field supplies the proxy, lock, stats tracker and
     * service connection used below.
     */
    final DataCollector collector;

    public AdapterProxyProvider(DataCollector collector) {
        this.collector = collector;
    }

    @Override
    public final DeviceStatusUpdate collectData() throws RemoteException {
        ((LoggingApi) ((LoggingApi) DataCollector.PROVIDER_LOGGER.atInfo().with(LogMetadata.TAG, "PasAdapterProxyProvider")).withInjectedLogSite(
                "com/google/android/apps/turbo/poweranomalyservice/PasDataCollector$PasAdapterProxyProvider",
                "collectData", 217, "PasDataCollector.java")).log("Collecting data...");
        // Type codes go in ascending order and only when their flag is set. With only types 1 and
        // 3 enabled the service gets [1, 3]; with none enabled it still gets an empty array.
        List types = new ArrayList();
        PasConfig config = PowerAnomalyHolder.getPasConfig();
        if (config.dataType0Enabled) types.add(0);
        if (config.dataType1Enabled) types.add(1);
        if (config.dataType2Enabled) types.add(2);
        if (config.dataType3Enabled) types.add(3);
        if (config.dataType4Enabled) types.add(4);
        DataCollector dc = collector;
        int[] typeArray = Ints.toArray(types);
        PasAdapterProxy proxyReceiver = dc.receiverManager;
        // The whole bind, transact and parse sequence runs under the proxy's lock, so concurrent
        // collections on the same proxy run one after another and the timer brackets exactly one
        // collection.
        synchronized (proxyReceiver.lock) {
            StatsTracker statsTracker = proxyReceiver.stats;
            statsTracker.startTimer(PhaseDuration.PROXY_DATA_COLLECTION);
            try {
            // A bind failure counts as an infrastructure error. The collection timer is stopped
            // on every path.
            if (!proxyReceiver.ensureBound()) {
                statsTracker.increment(ErrorCategory.INFRASTRUCTURE);
                throw new SecurityException("collectPowerData: failed to bind service");
            } else {
                BinderProxy binder = proxyReceiver.connection.getService();
                // A bound connection can still return no service object; that case throws
                // SecurityException without adding to the infrastructure error count.
                if (binder != null) {
                    Parcel p = binder.obtainData();
                    p.writeIntArray(typeArray);
                    // Transaction code 1 carries the requested type array; the service's answer
                    // comes back as the reply parcel.
                    Parcel reply = binder.transact(1, p);
                    // The reply holds the DeviceStatusUpdate serialized as a byte array. It is recycled
                    // once the bytes are copied out.
                    byte[] bytes = reply.createByteArray();
                    reply.recycle();
                    ExtensionRegistry r = ExtensionRegistry.a;
                    try {
                    GeneratedMessageLite parsed = GeneratedMessageLite.parsePartialFrom(DeviceStatusUpdate.DEFAULT_INSTANCE, bytes, 0, bytes.length, r);
                    // In protobuf lite this throws InvalidProtocolBufferException when required
                    // fields are missing, so an incomplete message is handled by the same catch as
                    // malformed bytes.
                    GeneratedMessageLite.checkMessageInitialized(parsed);
                    DeviceStatusUpdate data = (DeviceStatusUpdate) parsed;
                    return data;
                    } catch (InvalidProtocolBufferException e) {
                        throw new IllegalStateException("collectPowerData: bad reply", e);
                    }
                } else {
                    throw new SecurityException("collectPowerData: failed to get service");
                }
            }
            } finally {
                statsTracker.stopTimer(PhaseDuration.PROXY_DATA_COLLECTION);
            }
        }
    }
}
