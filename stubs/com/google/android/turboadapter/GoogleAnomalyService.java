// Stand-in for the battery adapter app's GoogleAnomalyService (package com.google.android.turboadapter, another
// app on the device): the binder of its IGoogleAnomalyService interface, which the power anomaly service asks
// for power data and through which it triggers reactions. It answers from what the host sets on it; tests hand
// it out with ShadowApplication.setComponentNameAndServiceForBindService.
package com.google.android.turboadapter;

import android.os.Binder;
import android.os.Parcel;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GoogleAnomalyService extends Binder {
  public static final String DESCRIPTOR = "com.google.android.turboadapter.IGoogleAnomalyService";

  /**
   * Serialized DeviceStatusUpdate messages by data type. Transaction 1 replies the requested types' messages
   * one after another, which protobuf reads as one message holding all their entries.
   */
  public final Map<Integer, byte[]> powerData = new ConcurrentHashMap<>();
  /** The reactions the device can run; transaction 2 replies whether it ran the named one. */
  public final Set<String> supportedReactions = ConcurrentHashMap.newKeySet();
  /** The reactions run, as "name:metadata", in order. */
  public final List<String> triggeredReactions = new CopyOnWriteArrayList<>();

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
    if (code != 1 && code != 2) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(DESCRIPTOR);
    reply.writeNoException();
    if (code == 1) { // collectPowerData(int[] types) -> DeviceStatusUpdate bytes
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      int[] types = data.createIntArray();
      for (int type : types == null ? new int[0] : types) {
        byte[] message = powerData.get(type);
        if (message != null) {
          out.write(message, 0, message.length);
        }
      }
      reply.writeByteArray(out.toByteArray());
      return true;
    }
    // triggerReaction(String name, String metadata) -> whether it ran
    String name = data.readString();
    String metadata = data.readString();
    boolean supported = name != null && supportedReactions.contains(name);
    if (supported) {
      triggeredReactions.add(name + ":" + metadata);
    }
    reply.writeInt(supported ? 1 : 0);
    return true;
  }
}
