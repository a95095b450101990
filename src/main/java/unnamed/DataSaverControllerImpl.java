/*
 * Builds data-saver network denylist requests and sends them, using a shared instance that
 * getInstance creates lazily. updateDenylist collects package names from bucket data when the
 * battery is at or below a configured threshold. It wraps them in a partial-deny throttle message
 * inside a device-health message and passes that to sendRequest, which looks up the denylist
 * manager from the application's entry point. reset sends a deny-clear request built the same way,
 * then wipes both preference stores. Both public instance methods are synchronized, so calls on
 * one instance run one at a time.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.powerbrain.datasaver.BucketContentProvider;


public final class DataSaverControllerImpl implements DataSaverController {
  public static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/powerbrain/datasaver/DataSaverControllerImpl");

  /**
   * Holds the instance handed out by getInstance, and is read and written only under the class
   * lock.
   */
  private static DataSaverControllerImpl instance = null;

  public DataSaverControllerImpl() {}

  /**
   * Builds a TYPE_DENY_CLEAR request: a ThrottleStateProto with only count set, wrapped as the throttle of
   * a DeviceHealthLeversProto whose level comes from sourceToProto(3). Each bitField0 bit marks its field as
   * present.
   */
  public static DeviceHealthLeversProto buildDenyClearRequest() {
    MessageBuilder denylistBuilder = ThrottleStateProto.DEFAULT_INSTANCE.newBuilder();
    DenylistRequestType requestType = DenylistRequestType.TYPE_DENY_CLEAR;
    // The builder's message is copied before each write unless it is still mutable.
    if (!denylistBuilder.instance.isMutable()) {
      denylistBuilder.copyOnWrite();
    }
    ThrottleStateProto denylistMessage = (ThrottleStateProto) denylistBuilder.instance;
    denylistMessage.level = requestType.getNumber();
    denylistMessage.bitField |= 1;
    ThrottleStateProto denylistInfo = (ThrottleStateProto) denylistBuilder.build();
    MessageBuilder statusBuilder = DeviceHealthLeversProto.DEFAULT_INSTANCE.newBuilder();
    if (!statusBuilder.instance.isMutable()) {
      statusBuilder.copyOnWrite();
    }
    DeviceHealthLeversProto statusMessage = (DeviceHealthLeversProto) statusBuilder.instance;
    statusMessage.level = DeviceHealthSource.sourceToProto(3);
    // Bit 1 of version marks level as set, and bit 4, set once throttle is assigned, marks
    // throttle as set.
    statusMessage.version |= 1;
    if (!statusBuilder.instance.isMutable()) {
      statusBuilder.copyOnWrite();
    }
    // instance is read again because copyOnWrite may have replaced it with a new copy.
    statusMessage = (DeviceHealthLeversProto) statusBuilder.instance;
    statusMessage.throttle = denylistInfo;
    statusMessage.version |= 4;
    return (DeviceHealthLeversProto) statusBuilder.build();
  }

  public static DataSaverController getInstance() {
    // The class lock makes the null check and the creation one step, so concurrent first calls
    // create and log only one instance.
    synchronized (DataSaverControllerImpl.class) {
      if (instance == null) {
        instance = new DataSaverControllerImpl(0);
        ((LoggingApi) logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/powerbrain/datasaver/DataSaverControllerImpl", "getInstance", 47,
                    "DataSaverControllerImpl.java")).log(
                "create DataSaverControllerImpl instance");
      }
    }

    return instance;
  }

  /**
   * Clears the data-saver preference file and the bucket provider's stored preferences; apply
   * writes to disk asynchronously, so the file may hold old values briefly.
   */
  public static void clearAllSharedPreferences(Context context) {
    ((LoggingApi) logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/powerbrain/datasaver/DataSaverControllerImpl", "clearAllSharedPreferences", 195,
                "DataSaverControllerImpl.java")).log("clearAllSharedPreferences()");
    DataSaverPreferences.getPreferences(context).edit().clear().apply();
    BucketContentProvider.clearSharedPreferences(context);
  }

  @Override
  public synchronized void reset(Context context) {
    // The deny-clear request goes out first; if sendRequest throws, the preferences are left
    // untouched.
    sendRequest(context, buildDenyClearRequest());
    clearAllSharedPreferences(context);
  }

  @Override
  public synchronized void updateDenylist(Context context) {
    // Stays empty when the battery check below skips collection, and the empty partial denylist is
    // still sent.
    java.util.List<String> denylistPackageNames = new java.util.ArrayList<>();

    int batteryLevel = BatteryUtils.getBatteryPercent(context);
    // Collection runs only at or below the threshold: with a threshold of 30, a battery at 50
    // percent skips it and one at 30 percent collects.
    if (batteryLevel > DataSaver.INSTANCE.getConfig().getDenylistBatteryLevelThreshold()) {
      ((LoggingApi) logger.atWarning().withInjectedLogSite(
                      "com/google/android/apps/turbo/powerbrain/datasaver/DataSaverControllerImpl",
                      "getDenylistPackageNames",
                      155,
                      "DataSaverControllerImpl.java"))
          .log("getDenylistPackageNames() ignore batteryLevel=%d", batteryLevel);
    } else {
      ProtoList excluded = null;
      // A null allowlist leaves excluded null, which DenylistCollector treats as excluding
      // nothing.
      if (DataSaver.getDenylistPackageAllowlist() != null) {
        excluded = DataSaver.getDenylistPackageAllowlist().values;
      }

      // Each bucket-data entry goes to the collector, which appends qualifying package names to
      // denylistPackageNames.
      BucketContentProvider.getBucketData(context).forEach(new DenylistCollector(excluded, denylistPackageNames));
    }
    ((LoggingApi) logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/powerbrain/datasaver/DataSaverControllerImpl",
                "updateDenylist", 94, "DataSaverControllerImpl.java"))
        .log("denylistPackageNames: %s", denylistPackageNames);
    MessageBuilder denylistBuilder = ThrottleStateProto.DEFAULT_INSTANCE.newBuilder();
    DenylistRequestType requestType = DenylistRequestType.TYPE_DENY_PARTIAL;
    if (!denylistBuilder.instance.isMutable()) {
      denylistBuilder.copyOnWrite();
    }
    ThrottleStateProto denylistMessage = (ThrottleStateProto) denylistBuilder.instance;
    denylistMessage.level = requestType.getNumber();
    denylistMessage.bitField |= 1;
    // The package names become the message's repeated history entries.
    denylistMessage.addAllHistory(denylistPackageNames);
    ThrottleStateProto denylistInfo = (ThrottleStateProto) denylistBuilder.build();
    MessageBuilder statusBuilder = DeviceHealthLeversProto.DEFAULT_INSTANCE.newBuilder();
    if (!statusBuilder.instance.isMutable()) {
      statusBuilder.copyOnWrite();
    }
    DeviceHealthLeversProto batteryStatus = (DeviceHealthLeversProto) statusBuilder.instance;
    batteryStatus.level = DeviceHealthSource.sourceToProto(3);
    batteryStatus.version |= 1;
    if (!statusBuilder.instance.isMutable()) {
      statusBuilder.copyOnWrite();
    }
    batteryStatus = (DeviceHealthLeversProto) statusBuilder.instance;
    batteryStatus.throttle = denylistInfo;
    batteryStatus.version |= 4;
    sendRequest(context, (DeviceHealthLeversProto) statusBuilder.build());
  }

  /**
   * Resolves the DataSaverComponent entry point from the application context and forwards the
   * request to its denylist manager; no result is returned.
   */
  public final void sendRequest(Context context, DeviceHealthLeversProto denyListRequest) {
    ((DataSaverComponent) Components.getEntryPoint(context.getApplicationContext(), DataSaverComponent.class))
        .getDataSaverReceiver()
        .applyNetworkDenylist(denyListRequest);
  }

  public DataSaverControllerImpl(int ignored) {}
}
