/*
 * Static helpers that share no state and can be called in any order. One builds a logger for the
 * "ZEBEDEE" log source. One reads a raw resource into a direct, native-ordered ByteBuffer,
 * transforming each byte as it is read. One fills a ProcessStats message with CPU time, charging
 * state, thread count and an optional tag.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class DeviceInfoProvider {
  public static ClearcutLogger createClearcutLogger(Context context) {
    ClearcutLogger clearcutLogger = new ClearcutLogger(context, "ZEBEDEE", null);
    clearcutLogger.qosTier = 3;
    return clearcutLogger;
  }

  /**
   * Reads the resource in 1024-byte chunks, so available() only sizes the initial output buffer.
   * Any IOException from reading or closing is rethrown as an IllegalArgumentException that keeps
   * the cause.
   */
  public static ByteBuffer loadModel(Resources resources, int modelResourceId) {
    byte[] decodedBytes;
    try {
      InputStream inputStream = resources.openRawResource(modelResourceId);
      try {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(inputStream.available());
        try {

          byte[] buffer = new byte[1024];
          while (true) {
            int bytesRead = inputStream.read(buffer, 0, buffer.length);
            if (bytesRead != -1) {
              // The model resource is stored XOR-ed with a fixed byte.
              for (int i = 0; i < bytesRead; i++) {
                buffer[i] = (byte) (buffer[i] ^ 26);
              }
              outputStream.write(buffer, 0, bytesRead);
            } else {
              outputStream.flush();
              break;
            }
          }
        } catch (IOException e) {
          throw new IllegalArgumentException("Couldn't load the model!", e);
        }
        decodedBytes = outputStream.toByteArray();
      } catch (Throwable th) {
        if (inputStream != null) {
          try {
            inputStream.close();
          } catch (Throwable th2) {
            th.addSuppressed(th2);
          }
        }
        throw th;
      }
      if (inputStream != null) {
        inputStream.close();
      }
    } catch (IOException e) {
      throw new IllegalArgumentException("Couldn't load the model!", e);
    }
    // put leaves the position at the end of the data. rewind sets it back to 0; without it, a
    // reader would see zero remaining bytes.
    ByteBuffer allocateDirect = ByteBuffer.allocateDirect(decodedBytes.length);
    allocateDirect.order(ByteOrder.nativeOrder());
    allocateDirect.put(decodedBytes);
    allocateDirect.rewind();
    return allocateDirect;
  }

  /**
   * Each field is written the same way: if the builder was already built, copyOnWrite gives it a
   * fresh message before the change. Bits 1, 2, 4 and 8 of bitField go with elapsedCpuTime,
   * charging, threadCount and tag. Bit 8 is set only for a non-null tag.
   */
  public static ProcessStats getProcessInfo(String tag, Context context) {
    MessageBuilder builder = ProcessStats.DEFAULT_INSTANCE.newBuilder();
    long elapsedCpuTimeMs = android.os.Process.getElapsedCpuTime();
    if (builder.built) {
      builder.copyOnWrite();
      builder.built = false;
    }
    ProcessStats proto = (ProcessStats) builder.message;
    proto.bitField |= 1;
    proto.elapsedCpuTime = elapsedCpuTimeMs;

    boolean charging = BatteryUtils.isCharging(context);
    if (builder.built) {
      builder.copyOnWrite();
      builder.built = false;
    }
    proto = (ProcessStats) builder.message;
    proto.bitField |= 2;
    proto.charging = charging;

    int threadCount = Thread.activeCount();
    if (builder.built) {
      builder.copyOnWrite();
      builder.built = false;
    }
    proto = (ProcessStats) builder.message;
    // bitField is read once here and reused at the tag step, so bit 8 is OR-ed onto a value that
    // already holds bits 1, 2 and 4.
    int bitField = proto.bitField | 4;
    proto.bitField = bitField;
    proto.threadCount = threadCount;

    if (tag != null) {
      tag.getClass();
      proto.bitField = bitField | 8;
      proto.tag = tag;
    }
    return (ProcessStats) builder.build();
  }
}
