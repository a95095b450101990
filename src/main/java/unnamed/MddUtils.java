/*
 * Static helpers for storing and reading protocol-buffer messages, naming files and preferences,
 * bridging tasks to futures, and scaling small numeric features. Messages go into
 * SharedPreferences as Base64 strings through putProto or writeProto and come back through
 * readProto, which relies on parseProtoString decoding with the same flags. Binary streams of
 * size-prefixed, CRC-checked records are decoded by deserializeMessages. Preference, garbage-file
 * and .pb names all optionally gain a suffix, through appendOptionalSuffix or the same test
 * inline. The only mutable shared state is two lazily filled caches, for the UID check and the
 * process name, plus three public static fields.
 */
package unnamed;

import android.accounts.Account;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;

import dagger.internal.Provider;
import java.time.Instant;

import java.io.File;
import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.zip.CRC32;

public class MddUtils {

  public static String sharedName;

  public static Boolean sharedEnabled;

  public static boolean sharedFlag;

  private static String processName;

  /**
   * Null until isApplicationUid first runs; after that it holds the result for the rest of the
   * process.
   */
  private static Boolean cachedIsApplicationUid;

  private MddUtils() {}

  // Encodes the message as unpadded, unwrapped Base64.
  public static String toBase64(ProtoLite proto) {
    return Base64.encodeToString(proto.toByteArray(), Base64.NO_PADDING | Base64.NO_WRAP);
  }

  public static void putProto(SharedPreferences.Editor editor, String key, ProtoLite value) {
    editor.putString(key, toBase64(value));
  }

  /** Removes a key from shared preferences. Returns true iff the operation succeeded. */
  public static boolean removeKey(SharedPreferences preferences, String key) {
    // Uses commit rather than apply, so the caller blocks until the write is done and learns
    // whether it succeeded.
    return preferences.edit().remove(key).commit();
  }

  /** Writes a proto to shared preferences. Returns true iff the operation succeeded. */
  public static boolean writeProto(SharedPreferences preferences, String key, ProtoLite value) {
    SharedPreferences.Editor editor = preferences.edit();
    putProto(editor, key, value);
    return editor.commit();
  }

  @SuppressWarnings("unchecked")
  public static <T extends ProtoLite> List<T> deserializeMessages(
      ByteBuffer byteBuffer, Class<T> expectedClass, ProtoParser parser) {
    // Captured once so every error message below can name the type the caller expected.
    String expectedClassName = expectedClass.toString();
    // Each record is a 4-byte size in the buffer's byte order, then size message bytes, then an
    // 8-byte CRC32 of those bytes. The loop runs until position reaches limit, so input must start
    // on a record boundary.
    int end = byteBuffer.limit();
    // Only a capacity hint: it guesses one message per roughly thousand bytes, so a 2500-byte
    // buffer starts with room for 3.
    List<T> protos = new ArrayList<>(byteBuffer.limit() / 1000 + 1);
    while (byteBuffer.position() < end) {
      int size;

      try {
        size = byteBuffer.getInt();
      } catch (BufferUnderflowException e) {
        Log.e(
            "ProtoLiteUtil",
            String.format(
                "Buffer underflow. May have given the wrong message type: %s", expectedClassName),
            e);
        // A header that cannot be read means the whole buffer is suspect, so null is returned
        // instead of the messages decoded so far.
        return null;
      }

      if (size < 0) {
        Log.e(
            "ProtoLiteUtil",
            String.format(
                "Invalid message size: %d. May have given the wrong message type: %s",
                size, expectedClassName));
        return null;
      }
      // Example: with size 10 read at offset 0, position is now 4, so the record needs bytes up to
      // 4 + 10 + 8 = 22; a limit below 22 stops decoding but keeps the earlier messages.
      if (end < byteBuffer.position() + size + 8) {
        Log.e(
            "ProtoLiteUtil", String.format("Invalid message size: %d (buffer end is %d)", size, end));
        return protos;
      }
      // Persisted checksum for this message.
      long persistedChecksum = byteBuffer.getLong(byteBuffer.position() + size);
      // Compute the checksum from the bytes in buffer rather than creating a new byte[size].
      CRC32 computedChecksum = new CRC32();
      // Reads straight from the backing array, so the buffer must be array-backed; arrayOffset is
      // added because a sliced buffer's position is relative to its own start.
      computedChecksum.update(
          byteBuffer.array(), byteBuffer.arrayOffset() + byteBuffer.position(), size);
      if (computedChecksum.getValue() != persistedChecksum) {
        Log.e(
            "ProtoLiteUtil",
            String.format(
                "Corrupt protobuf data, expected CRC: %d computed CRC: %d",
                persistedChecksum, computedChecksum.getValue()));
        // A checksum mismatch keeps the messages decoded before it, like truncation does, whereas
        // a parse failure below discards everything.
        return protos;
      }
      Object proto;
      try {
        proto =
            parser.parseFromRange(
                byteBuffer.array(),
                byteBuffer.arrayOffset() + byteBuffer.position(),
                size,
                ParseRegistry.EMPTY);
      } catch (InvalidProtocolBufferException e) {
        Log.e("ProtoLiteUtil", "Cannot deserialize message of type ".concat(expectedClass.toString()), e);
        proto = null;
      }
      if (proto == null) {
        return null;
      }
      protos.add((T) proto);
      // Skips the message and its checksum. For the example above this moves position from 4 to
      // 22, the next record's size field.
      byteBuffer.position(byteBuffer.position() + size + 8);
    }
    return protos;
  }

  /**
   * A null or empty suffix gives the plain base name; a present suffix is appended with no
   * separator.
   */
  public static File getGarbageFile(Context context, OptionalValue maybeSuffix) {
    String fileName =
        maybeSuffix != null && maybeSuffix.isPresent()
            ? "gms_icing_mdd_garbage_file".concat((String) maybeSuffix.get())
            : "gms_icing_mdd_garbage_file";

    return new File(context.getFilesDir(), fileName);
  }

  public static boolean isGmsCore(Context context) {
    return "com.google.android.gms".equals(context.getPackageName());
  }

  // Packs three flags and three 6-bit offsets above bit 43 of the given value.
  public static long packState(
      boolean high, boolean middle, boolean low, int first, int second, int third, long base) {
    long highBit = high ? 1L : 0L;
    long twoBits = (middle ? 1L : 0L) | (highBit + highBit);
    // Builds a 21-bit group and shifts it to bits 43 to 63: the three flags take bits 63, 62 and
    // 61 in high, middle, low order, and first, second and third fill 6-bit fields at bits 55, 49
    // and 43. Each field stores its argument plus 21, so only arguments from -21 to 42 stay inside
    // their 6 bits. Base should use only bits below 43, or the OR merges it into the packed
    // fields. Example: all flags false and all offsets 0 give 21 in each field.
    return ((((twoBits + twoBits | (low ? 1L : 0L)) << 6 | first + 21) << 6 | second + 21) << 6
            | third + 21)
        << 43
        | base;
  }

  public static ListeningExecutor getOptionalOrDefault(
      Provider defaultSupplier, OptionalValue optional) {
    // Unlike appendOptionalSuffix, this dereferences optional directly, so callers must pass a
    // non-null OptionalValue.
    if (optional.isPresent()) {
      return (ListeningExecutor) optional.get();
    }
    return (ListeningExecutor) defaultSupplier.get();
  }

  public static Instant nowInstant() {
    return Instant.now();
  }

  public static PendingTask forException(Exception e) {
    TaskImpl task = new TaskImpl();
    task.setException(e);
    return task;
  }

  public static PendingTask forResult(Object result) {
    TaskImpl task = new TaskImpl();
    task.setResult(result);
    return task;
  }

  public static Object getResult(PendingTask task) throws ExecutionException {
    // Cancellation is checked before the general failure so that a cancelled task raises
    // CancellationException and not an ExecutionException.
    if (!task.isSuccessful()) {
      if (((TaskImpl) task).canceled) {
        throw new CancellationException("Task is already canceled");
      }
      throw new ExecutionException(task.getException());
    }
    return task.getResult();
  }

  public static void addListeners(PendingTask task, TaskWaiter waiter) {
    // The same waiter is registered for success, failure and cancellation, so it hears whichever
    // outcome the task ends with.
    Executor executor = TaskExecutors.IMMEDIATE;
    task.addOnSuccessListener(executor, waiter);
    task.addOnFailureListener(executor, waiter);
    task.addOnCanceledListener(executor, waiter);
  }

  public static String accountKey(Account account) {
    return account.type + ":" + account.name;
  }

  public static String networkStateName(int n) {
    switch (n) {
      case 1:
        return "NETWORK_STATE_CONNECTED";
      case 2:
        return "NETWORK_STATE_UNMETERED";
      case 3:
        return "NETWORK_STATE_ANY";
      default:
        // Unknown codes yield the four-character string "null", not a null reference.
        return "null";
    }
  }

  public static ConstraintsProto buildDefaultConstraints() {
    MessageBuilder builder = ConstraintsProto.DEFAULT_INSTANCE.createBuilder();
    ConstraintsProto proto;
    // copyOnWrite runs before each field write so the builder's instance can be mutated. Each
    // presence bit (1, 2, 4) is set alongside its field, so allowMetered is recorded as explicitly
    // false rather than left unset.
    builder.copyOnWrite();
    proto = (ConstraintsProto) builder.instance;
    proto.bitField |= 1;
    proto.requiresCharging = true;
    builder.copyOnWrite();
    proto = (ConstraintsProto) builder.instance;
    proto.bitField |= 2;
    proto.requiresDeviceIdle = true;
    builder.copyOnWrite();
    proto = (ConstraintsProto) builder.instance;
    proto.bitField |= 4;
    proto.allowMetered = false;
    return (ConstraintsProto) builder.build();
  }

  public static ListenableFuture wrapTask(PendingTask task) {
    TaskFuture taskFuture = new TaskFuture(task);
    // The listener is given the future and registered on the direct executor before the future is
    // returned to the caller.
    task.addOnCompleteListener(
        DirectExecutor.INSTANCE,
        new TaskCompletionListener(
            taskFuture));
    return taskFuture;
  }

  public static SharedPreferences getPrefs(Context context, String name, OptionalValue keySuffix) {
    // Mode 0 is Context.MODE_PRIVATE.
    return context.getSharedPreferences(appendOptionalSuffix(name, keySuffix), 0);
  }

  public static ProtoLite parseProtoString(String encoded, ProtoParser parser) throws InvalidProtocolBufferException {
    byte[] bytes;
    try {
      // The flags must match those used by toBase64. Malformed Base64 surfaces as a
      // InvalidProtocolBufferException.
      bytes = Base64.decode(encoded, Base64.NO_PADDING | Base64.NO_WRAP);
    } catch (IllegalArgumentException e) {
      // Wrapping the decode error lets readProto treat bad Base64 and bad message bytes through
      // one catch.
      throw new InvalidProtocolBufferException("Unable to decode to byte array", new IOException(e));
    }
    return (ProtoLite) parser.parseFrom(bytes, ParseRegistry.EMPTY);
  }

  public static ProtoLite readProto(SharedPreferences preferences, String key, ProtoParser parser) {
    // Returns null both when the key is missing and when its value cannot be decoded or parsed, so
    // callers cannot tell the two apart.
    String string = preferences.getString(key, null);
    if (string == null) {
      return null;
    }
    try {
      return parseProtoString(string, parser);
    } catch (InvalidProtocolBufferException e) {
      return null;
    }
  }

  public static String appendOptionalSuffix(String name, OptionalValue keySuffix) {
    return keySuffix != null && keySuffix.isPresent() ? name.concat((String) keySuffix.get()) : name;
  }

  public static boolean isNotAfterNow(long timestampMs) {
    // Inclusive: a timestamp equal to the current millisecond counts as not after now.
    return timestampMs <= currentTimeMillis();
  }

  public static String buildPbFileName(String groupName, OptionalValue keySuffix) {
    return appendOptionalSuffix(groupName, keySuffix).concat(".pb");
  }

  public static String getVisibilityDirectory(int visibility) {
    // Values are 1-based: 1 gives "public", 2 gives "private", and anything else, including 0 or
    // negatives, gives "public_3p".
    int visibility2 = visibility - 1;
    if (visibility2 == 0) {
      return "public";
    }
    if (visibility2 != 1) {
      return "public_3p";
    }
    return "private";
  }

  public static Uri stripSuffix(Uri trainingFileUri) {
    String uriStr = trainingFileUri.toString();
    String shardedUriStr = uriStr.substring(0, uriStr.lastIndexOf("_"));
    return Uri.parse(shardedUriStr);
  }

  public static String joinWithUnderscore(String first, String second) {
    return first + "_" + second;
  }

  public static boolean isMigratedToNewFileKey(Context context) {
    return context.getSharedPreferences("gms_icing_mdd_migrations", Context.MODE_PRIVATE)
        .getBoolean("migrated_to_new_file_key", false);
  }

  public static String groupStateName(int state) {
    // 1 maps to PENDING_GROUP and 2 to IN_PROGRESS_FUTURE; every other value falls through to
    // DOWNLOADED_GROUP.
    if (state != 1) {
      if (state != 2) {
        return "DOWNLOADED_GROUP";
      }
      return "IN_PROGRESS_FUTURE";
    }
    return "PENDING_GROUP";
  }

  public static Object toTrue(Object result) {
    // The cast only succeeds for null, so any non-null result throws ClassCastException before
    // true is returned.
    Void unused = (Void) result;
    return true;
  }

  public static long currentTimeMillis() {
    return Instant.now().toEpochMilli();
  }

  public static void startForegroundServiceWithKey(
      Context context, Class serviceClass, String key) {
    Intent intent = new Intent(context, serviceClass);
    intent.putExtra("key", key);
    context.startForegroundService(intent);
  }

  public static void stopForegroundServiceWithKey(
      Context context, Class serviceClass, String key) {
    Intent intent = new Intent(context, serviceClass);
    // Stopping goes through the same startForegroundService call as starting; only the
    // stop-service extra tells the two intents apart.
    intent.putExtra("stop-service", true);
    intent.putExtra("key", key);
    context.startForegroundService(intent);
  }

  public static File getDeviceProtectedParentDir(Context context) {
    final File deviceProtectedStorage =
        getFilesDirOrRetry(context.createDeviceProtectedStorageContext());
    // Returns the directory that contains the device-protected files directory, not the files
    // directory itself.
    return deviceProtectedStorage.getParentFile();
  }

  public static File getFilesDirOrRetry(Context context) {
    File filesDir = context.getFilesDir();
    if (filesDir == null) {
      // A null files directory gets one retry after 100 ms; a second null becomes an
      // IllegalStateException instead of a null return.
      SystemClock.sleep(100L);
      filesDir = context.getFilesDir();
      if (filesDir == null) {
        throw new IllegalStateException("getFilesDir returned null twice.");
      }
    }
    return filesDir;
  }

  public static void checkArgument(boolean z) {
    if (!z) {
      throw new IllegalArgumentException();
    }
  }

  public static void checkArgumentWithMessage(boolean z, Object obj) {
    if (!z) {
      // The message must be a String or null, or the cast throws ClassCastException instead of the
      // intended exception.
      throw new IllegalArgumentException((String) obj);
    }
  }

  public static void checkStateWithMessage(boolean z, Object obj) {
    if (!z) {
      throw new IllegalStateException((String) obj);
    }
  }

  public static void checkNotNull(Object obj) {
    // getClass is used only for its NullPointerException on a null argument.
    obj.getClass();
  }

  public static <T> List<List<T>> partition(List<T> list, int partitionSize) {
    checkArgument(partitionSize > 0);
    int listSize = list.size();
    // Rounds up: 5 elements with partitionSize 2 give 5 / 2 = 2 plus one for the remainder, so 3
    // partitions: [0,2), [2,4) and [4,5).
    int partitionCount = listSize / partitionSize;
    if (listSize % partitionSize != 0) {
      partitionCount++;
    }

    List<List<T>> partitions = new ArrayList<>(partitionCount);
    for (int from = 0; from < listSize; from += partitionSize) {
      int to = Math.min(from + partitionSize, listSize);
      // subList returns views backed by the input list, so later structural changes to that list
      // affect the partitions.
      partitions.add(list.subList(from, to));
    }
    return partitions;
  }

  public static long sumInts(int[] values) {
    long sum = 0;
    if (values.length != 0) {
      for (int value : values) {
        // Accumulating in a long keeps sums past Integer.MAX_VALUE from wrapping.
        sum = sum + value;
      }
    }
    return sum;
  }

  public static boolean isNearZero(double value) {
    return Math.abs(value) < 1e-07;
  }

  public static float clampOffset(float value, float center, float spread) {
    float max = Math.max(0.0F, spread);
    // The bounds are min(center / (1.5 * spread + 1), center - 4.5) and max((spread + 1) * center,
    // center + 3), and the clamped value is returned relative to center. Example: value 10, center
    // 2, spread 1 gives bounds -2.5 and 5, so 10 clamps to 5 and the result is 3. A negative
    // spread is treated as 0.
    return clamp(
            value,
            Math.min(1.0F / (max * 1.5F + 1.0F) * center, -4.5F + center),
            Math.max((max + 1.0F) * center, 3.0F + center))
        - center;
  }

  public static float lowerBound(float value) {
    float max = Math.max(0.0F, value);
    // Example: reference 300 gives min(200, 200) = 200. Reference 50 gives min(33.3, 0) = 0, so
    // the bound never goes below zero.
    return Math.min(max / 1.5F, Math.max(0.0F, max + -100.0F));
  }

  public static float upperBound(float value) {
    float max = Math.max(0.0F, value);
    // Example: 300 gives max(450, 400) = 450; for small inputs the +100 term wins, so 0 gives 100.
    return Math.max(1.5F * max, max + 100.0F);
  }

  public static boolean isOutOfRange(float value, float reference) {
    // Widens the bounds by 5 on each side: reference 300 accepts 195 through 455, and reference 0
    // accepts -5 through 105.
    float low = lowerBound(reference) + -5.0F;
    float high = upperBound(reference) + 5.0F;
    return value < low || value > high;
  }

  public static float clamp(float value, float min, float max) {
    return Math.max(min, Math.min(max, value));
  }

  public static float exp(float value) {
    return (float) Math.exp(value);
  }

  public static float safeLog(float value) {
    // Inputs are floored at 0.01, so zero or negative values yield log(0.01) instead of negative
    // infinity or NaN.
    return (float) Math.log(Math.max(value, 0.01F));
  }

  public static boolean isDebugBuild() {
    return "userdebug".equals(Build.TYPE) || "eng".equals(Build.TYPE);
  }

  // Entries are comma-separated "package" or "package:value" pairs.
  public static boolean matchesPackageList(String packageName, String value, String list) {
    // Splitting with limit -1 keeps empty entries and parts. An entry without a colon matches on
    // package alone, and so does one with two or more colons, because only exactly two parts
    // trigger the value check.
    String[] entries = list.split(",", -1);
    for (String entry : entries) {
      String[] parts = entry.split(":", -1);
      // Example: list "com.a,com.b:5" matches package com.a with any value, and package com.b only
      // with value "5".
      if (packageName.equals(parts[0]) && (parts.length != 2 || value.equals(parts[1]))) {
        return true;
      }
    }
    return false;
  }

  public static AppUsageEvent2 buildSession(MessageBuilder builder) {
    GeneratedMessageLite build = builder.build();
    // getClass throws NullPointerException if build returned null, before the cast.
    build.getClass();
    return (AppUsageEvent2) build;
  }

  public static ImmutableList bytesToLongs(byte[] bytes) {
    if (bytes != null) {
      int length = bytes.length;
      if (length != 0) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        // Each long takes 8 bytes, so length >> 3 is the expected count. A length that is not a
        // multiple of 8 makes the last getLong throw BufferUnderflowException.
        ImmutableListBuilder hashesBuilder = ImmutableList.builderWithExpectedSize(length >> 3);
        while (buffer.hasRemaining()) {
          // ByteBuffer.wrap defaults to big-endian, so the first byte of each group is the most
          // significant.
          hashesBuilder.add(buffer.getLong());
        }
        return hashesBuilder.build();
      }
    }
    int flags = ImmutableList.FLAGS;
    // Null and empty input both give the shared empty list.
    return ImmutableList.EMPTY;
  }

  public static double boolToDouble(boolean x) {
    return x ? 1 : 0;
  }

  public static int mapNetworkFlag(int flag) {
    // Only single flag values are mapped; combined bits such as 3 fall to 0.
    switch (flag) {
      case 1:
        return 1;
      case 2:
        return 3;
      case 4:
        return 4;
      case 8:
        return 2;
      default:
        return 0;
    }
  }

  public static int mapRingerMode(int androidMode) {
    switch (androidMode) {
      case 0:
        return 0;
      case 1:
        return 1;
      default:
        // Every mode other than 0 and 1 collapses to 2.
        return 2;
    }
  }

  public static float[] oneHot(int idx, int length) {
    float[] oneHot = new float[length];
    // An out-of-range index leaves all zeros rather than throwing; a negative length still throws
    // NegativeArraySizeException when the array is created.
    if (idx >= 0 && idx < length) {
      oneHot[idx] = 1;
    }
    return oneHot;
  }

  static float[] listToFloatArray(List list) {
    float[] array = new float[list.size()];
    for (int i = 0; i < array.length; i++) {
      // Each element is unboxed, so a null entry throws NullPointerException and a non-Float entry
      // throws ClassCastException.
      array[i] = (Float) list.get(i);
    }
    return array;
  }

  static float[] boolToFloatArray(boolean b) {
    return new float[] {b ? 1f : 0f};
  }

  public static SharedPreferences getBucketPrefs(Context context) {
    SharedPreferences sharedPreferences =
        context.getSharedPreferences("app_standby_bucket_map_prefs", Context.MODE_PRIVATE);
    // getClass is used only as a null check on the returned preferences.
    sharedPreferences.getClass();
    return sharedPreferences;
  }

  public static boolean isApplicationUid() {
    Boolean cached = MddUtils.cachedIsApplicationUid;
    if (cached == null) {
      // Two threads calling this for the first time may both compute and store the value; after
      // that the cached Boolean is returned.
      cached = android.os.Process.isApplicationUid(android.os.Process.myUid());
      MddUtils.cachedIsApplicationUid = cached;
    }
    return cached;
  }

  public static String getProcessNameCached() {
    if (processName != null) {
      return processName;
    }

    // Fetched on the first call and reused afterwards.
    processName = Application.getProcessName();
    return processName;
  }

  public static void setMode(int mode, MessageBuilder builder) {
    builder.copyOnWrite();
    EligibilityRequestProto proto = (EligibilityRequestProto) builder.instance;
    // Stored shifted down by 2, so mode 3 is written as status 1.
    proto.status = mode - 2;
  }

  /** Stores the value if the slot is empty; returns false once another value is present. */
  public static boolean setArrayElementOnce(
      AtomicReferenceArray<Object> table, int idx, Object obj) {
    while (true) {
      // The loop repeats only when the swap fails but the slot reads null again, meaning another
      // thread cleared it in between; otherwise the first value stored wins.
      if (table.compareAndSet(idx, null, obj)) {
        return true;
      }
      if (table.get(idx) != null) {
        return false;
      }
    }
  }

  public MddUtils(byte[] unusedFirst, byte[] unusedSecond) {}

  public MddUtils(int unused) {}

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // Generic erasure makes this cast unchecked, so a checked Throwable escapes without being
    // declared; the RuntimeException return type only lets callers write a throw statement.
    throw (T) thrown;
  }
}
