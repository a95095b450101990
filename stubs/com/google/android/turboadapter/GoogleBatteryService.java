// Stand-in for the battery adapter app's GoogleBatteryService (package com.google.android.turboadapter, another
// app on the device, in front of the battery HAL): the binder of its IGoogleBatteryService interface. It answers
// from what the host sets on it and from what the app sends; tests hand it out with
// ShadowApplication.setComponentNameAndServiceForBindService.
package com.google.android.turboadapter;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.android.internal.os.IResultReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GoogleBatteryService extends Binder {
  public static final String DESCRIPTOR = "com.google.android.turboadapter.IGoogleBatteryService";

  /** The version the service reports (transaction 4); null when it reports none. */
  public volatile String version;
  /** Whether adaptive charging is on (transaction 3). */
  public volatile boolean adaptiveChargingEnabled;
  /** The charging stage and its deadline in seconds that transaction 2 sends to the caller's receiver. */
  public volatile String chargingStage = "Inactive";
  public volatile int stageDeadlineSeconds;
  /** Charging deadlines set through transaction 1, in order. */
  public final List<Integer> deadlines = new CopyOnWriteArrayList<>();
  /** Int properties set through transaction 6, keyed "feature/property". */
  public final Map<String, Integer> properties = new ConcurrentHashMap<>();
  /** String properties set through transaction 7, keyed "profile/parameter". */
  public final Map<String, String> stringProperties = new ConcurrentHashMap<>();
  /** Fuel-gauge relaxation records (space-separated KEY:VALUE fields, TS in epoch seconds) for transaction 9. */
  public final List<String> relaxationRecords = new CopyOnWriteArrayList<>();

  public GoogleBatteryService(String version) {
    this.version = version;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
    if (code < 1 || code > 9) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(DESCRIPTOR);
    reply.writeNoException();
    switch (code) {
      case 1: // setChargingDeadline(int seconds) -> accepted
        deadlines.add(data.readInt());
        reply.writeInt(1);
        return true;
      case 2: { // getChargingStageAndDeadline(ResultReceiver): answers through the binder the parcelled receiver carries
        IResultReceiver receiver = data.readInt() != 0 ? IResultReceiver.Stub.asInterface(data.readStrongBinder()) : null;
        if (receiver != null) {
          Bundle result = new Bundle();
          result.putString("charging_stage", chargingStage);
          result.putInt("deadline_seconds", stageDeadlineSeconds);
          receiver.send(0, result);
        }
        return true;
      }
      case 3: // isAdaptiveChargingEnabled()
        reply.writeInt(adaptiveChargingEnabled ? 1 : 0);
        return true;
      case 4: // getVersion()
        reply.writeString(version);
        return true;
      case 6: { // setProperty(feature, property, int value)
        String key = data.readInt() + "/" + data.readInt();
        properties.put(key, data.readInt());
        return true;
      }
      case 7: { // setStringProperty(profile, parameter, String value)
        String key = data.readInt() + "/" + data.readInt();
        String value = data.readString();
        if (value == null) {
          stringProperties.remove(key);
        } else {
          stringProperties.put(key, value);
        }
        return true;
      }
      case 9: { // getRelaxationData(long sinceEpochMillis): the records taken after that time
        long since = data.readLong();
        List<String> newer = new ArrayList<>();
        for (String record : relaxationRecords) {
          if (timestampSeconds(record) * 1000L > since) {
            newer.add(record);
          }
        }
        reply.writeStringList(newer);
        return true;
      }
      default:
        return false;
    }
  }

  /** The TS field of a relaxation record; a record without one counts as taken at time 0. */
  private static long timestampSeconds(String record) {
    for (String field : record.split(" ")) {
      if (field.startsWith("TS:")) {
        return Long.parseLong(field.substring(3));
      }
    }
    return 0L;
  }
}
