/*
 * Helpers for Mobile Data Download and for app-usage modelling. File keys go to and from
 * pipe-separated strings whose layout depends on the key version stored in the
 * gms_icing_mdd_migrations preferences, so parseFileKey and serializeFileKey must see the same
 * stored version. Other groups of methods build MDD data stores, URIs, downloaders and group
 * managers from injected providers; length-prefixed, CRC-checked proto buffers; executors and
 * thread factories; and app-usage model inputs, training labels and configs with package names
 * removed.
 */
package unnamed;

import android.accounts.Account;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import com.google.android.libraries.smartbattery.appusage.library.InferAppBucketsJob;
import dagger.Lazy;
import dagger.internal.Provider;
import java.time.Instant;
import java.util.stream.Collector;
import java.util.stream.Stream;
import java.io.File;
import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.BiFunction;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import android.util.ArrayMap;

// Unreached part of the R8-merged class MddUtils: members that no reached code calls and that need
// missing library internals, moved here verbatim (in a nested class of the bag's name, so that its
// constructors still parse). This file stays out of the build.
final class MddUtilsRest {
  static final class MddUtils {

  /**
   * Volatile, so a component set on one thread is visible to other threads without locking.
   */
  public static volatile StaticComponent component;

  /**
   * Splits s on '|' and reads the fields by the ordinal of the stored key version. Ordinal 1
   * expects five fields (group, version, file name, type, optional base64 Transform). Ordinal 2
   * expects two (file name, type). Any other ordinal expects four (group, version, file name,
   * type). A wrong field count throws KeyFormatException, and every failure in the try, checked or
   * not, is passed through rethrowUnchecked and thrown.
   */
  public static FileKey parseFileKey(String s, Context context, ErrorReporter errorReporter) {
    try {
      List keySplit = Splitter.on("|").splitToList(s);
      int ordinal = getFileKeyVersion(context, errorReporter).ordinal();
      MessageBuilder builder;
      FileKey key;
      if (ordinal != 1) {
        if (ordinal != 2) {
          if (keySplit.size() != 4) {
            throw new KeyFormatException("Bad-format serializedFileKey = ".concat(String.valueOf(s)));
          }
          builder = FileKey.DEFAULT_INSTANCE.createBuilder();
          String groupName = (String) keySplit.get(0);
          builder.copyOnWrite();
          key = (FileKey) builder.instance;
          groupName.getClass();
          key.bitField |= 1;
          key.groupName = groupName;
          // The version is parsed with Integer.parseInt, so text beyond int range throws
          // NumberFormatException even though the field is a long.
          long version = Integer.parseInt((String) keySplit.get(1));
          builder.copyOnWrite();
          key = (FileKey) builder.instance;
          key.bitField |= 2;
          key.version = version;
          String fileName = (String) keySplit.get(2);
          builder.copyOnWrite();
          key = (FileKey) builder.instance;
          fileName.getClass();
          key.bitField |= 4;
          key.fileName = fileName;
          // The type text goes through enumFromNumber, and that result minus one is stored. A
          // result of 0 reaches throw null below, which raises NullPointerException before the
          // field is set.
          int fileType = MessageBuilder.enumFromNumber(Integer.parseInt((String) keySplit.get(3)));
          builder.copyOnWrite();
          key = (FileKey) builder.instance;
          int fileTypeValue = fileType - 1;
          if (fileType == 0) {
            throw null;
          }
          key.fileType = fileTypeValue;
          key.bitField |= 8;
        } else {
          if (keySplit.size() != 2) {
            throw new KeyFormatException("Bad-format serializedFileKey = s".concat(String.valueOf(s)));
          }
          builder = FileKey.DEFAULT_INSTANCE.createBuilder();
          String fileName = (String) keySplit.get(0);
          builder.copyOnWrite();
          key = (FileKey) builder.instance;
          fileName.getClass();
          key.bitField |= 4;
          key.fileName = fileName;
          int fileType = MessageBuilder.enumFromNumber(Integer.parseInt((String) keySplit.get(1)));
          builder.copyOnWrite();
          key = (FileKey) builder.instance;
          int fileTypeValue = fileType - 1;
          if (fileType == 0) {
            throw null;
          }
          key.fileType = fileTypeValue;
          key.bitField |= 8;
        }
      } else {
        if (keySplit.size() != 5) {
          throw new KeyFormatException("Bad-format serializedFileKey = ".concat(String.valueOf(s)));
        }
        builder = FileKey.DEFAULT_INSTANCE.createBuilder();
        String groupName = (String) keySplit.get(0);
        builder.copyOnWrite();
        key = (FileKey) builder.instance;
        groupName.getClass();
        key.bitField |= 1;
        key.groupName = groupName;
        long version = Integer.parseInt((String) keySplit.get(1));
        builder.copyOnWrite();
        key = (FileKey) builder.instance;
        key.bitField |= 2;
        key.version = version;
        String fileName = (String) keySplit.get(2);
        builder.copyOnWrite();
        key = (FileKey) builder.instance;
        fileName.getClass();
        key.bitField |= 4;
        key.fileName = fileName;
        int fileType = MessageBuilder.enumFromNumber(Integer.parseInt((String) keySplit.get(3)));
        builder.copyOnWrite();
        key = (FileKey) builder.instance;
        int fileTypeValue = fileType - 1;
        if (fileType == 0) {
          throw null;
        }
        key.fileType = fileTypeValue;
        key.bitField |= 8;
        // The fifth field is optional: an empty one leaves bit 0x10 clear, which is what
        // serializeKeyWithTransform writes when a key has no transform.
        if (keySplit.get(4) != null && !((String) keySplit.get(4)).isEmpty()) {
          try {
            String encodedTransform = (String) keySplit.get(4);
            Transform defaultTransform = Transform.DEFAULT_INSTANCE;
            Transform transform =
                (Transform) parseProtoString(encodedTransform, GeneratedMessageLite.parserFor(Transform.class));
            builder.copyOnWrite();
            key = (FileKey) builder.instance;
            transform.getClass();
            key.transform = transform;
            key.bitField |= 0x10;
          } catch (InvalidProtocolBufferException e) {
            // A fifth field that does not decode as a Transform turns into KeyFormatException
            // carrying the whole key text.
            throw new KeyFormatException("Failed to deserialize key:".concat(String.valueOf(s)), e);
          }
        }
      }
      return (FileKey) builder.build();
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Writes the layout that parseFileKey reads for the same stored version: ordinal 0 gives the
   * four-field form, 1 the form with a transform, 2 the two-field legacy form, and any other
   * ordinal throws. For example, group g, version 3 and file f.bin under ordinal 0 give
   * "g|3|f.bin|" followed by the type number.
   */
  public static String serializeFileKey(FileKey fileKey, Context context, ErrorReporter errorReporter) {
    int ordinal = getFileKeyVersion(context, errorReporter).ordinal();
    int fileType = 1;
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal != 2) {
          throw new RuntimeException(null, null);
        }
        return serializeLegacyKey(fileKey);
      }
      return serializeKeyWithTransform(fileKey);
    }
    StringBuilder builder =
        new StringBuilder(fileKey.groupName)
            .append("|")
            .append(fileKey.version)
            .append("|")
            .append(fileKey.fileName)
            .append("|");
    // A type that enumFromNumber maps to 0 is written as if it were 1, so after the decrement the
    // written number is at least 0.
    int number = MessageBuilder.enumFromNumber(fileKey.fileType);
    if (number != 0) {
      fileType = number;
    }
    fileType--;
    return builder.append(fileType).toString();
  }

  /**
   * Keeps only file name and type; a type that maps to 0 or 1 gives "f.bin|0".
   */
  public static String serializeLegacyKey(FileKey fileKey) {
    StringBuilder builder = new StringBuilder(fileKey.fileName).append("|");
    int fileType = MessageBuilder.enumFromNumber(fileKey.fileType);
    if (fileType == 0) {
      fileType = 1;
    }
    fileType--;
    return builder.append(fileType).toString();
  }

  /**
   * Five fields. The last holds the base64 Transform when bit 0x10 is set and is empty otherwise,
   * which leaves a trailing '|' that parseFileKey reads as no transform.
   */
  public static String serializeKeyWithTransform(FileKey fileKey) {
    StringBuilder builder =
        new StringBuilder(fileKey.groupName)
            .append("|")
            .append(fileKey.version)
            .append("|")
            .append(fileKey.fileName)
            .append("|");
    int fileType = MessageBuilder.enumFromNumber(fileKey.fileType);
    if (fileType == 0) {
      fileType = 1;
    }
    fileType--;
    StringBuilder withType = builder.append(fileType).append("|");
    String encodedTransform;
    if ((fileKey.bitField & 0x10) != 0) {
      Transform transform = fileKey.transform;
      encodedTransform = toBase64(transform == null ? Transform.DEFAULT_INSTANCE : transform);
    } else {
      encodedTransform = "";
    }
    return withType.append(encodedTransform).toString();
  }

  // Serialized format:
  // [int totalBytes, proto proto, long checksum]...
  public static ByteBuffer serializeMessages(Iterable<? extends ProtoLite> protos) {
    // The first pass sums 12 bytes plus the serialized size of each message. For example, messages
    // of 10 and 20 bytes need 22 + 32 = 54 bytes. The loop iterates protos a second time, so the
    // Iterable must allow that and must not change in between.
    int count = 0;
    long size = 0;

    for (ProtoLite proto : protos) {
      // add 4 bytes to save total length and 8 bytes to save the checksum.
      size += 12 + proto.serializedSize();
      count++;
    }
    // No messages gives an empty buffer, not null; null means the buffer could not be allocated or
    // a record did not fit.
    if (count == 0) {
      return ByteBuffer.allocate(0);
    }
    ByteBuffer byteBuffer;
    try {
      // The long total is cast to int. A total past Integer.MAX_VALUE can become negative,
      // ByteBuffer.allocate throws IllegalArgumentException for that, and the case is logged and
      // returns null.
      byteBuffer = ByteBuffer.allocate((int) size);
    } catch (IllegalArgumentException e) {
      // Prints the size in the largest unit it exceeds: 1,610,612,736 bytes prints as 1.50GB, 2048
      // as 2.00KB and 512 as 512 Bytes.
      Log.e(
          "ProtoLiteUtil",
          String.format(
              "Too big to serialize, %s",
              size > 1073741824L
                  ? String.format(Locale.US, "%.2fGB", Double.valueOf(size / 1.073741824E09))
                  : size > 1048576L
                      ? String.format(Locale.US, "%.2fMB", Double.valueOf(size / 1.048576E06))
                      : size > 1024L
                          ? String.format(Locale.US, "%.2fKB", Double.valueOf(size / 1024.0))
                          : String.format(Locale.US, "%d Bytes", Long.valueOf(size))),
          e);
      return null;
    }
    // bytes is the buffer's backing array, so writing into it writes into the buffer. offset
    // tracks the same spot in the array that the buffer's position tracks.
    byte[] bytes = byteBuffer.array();
    int offset = 0;
    for (ProtoLite proto : protos) {
      int protoSize = proto.serializedSize();
      // Save the serialized Proto and the CRC32 checksum so we can check consistency on retrieval
      try {
        // The 4-byte length prefix comes before each message; offset moves past it so the message
        // lands right after.
        byteBuffer.putInt(protoSize);
        offset += 4;
      } catch (BufferOverflowException e) {
        Log.e(
            "ProtoLiteUtil",
            "Buffer underflow. A message may have an invalid serialized form or has been"
                + " concurrently modified.",
            e);
        return null;
      }
      try {
        // Writes the message straight into the backing array at offset. An IOException is only
        // logged and the loop goes on.
        proto.writeTo(new ProtoOutput(bytes, offset, protoSize));
      } catch (IOException e) {
        Log.e("ProtoLiteUtil", "Exception while writing to buffer.", e);
      }
      try {
        // Copies the message range of the backing array onto itself; what counts is that the
        // buffer position moves by protoSize, keeping it level with offset.
        byteBuffer.put(bytes, offset, protoSize);
      } catch (BufferOverflowException e) {
        Log.e(
            "ProtoLiteUtil",
            "Buffer underflow. A message may have an invalid serialized form or has been"
                + " concurrently modified.",
            e);
        return null;
      }
      // The CRC32 covers exactly the message bytes and is stored as a long after them, so each
      // record can be checked on its own when read back.
      CRC32 checksum = new CRC32();
      checksum.update(bytes, offset, protoSize);
      byteBuffer.putLong(checksum.getValue());
      // Moves offset past the message and its 8-byte checksum; the 4-byte prefix was added before
      // the write.
      offset += protoSize + 8;
    }

    // Rewinding puts the position back at 0, so the caller reads from the first record rather than
    // from the end.
    byteBuffer.rewind();
    return byteBuffer;
  }

  /**
   * The group and shared-file stores differ only in base name and in FileListener kind (1 here, 0
   * there). Each name comes from appendOptionalSuffix with optionalKeySuffix, and both use
   * ContextSupplier kind 3 as downloader.
   */
  public static DataStore createGroupsDataStore(
      Context context,
      FileEnvironment mddStorage,
      FileTracker fileTracker,
      ModuleComponent moduleComponent,
      OptionalValue optionalKeySuffix) {
    DataStoreBuilder dataStoreBuilder = DataStore.newBuilder(context, mddStorage);
    dataStoreBuilder.name = appendOptionalSuffix("gms_icing_mdd_groups", optionalKeySuffix);
    dataStoreBuilder.enableDirectDownloads();
    dataStoreBuilder.fileDownloader = new ContextSupplier(moduleComponent, 3);
    dataStoreBuilder.addListener(new FileListener(fileTracker, 1));
    return dataStoreBuilder.build();
  }

  public static DataStore createSharedFilesDataStore(
      Context context,
      FileEnvironment mddStorage,
      FileTracker fileTracker,
      ModuleComponent moduleComponent,
      OptionalValue optionalKeySuffix) {
    DataStoreBuilder dataStoreBuilder = DataStore.newBuilder(context, mddStorage);
    dataStoreBuilder.name = appendOptionalSuffix("gms_icing_mdd_shared_files", optionalKeySuffix);
    dataStoreBuilder.enableDirectDownloads();

    dataStoreBuilder.fileDownloader = new ContextSupplier(moduleComponent, 3);
    dataStoreBuilder.addListener(new FileListener(fileTracker, 0));
    return dataStoreBuilder.build();
  }

  /**
   * Re-parses the group's bytes as a FileGroupList. It then replaces that list's files with the
   * group's files mapped through Projection kind 3. The files are set to the empty list first, so
   * addAll leaves only the mapped files and does not append them to the parsed ones.
   */
  public static FileGroupList buildFileGroupCopy(FileGroup fileGroup) {
    byte[] bytes = fileGroup.toByteArray();
    ParseRegistry registry = ParseRegistry.EMPTY;
    GeneratedMessageLite fileGroupList =
        (FileGroupList) GeneratedMessageLite.parseFrom(FileGroupList.DEFAULT_INSTANCE, bytes, registry);
    Stream stream = fileGroup.files.stream().map(new Projection(fileGroupList, 3));
    int flags = ImmutableList.FLAGS;
    ImmutableList filesCopy = (ImmutableList) stream.collect(ListCollectors.TO_IMMUTABLE_LIST);

    MessageBuilder builder = fileGroupList.toBuilder();
    builder.copyOnWrite();
    ((FileGroupList) builder.instance).files = EmptyProtoList.INSTANCE;
    builder.copyOnWrite();
    FileGroupList copy = (FileGroupList) builder.instance;
    copy.ensureFilesIsMutable();
    ProtoLists.addAll(filesCopy, copy.files);

    return (FileGroupList) builder.build();
  }

  /**
   * A NullPointerException or InvalidProtocolBufferException while decoding becomes a KeyException
   * whose message includes the encoded key.
   */
  public static GroupKey parseKeyProto(String encodedKey) throws KeyException {
    try {
      GroupKey defaultKey = GroupKey.DEFAULT_INSTANCE;
      return (GroupKey) parseProtoString(encodedKey, GeneratedMessageLite.parserFor(GroupKey.class));
    } catch (NullPointerException | InvalidProtocolBufferException e) {
      throw new KeyException(
          "Failed to deserialize key:".concat(String.valueOf(encodedKey)), e);
    }
  }

  public static String encodeProtoBase64(GroupKey protoKey) {
    // NO_PADDING and NO_WRAP give one line with no trailing '=' and no line breaks.
    return Base64.encodeToString(protoKey.toByteArray(), Base64.NO_PADDING | Base64.NO_WRAP);
  }

  /**
   * An expiration of 0 seconds means no expiry and gives Long.MAX_VALUE; otherwise seconds become
   * millis, so 3600 gives 3,600,000.
   */
  public static long getExpirationMillis(FileGroup fileGroup) {
    if (fileGroup.expirationSeconds == 0L) {
      return Long.MAX_VALUE;
    }
    return TimeUnit.SECONDS.toMillis(fileGroup.expirationSeconds);
  }

  /**
   * With no relative path, the last segment of the URL names the file. Otherwise each non-empty
   * segment of the relative path is appended, so "a//b/" appends "a" and then "b".
   */
  public static Uri appendFilePath(Uri fileUri, FileRecord fileRecord) {
    Uri.Builder builder = fileUri.buildUpon();
    if (fileRecord.relativePath.isEmpty()) {
      String downloadUrl = fileRecord.url;
      // lastIndexOf returns -1 when the URL has no '/', so the whole URL becomes the file name;
      // "x/y/c.bin" gives "c.bin".
      String downloadFileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
      builder.appendPath(downloadFileName);
    } else {
      String relativePath = fileRecord.relativePath;
      // Enforce limit to avoid truncating trailing empty strings.
      for (String fileName : relativePath.split("/", -1)) {
        if (!fileName.isEmpty()) {
          builder.appendPath(fileName);
        }
      }
    }

    return builder.build();
  }

  /**
   * Builds links/<visibility directory>/<group> under the base URI. fallbackName is used when it
   * is non-empty, otherwise name. A visibility that enumFromNumber maps to 0 is treated as 1.
   */
  public static Uri buildFileUri(Context context, OptionalValue tag, FileGroup group) {
    String groupName;
    if (!group.fallbackName.isEmpty()) {
      groupName = group.fallbackName;
    } else {
      groupName = group.name;
    }

    int visibility = MessageBuilder.enumFromNumber(group.visibility);
    if (visibility == 0) {
      visibility = 1;
    }
    String visibilityDirectory =
        getVisibilityDirectory(visibility);

    Uri linkDirectoryUri = buildLinksUri(context, tag);
    return linkDirectoryUri
        .buildUpon()
        .appendPath(visibilityDirectory)
        .build()
        .buildUpon()
        .appendPath(groupName)
        .build();
  }

  /**
   * Returns a new group with timestamp and its presence bit 1 set; the input group and its
   * timestamp are left as they were, because each change goes through a builder copy.
   */
  public static FileGroup withGroupTimestamp(FileGroup group, long timestamp) {
    DownloadTimestamp current = group.timestamp;
    MessageBuilder timestampBuilder =
        (current == null ? DownloadTimestamp.DEFAULT_INSTANCE : current).toBuilder();
    timestampBuilder.copyOnWrite();
    DownloadTimestamp timestampProto = (DownloadTimestamp) timestampBuilder.instance;
    timestampProto.bitField |= 1;
    timestampProto.timestamp = timestamp;
    DownloadTimestamp readableTimestamp = (DownloadTimestamp) timestampBuilder.build();

    MessageBuilder groupBuilder = group.toBuilder();
    groupBuilder.copyOnWrite();
    FileGroup groupProto = (FileGroup) groupBuilder.instance;
    readableTimestamp.getClass();
    groupProto.timestamp = readableTimestamp;
    groupProto.bitField |= 1;
    return (FileGroup) groupBuilder.build();
  }

  /**
   * Returns value for url to be used during download. This would be the inline url in case of
   * inline file. */
  public static String getDownloadUrl(FileRecord file) {
    if (hasInlineTransform(file)) {
      return file.inlineUrl;
    }
    return file.downloadUrl;
  }

  /** Returns true if file has a transform step of type 4 (inline file). */
  public static boolean hasInlineTransform(FileRecord file) {
    // Without bit 0x20 the transform is not set and no step is examined; with it, any single step
    // of type 4 is enough.
    if ((file.bitField & 0x20) != 0) {
      Transform transform = file.transform;
      Iterator iterator = (transform == null ? Transform.DEFAULT_INSTANCE : transform).steps.iterator();
      while (iterator.hasNext()) {
        if (((TransformStep) iterator.next()).type == 4) {
          return true;
        }
      }
    }
    return false;
  }

  /** Returns whether url matches schema. */
  public static boolean matchesUrlScheme(String url, ConfigConstants configConstants) {
    if (url.isEmpty()) {
      return false;
    }
    int index = url.indexOf(':');
    Checks.checkArgument(index >= 0, "Invalid url: %s", url);
    String scheme = url.substring(0, index);

    Iterator iterator = configConstants.elements();
    while (iterator.hasNext()) {
      if (Checks.schemeEquals(scheme, (String) iterator.next())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Whether the file is an inline file. */
  public static boolean isInlineFile(FileRecord file) {
    return matchesUrlScheme(
        file.url,
        new SingleScheme("inlinefile"));
  }

  /** Returns false if the statuses flag is unset or any file has download status 2. */
  public static boolean allFilesDownloaded(FileGroup group) {
    // With the statuses flag unset the answer is false even for a group with no files; with it
    // set, an empty file list gives true.
    if (!group.fileStatusesKnown) {
      return false;
    }

    for (FileRecord file : (Iterable<FileRecord>) group.files) {
      int downloadStatus =
          MessageBuilder.statusFromNumber(
              file.downloadStatus);
      // A status that maps to 0 counts as 1, so only a file whose status maps to 2 makes the group
      // not fully downloaded.
      if (downloadStatus == 0) {
        downloadStatus = 1;
      }

      if (downloadStatus == 2) {
        return false;
      }
    }
    return true;
  }

  // Files with a "file" or "asset" url do not require download.
  public static boolean isFileOrAsset(FileRecord file) {
    return matchesUrlScheme(
        file.url,
        ConfigConstants.of("file", "asset"));
  }

  public static long getConfigLong() {
    // FlagsInit.ensureInitialized runs before each read, so these methods can be called before any
    // other flag access.
    FlagsInit.ensureInitialized();
    return FlagSource.INSTANCE.flags().longFlag();
  }

  public static boolean getConfigFlag() {
    FlagsInit.ensureInitialized();
    return FlagSource.INSTANCE.flags().booleanFlag();
  }

  /**
   * Layers the thread factory. The given factory is wrapped in MonitoredThreadFactory and
   * registered in monitor.factories only when stats are present. TrackingThreadFactory is added
   * when config.monitored, and ThreadFactoryAdapter kind 2 for a non-default priority. The pool
   * runs MonitorHook kinds 2 and 3 of threadMonitor, and it is wrapped in MonitoredExecutorService
   * only when the monitored factory exists; otherwise the bare pool is returned.
   */
  public static ExecutorService createExecutorService(
      ExecutorConfig config,
      ExecutorMonitor monitor,
      ThreadFactory factory,
      ThreadMonitor threadMonitor,
      ExecutorListener listener) {
    OptionalValue monitoredFactory;
    Object threadFactory;
    if (!monitor.stats.isPresent()) {
      monitoredFactory = AbsentValue.INSTANCE;
      threadFactory = factory;
    } else {
      threadFactory = factory;
      MonitoredThreadFactory wrappedFactory = new MonitoredThreadFactory(factory);
      Set factories = monitor.factories;
      // The new factory is added while holding the set's own lock.
      synchronized (factories) {
        factories.add(wrappedFactory);
      }
      monitoredFactory = OptionalValue.of(wrappedFactory);
    }
    if (monitoredFactory.isPresent()) {
      threadFactory = monitoredFactory.get();
    }
    if (config.monitored) {
      threadFactory = new TrackingThreadFactory((ThreadFactory) threadFactory, threadMonitor, 0);
    }
    Object finalFactory =
        config.priority != ThreadPriority.DEFAULT
            ? new ThreadFactoryAdapter((ThreadFactory) threadFactory, 2)
            : threadFactory;
    int poolSize = config.poolSize;
    MonitorHook beforeHook = new MonitorHook(threadMonitor, 2);
    MonitorHook afterHook = new MonitorHook(threadMonitor, 3);
    ScheduledPool pool = new ScheduledPool(poolSize, (ThreadFactory) finalFactory, beforeHook, afterHook);
    if (monitoredFactory.isPresent()) {
      Object wrapped = monitoredFactory.get();
      ExecutorWrapper wrapper = new ExecutorWrapper(pool, null);
      ExecutorStats stats = (ExecutorStats) monitor.stats.get();
      boolean enabled = monitor.enabled;
      ListeningExecutor executor = monitor.executor;
      Set factories = monitor.factories;
      return new MonitoredExecutorService(
          stats, listener, enabled, executor, (MonitoredThreadFactory) wrapped, factories, pool, wrapper);
    }
    return pool;
  }

  /**
   * Threads are daemons named from the pattern plus " Thread #%d", so "Mdd" gives names like "Mdd
   * Thread #1".
   */
  public static ThreadFactory namedThreadFactory(String namePattern, ThreadFactory backingFactory) {
    NamedThreadFactoryBuilder builder = new NamedThreadFactoryBuilder();
    builder.setDaemon();
    builder.setNameFormat(namePattern.concat(" Thread #%d"));
    builder.backingFactory = backingFactory;
    return NamedThreadFactoryBuilder.build(builder);
  }

  /** Returns the current elapsed real-time in nanoseconds. */
  public static long elapsedRealtimeNanos() {
    // With ClockFlags.useNanoTimer off, millisecond time is scaled to nanoseconds, so the last six
    // digits are always 0.
    if (ClockFlags.useNanoTimer) {
      return SystemClock.elapsedRealtimeNanos();
    }
    return SystemClock.elapsedRealtime() * 1000000L;
  }

  /**
   * Refuses the main thread and handler threads. It returns at once when the task is already
   * complete; otherwise it waits on the latch for 10 of the given unit, so 10 seconds for SECONDS,
   * and throws TimeoutException when that runs out.
   */
  public static Object await(PendingTask task, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    AndroidChecks.checkNotMainThread("Must not be called on the main application thread");
    AndroidChecks.checkNotHandlerThread();
    Checks.checkNotNull(unit, "TimeUnit must not be null");
    if (task.isComplete()) {
      return getResult(task);
    }
    TaskWaiter waiter = new TaskWaiter();
    addListeners(task, waiter);
    if (!waiter.latch.await(10L, unit)) {
      throw new TimeoutException("Timed out waiting for Task");
    }
    return getResult(task);
  }

  public static ThreadMonitor getThreadMonitor(ModuleComponent moduleComponent, ExecutorConfig config) {
    // Only monitored configs get a real monitor from the component; the rest share
    // ThreadMonitor.NOOP.
    if (config.monitored) {
      return moduleComponent.createThreadMonitor(config);
    }
    return ThreadMonitor.NOOP;
  }

  /**
   * Only fields whose presence bits are set override the builder's defaults: bit 1 for charging, 2
   * for device idle, 4 for metered.
   */
  public static NetworkConstraints buildConfigFromProto(ConstraintsProto proto) {
    NetworkConstraintsBuilder builder = NetworkConstraints.builder();
    if ((proto.bitField & 1) != 0) {
      builder.setRequiresCharging(proto.requiresCharging);
    }
    if ((proto.bitField & 2) != 0) {
      builder.setRequiresDeviceIdle(proto.requiresDeviceIdle);
    }
    if ((proto.bitField & 4) != 0) {
      builder.setAllowMetered(proto.allowMetered);
    }
    return builder.build();
  }

  /**
   * The returned task is read from holder2, which TaskBridge is given and works with once the
   * future completes; the callback runs on the thread that completes the future.
   */
  public static PendingTask toTask(ListenableFuture future) {
    Holder holder = new Holder((byte[]) null, (byte[]) null);
    Object innerHolder = holder.value;
    Holder holder2 = new Holder((Holder) innerHolder);
    FutureUtils.addCallback(
        future,
        new TaskBridge(holder2, future, holder, 0),
        DirectExecutor.INSTANCE);
    return (PendingTask) holder2.value;
  }

  /**
   * GmsCore gets a pool of 10 from PoolFactory. Other processes get a ThreadPoolExecutor with no
   * core threads and at most 10 threads that idle out after 10 seconds, and a queue of 10. A task
   * arriving when 10 threads run and 10 tasks wait goes to the default rejection handler.
   */
  public static Executor createExecutor(ExecutorContext executorContext) {
    if (isGmsCore(executorContext.context)) {
      PoolFactory defaultFactory = PoolDefaults.FACTORY;
      return PoolFactory.newPool(10, new ThreadFactoryAdapter(0));
    }
    RejectedExecutionHandler handler = RejectionHandlers.DEFAULT;
    LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(10);
    NamedThreadFactoryBuilder builder = new NamedThreadFactoryBuilder();
    builder.setNameFormat("ConsentVerifierLibraryThread-%d");
    ThreadFactory factory = NamedThreadFactoryBuilder.build(builder);
    TimeUnit unit = TimeUnit.SECONDS;
    return new ThreadPoolExecutor(0, 10, 10L, unit, queue, factory, handler);
  }

  /**
   * Without a present suffix the directory is "datadownload". With one, the suffix becomes the
   * directory and "datadownload" its parent, so suffixed and unsuffixed files do not share a
   * directory.
   */
  public static Uri buildBaseUri(Context context, OptionalValue optionalKeySuffix) {
    Pattern pattern = UriPatterns.PATTERN;
    DownloadUriBuilder downloadUriBuilder = new DownloadUriBuilder(context);
    downloadUriBuilder.setDirectory(
        optionalKeySuffix != null && optionalKeySuffix.isPresent()
            ? (String) optionalKeySuffix.get()
            : "datadownload");
    if (optionalKeySuffix != null && optionalKeySuffix.isPresent()) {
      downloadUriBuilder.setParentDirectory("datadownload");
    }
    return downloadUriBuilder.build();
  }

  public static Uri buildLinksUri(final Context context, final OptionalValue optionalKeySuffix) {
    // Link directories sit in a "links" child of the same base URI that buildMobstoreUri uses.
    return buildBaseUri(context, optionalKeySuffix).buildUpon().appendPath("links").build();
  }

  public static Uri buildPackageUri(Context context, String path)
      throws UriException {
    StringSplitter splitter = UriSplitters.PATH;
    return UriFactory.create(path, context.getPackageName(), 0L);
  }

  /**
   * Incremental files use the package URI of packagePath; other files go under
   * base/<visibility>/<directory>. Any exception is logged, reported through errorReporter and
   * returns null, so callers must handle null.
   */
  public static Uri buildMobstoreUri(
      Context context,
      int fileVisibility,
      String directoryOnMobstore,
      String packagePath,
      ErrorReporter errorReporter,
      OptionalValue keySuffix,
      boolean isIncremental) {
    try {
      if (isIncremental) {
        return buildPackageUri(context, packagePath);
      }
      String visibilityDirectory =
          getVisibilityDirectory(fileVisibility);
      return buildBaseUri(context, keySuffix)
          .buildUpon()
          .appendPath(visibilityDirectory)
          .build()
          .buildUpon()
          .appendPath(directoryOnMobstore)
          .build();
    } catch (Exception e) {
      MddLog.errorf(
          e,
          "%s: Unable to create mobstore uri for file %s.",
          "DirectoryUtil",
          directoryOnMobstore);
      errorReporter.report();
      return null;
    }
  }

  /** Removes the file group corresponding to the given fileGroup proto. */
  public static void removeFileGroup(
      Context context, OptionalValue tag, FileGroup group, EventLog eventlog) {
    // Deletes the group's link directory recursively, and only when it exists.
    Uri groupUri = buildFileUri(context, tag, group);
    if (eventlog.exists(groupUri)) {
      EventLogOptions options = new EventLogOptions();
      options.recursive = true;
      eventlog.delete(groupUri, options);
    }
  }

  /**
   * Returns an active monitor only when monitorOption holds a downloader, otherwise a no-op one.
   * flags, executor and logger are fetched from their providers in either case, and monitorOption
   * must be non-null.
   */
  public static DownloadMonitor createDownloadMonitor(
      GroupManager manager,
      Lazy loggerProvider,
      Lazy executorProvider,
      Lazy flagsProvider) {
    DownloadFlags flags = (DownloadFlags) flagsProvider.get();
    Object monitorOption = manager.monitorOption;
    monitorOption.getClass();
    Executor executor = (Executor) executorProvider.get();
    EventLogger logger = (EventLogger) loggerProvider.get();
    OptionalValue maybeDownloader = (OptionalValue) monitorOption;
    if (maybeDownloader.isPresent()) {
      FileDownloader downloader = (FileDownloader) maybeDownloader.get();
      Object monitorSettings = manager.monitorSettings;
      return new ActiveDownloadMonitor(logger, downloader, flags, executor);
    }
    return new NoOpDownloadMonitor();
  }

  /**
   * Passes the provided values in the order the FileGroupDownloader constructor takes them. The
   * group manager and the download monitor are built anew on each call by the helpers here.
   */
  public static FileGroupDownloader createDownloader(
      ModuleComponent moduleComponent,
      GroupManager manager,
      Lazy fileTrackerProvider,
      Lazy errorReporterProvider,
      Lazy downloadOptionProvider,
      Lazy loggerProvider,
      Lazy storageProvider,
      Lazy executorProvider,
      Lazy metadataProvider,
      Lazy configSupplierProvider,
      Lazy feedbackProvider,
      Lazy suffixOptionProvider,
      Lazy utilsProvider,
      Lazy accountSourceProvider,
      Lazy customOptionProvider,
      Lazy flagsProvider,
      Lazy loggingOptionProvider,
      Lazy listenerOptionProvider,
      Lazy backgroundExecutorProvider) {
    return new FileGroupDownloader(
        Components.contextOf(moduleComponent),
        (FileTracker) fileTrackerProvider.get(),
        (ErrorReporter) errorReporterProvider.get(),
        (DownloadFlags) flagsProvider.get(),
        createGroupManager(
            moduleComponent,
            manager,
            fileTrackerProvider,
            errorReporterProvider,
            downloadOptionProvider,
            loggerProvider,
            storageProvider,
            executorProvider,
            metadataProvider,
            configSupplierProvider,
            feedbackProvider,
            suffixOptionProvider,
            accountSourceProvider,
            customOptionProvider,
            flagsProvider),
        (MddUtils) utilsProvider.get(),
        (OptionalValue) loggingOptionProvider.get(),
        (Executor) executorProvider.get(),
        (OptionalValue) downloadOptionProvider.get(),
        (EventLog) storageProvider.get(),
        (OptionalValue) listenerOptionProvider.get(),
        createDownloadMonitor(manager, loggerProvider, executorProvider, flagsProvider),
        (EventLogger) loggerProvider.get(),
        (Executor) backgroundExecutorProvider.get());
  }

  /**
   * The key takes the file's url, version and download URL, where an inline file uses its inline
   * URL. fileType is stored minus one. The transform and bit 0x10 are copied only when the file's
   * transform bit 0x20 is set.
   */
  public static FileKey createFileKey(FileRecord file, int fileType) {
    MessageBuilder builder = FileKey.DEFAULT_INSTANCE.createBuilder();
    FileKey key;
    String url = file.url;
    builder.copyOnWrite();
    key = (FileKey) builder.instance;
    url.getClass();
    key.bitField |= 1;
    key.groupName = url;
    long version = file.version;
    builder.copyOnWrite();
    key = (FileKey) builder.instance;
    key.bitField |= 2;
    key.version = version;
    String downloadUrl = getDownloadUrl(file);
    builder.copyOnWrite();
    key = (FileKey) builder.instance;
    downloadUrl.getClass();
    key.bitField |= 4;
    key.fileName = downloadUrl;
    builder.copyOnWrite();
    key = (FileKey) builder.instance;
    key.fileType = fileType - 1;
    key.bitField |= 8;
    if ((file.bitField & 0x20) != 0) {
      Transform transform = file.transform;
      if (transform == null) {
        transform = Transform.DEFAULT_INSTANCE;
      }
      builder.copyOnWrite();
      key = (FileKey) builder.instance;
      transform.getClass();
      key.transform = transform;
      key.bitField |= 0x10;
    }
    return (FileKey) builder.build();
  }

  /**
   * Without a stored number the version is NEW_FILE_KEY. A number that forNumber rejects is
   * reported and all migration preferences are cleared; the method then returns USE_CHECKSUM_ONLY.
   */
  public static FileKeyVersion getFileKeyVersion(Context context, ErrorReporter errorReporter) {
    int keyVersionNumber =
        context
            .getSharedPreferences("gms_icing_mdd_migrations", Context.MODE_PRIVATE)
            .getInt("mdd_file_key_version", FileKeyVersion.NEW_FILE_KEY.number);
    try {
      return FileKeyVersion.forNumber(keyVersionNumber);
    } catch (IllegalArgumentException e) {
      // Unknown version: clear all migration preferences.
      errorReporter.report();
      // commit writes synchronously, so the preferences are cleared before the fallback is
      // returned.
      context.getSharedPreferences("gms_icing_mdd_migrations", Context.MODE_PRIVATE).edit().clear()
          .commit();
      return FileKeyVersion.USE_CHECKSUM_ONLY;
    }
  }

  /**
   * Returns commit's result, which is false when the write to storage failed.
   */
  public static boolean setFileKeyVersion(Context context, FileKeyVersion version) {
    MddLog.infof("%s: Setting FileKeyVersion to %s", "Migrations", version.name());
    return context
        .getSharedPreferences("gms_icing_mdd_migrations", Context.MODE_PRIVATE)
        .edit()
        .putInt("mdd_file_key_version", version.number)
        .commit();
  }

  public static void setMigratedToNewFileKey(Context context) {
    MddLog.infof("%s: Setting migration to new file key to %s", "Migrations", true);

    context
        .getSharedPreferences("gms_icing_mdd_migrations", Context.MODE_PRIVATE)
        .edit()
        .putBoolean("migrated_to_new_file_key", true)
        .commit();
  }

  /**
   * Builds a FileGroupCleaner from its own provider fetches, then the GroupManager. A dagger Lazy
   * returns the same instance on every get(), so the storage, logger, executor and suffix fetched
   * twice are the same objects.
   */
  public static GroupManager createGroupManager(
      ModuleComponent moduleComponent,
      GroupManager manager,
      Lazy fileTrackerProvider,
      Lazy errorReporterProvider,
      Lazy downloadOptionProvider,
      Lazy loggerProvider,
      Lazy storageProvider,
      Lazy executorProvider,
      Lazy metadataProvider,
      Lazy configSupplierProvider,
      Lazy feedbackProvider,
      Lazy suffixOptionProvider,
      Lazy accountSourceProvider,
      Lazy customOptionProvider,
      Lazy flagsProvider) {
    Context context = Components.contextOf(moduleComponent);
    ErrorReporter errorReporter = (ErrorReporter) errorReporterProvider.get();
    SharedFilesMetadata metadata = (SharedFilesMetadata) metadataProvider.get();
    EventLog storage = (EventLog) storageProvider.get();
    Context cleanerContext = Components.contextOf(moduleComponent);
    ConfigSupplier configSupplier = (ConfigSupplier) configSupplierProvider.get();
    EventLog cleanerStorage = (EventLog) storageProvider.get();
    FeedbackReporter feedbackReporter = (FeedbackReporter) feedbackProvider.get();
    OptionalValue cleanerSuffix = (OptionalValue) suffixOptionProvider.get();
    AccountSource accountSource = (AccountSource) accountSourceProvider.get();
    Executor cleanerExecutor = (Executor) executorProvider.get();
    EventLogger cleanerLogger = (EventLogger) loggerProvider.get();
    FileGroupCleaner cleaner =
        new FileGroupCleaner(
            cleanerContext,
            configSupplier,
            cleanerStorage,
            feedbackReporter,
            cleanerSuffix,
            accountSource,
            cleanerExecutor,
            cleanerLogger);
    OptionalValue customOption = (OptionalValue) customOptionProvider.get();
    OptionalValue suffixOption = (OptionalValue) suffixOptionProvider.get();
    FileTracker fileTracker = (FileTracker) fileTrackerProvider.get();
    EventLogger logger = (EventLogger) loggerProvider.get();
    DownloadFlags flags = (DownloadFlags) flagsProvider.get();
    OptionalValue downloadOption = (OptionalValue) downloadOptionProvider.get();
    Executor executor = (Executor) executorProvider.get();
    Object storageOption = manager.storageOption;
    return new GroupManager(
        context,
        errorReporter,
        metadata,
        storage,
        cleaner,
        customOption,
        suffixOption,
        fileTracker,
        logger,
        downloadOption,
        executor);
  }

  /**
   * Turns the validator's IllegalArgumentException into false after logging it; other exceptions
   * still propagate.
   */
  public static boolean isValidTransform(Transform transform) {
    try {
      TransformValidator.validate(transform);
      return true;
    } catch (IllegalArgumentException e) {
      MddLog.error(e, "Invalid transform specification");
      return false;
    }
  }

  public static NotificationBuilder createNotificationBuilder(Context context) {
    // The builder uses the "download-notification-channel-id" channel with category "service" and
    // takes its title from the app's resources.
    NotificationBuilder notificationBuilder =
        new NotificationBuilder(context, "download-notification-channel-id");
    notificationBuilder.category = "service";
    notificationBuilder.setFlag(8);
    notificationBuilder.setTitle(context.getResources().getString(2131886264));
    notificationBuilder.setSmallIcon(android.R.drawable.stat_notify_sync_noanim);
    return notificationBuilder;
  }

  /**
   * Reads exactly the first four values; a shorter array throws ArrayIndexOutOfBoundsException,
   * and values past the fourth are ignored.
   */
  public static FloatVector buildFloatVectorProto(float[] featureVector) {
    float a = featureVector[0];
    float b = featureVector[1];
    float c = featureVector[2];
    float d = featureVector[3];
    MessageBuilder builder = FloatVector.DEFAULT_INSTANCE.createBuilder();
    builder.addFloat(a);
    builder.addFloat(b);
    builder.addFloat(c);
    builder.addFloat(d);
    return (FloatVector) builder.build();
  }

  public static TrainingStats createDownloadScheduler(Context context) {
    String logName = LogSources.DEFAULT.logName;
    List defaultTags = TrainingStats.DEFAULT_TAGS;
    TrainingStats stats = new TrainingStatsBuilder(context, logName).build();
    stats.mode = 3;
    return stats;
  }

  /**
   * True when the session ended at or after the cutoff and less than two hours (7,200,000 ms)
   * after it. With cutoff 0, an end of 3,600,000 is recent and an end of 7,200,000 is not.
   */
  public static boolean isRecentSession(long cutoffMs, AppUsageEvent2 session) {
    return isNotBefore(cutoffMs, session)
        && session.endTimeMillis - cutoffMs < 7200000L;
  }

  public static boolean isNotBefore(long cutoffMs, AppUsageEvent2 session) {
    return session.endTimeMillis >= cutoffMs;
  }

  /**
   * Writes d to sessionCount and sets presence bit 2 on the builder's own copy.
   */
  public static void setSessionDuration(int d, MessageBuilder builder) {
    builder.copyOnWrite();
    AppUsageEvent2 event = (AppUsageEvent2) builder.instance;
    AppUsageEvent2 defaultInstance = AppUsageEvent2.DEFAULT_INSTANCE;
    event.bitField |= 2;
    event.sessionCount = d;
  }

  /**
   * s.getClass() rejects null before the builder is touched; the value goes to packageName with
   * presence bit 1.
   */
  public static void setSessionId(String s, MessageBuilder builder) {
    s.getClass();
    builder.copyOnWrite();
    AppUsageEvent2 event = (AppUsageEvent2) builder.instance;
    AppUsageEvent2 defaultInstance = AppUsageEvent2.DEFAULT_INSTANCE;
    event.bitField |= 1;
    event.packageName = s;
  }

  /**
   * Inserts one row with a column per pair name holding its weight; when two pairs share a name,
   * the one iterated later wins.
   */
  public static void insertFloatValues(
      Uri uri, Set<NameWeightPair> nameWeightPairs, ContentResolver resolver) {
    ContentValues values = new ContentValues();
    Iterator<NameWeightPair> iterator = new KeyIterator((IndexedSet) nameWeightPairs);
    while (iterator.hasNext()) {
      NameWeightPair pair = iterator.next();
      values.put(pair.name, Float.valueOf(pair.weight));
    }
    resolver.insert(uri, values);
  }

  /**
   * Stats source mode 2 needs statsInterval to be present, because get() is called on it; every
   * other mode uses DefaultStatsReader.
   */
  public static StatsReader createStatsReader(Context context, AppUsageConfig config) {
    if (config.statsSourceMode() == 2) {
      return new IntervalStatsReader(context, (Integer) config.statsInterval().get());
    }
    return new DefaultStatsReader(context);
  }

  /**
   * Always throws UnsupportedOperationException naming the model type number; a type that
   * forNumber does not know is reported with MODEL_UNKNOWN's number.
   */
  public static ModelTrainingConfig hybridPredict(ModelSession session) {
    ModelType modelType = ModelType.forNumber(session.getConfig().modelType);
    String message =
        String.format(
            "Model %d doesn't support hybrid prediction.",
            Integer.valueOf((modelType == null ? ModelType.MODEL_UNKNOWN : modelType).number));
    throw new UnsupportedOperationException(message);
  }

  public static List train(ModelSession session) {
    ModelType modelType = ModelType.forNumber(session.getConfig().modelType);
    String message =
        String.format(
            "Model %d doesn't support training.",
            Integer.valueOf((modelType == null ? ModelType.MODEL_UNKNOWN : modelType).number));
    throw new UnsupportedOperationException(message);
  }

  public static boolean flushLogger(TrainingStats stats) {
    return stats.flush(TimeUnit.SECONDS);
  }

  public static void logEvent(
      LogPayload payload, int eventCode, Context context, TrainingStats stats, boolean urgent, boolean enabled) {
    // Does nothing when disabled. Otherwise it builds an event gated by a DefaultConsent checker,
    // sets its code, marks it urgent when asked, and logs it.
    if (enabled) {
      LogEventBuilder event = stats.newEvent(payload, ConsentCheckers.create(context, new DefaultConsent()));
      event.setEventCode(eventCode);
      if (urgent) {
        event.markUrgent();
      }
      event.log();
    }
  }

  /**
   * Returns a copy with start and end truncated to whole seconds (1,234,567 ms becomes 1,234,000)
   * and with bits 8 and 4 set. Each session's timestamp and end time are truncated only when their
   * bits 4 and 0x10 are set. The events list is emptied and rebuilt, so each session appears once,
   * in the same order.
   */
  public static ModelTrainingConfig filterInstalledPackages(
      ModelTrainingConfig config, PackageManager pm) {
    MessageBuilder coarsened = config.toBuilder();
    coarsened.getClass();
    ModelTrainingConfig coarsenedConfig;

    long endSeconds = config.endMillis / 1000L;
    coarsened.copyOnWrite();
    coarsenedConfig = (ModelTrainingConfig) coarsened.instance;
    coarsenedConfig.bitField |= 8;
    coarsenedConfig.endMillis = endSeconds * 1000L;

    long startSeconds = config.startMillis / 1000L;
    coarsened.copyOnWrite();
    coarsenedConfig = (ModelTrainingConfig) coarsened.instance;
    coarsenedConfig.bitField |= 4;
    coarsenedConfig.startMillis = startSeconds * 1000L;

    coarsened.copyOnWrite();
    ((ModelTrainingConfig) coarsened.instance).events = EmptyProtoList.INSTANCE;
    for (AppUsageEvent2 session : (Iterable<AppUsageEvent2>) config.events) {
      MessageBuilder sessionBuilder = session.toBuilder();
      sessionBuilder.getClass();
      AppUsageEvent2 sessionProto;
      if ((session.bitField & 4) != 0) {
        long timestampSeconds = session.timestampMillis / 1000L;
        sessionBuilder.copyOnWrite();
        sessionProto = (AppUsageEvent2) sessionBuilder.instance;
        sessionProto.bitField |= 4;
        sessionProto.timestampMillis = timestampSeconds * 1000L;
      }
      if ((session.bitField & 0x10) != 0) {
        long endTimeSeconds = session.endTimeMillis / 1000L;
        sessionBuilder.copyOnWrite();
        sessionProto = (AppUsageEvent2) sessionBuilder.instance;
        sessionProto.bitField |= 0x10;
        sessionProto.endTimeMillis = endTimeSeconds * 1000L;
      }
      String packageName = session.packageName;
      // The package name is kept only for installed packages from the Play Store or,
      // without an installer, those accepted by PackageUtil.
      keep:
      {
        // break redact clears the package name; break keep jumps past that. An uninstalled package
        // or a failed installer lookup is redacted. A null installer keeps the name only for
        // system apps, and any other installer keeps it only when it equals "com.android.vending".
        redact:
        {
          try {
            pm.getPackageInfo(packageName, 0);
          } catch (PackageManager.NameNotFoundException e) {
            break redact;
          }
          String installerPackageName;
          try {
            installerPackageName = pm.getInstallerPackageName(packageName);
          } catch (IllegalArgumentException e) {
            ((LoggingApi)
                    ((LoggingApi) ((LoggingApi) PackageUtil.LOGGER.atWarning()).withCause(e))
                        .withInjectedLogSite(
                            "com/google/android/libraries/smartbattery/common/util/PackageUtil",
                            "shouldRedactPackageNameFromLogs",
                            81,
                            "PackageUtil.java"))
                .log("Failed to get installer package name");
            break redact;
          }
          if (installerPackageName == null
              ? PackageUtil.isSystemApp(pm, packageName)
              : "com.android.vending".equals(installerPackageName)) {
            break keep;
          }
        }
        sessionBuilder.copyOnWrite();
        sessionProto = (AppUsageEvent2) sessionBuilder.instance;
        // Clearing bit 1 and restoring the default value marks packageName as unset in the event
        // that is added.
        sessionProto.bitField &= ~1;
        sessionProto.packageName = AppUsageEvent2.DEFAULT_INSTANCE.packageName;
      }
      coarsened.addEvent((AppUsageEvent2) sessionBuilder.build());
    }
    GeneratedMessageLite result = coarsened.build();
    result.getClass();
    return (ModelTrainingConfig) result;
  }

  public static ModelTrainingConfig inferBuckets(
      ModelType modelType,
      boolean runTraining,
      Context context,
      SnapshotBuilder snapshotBuilder,
      AppUsageManager appUsageManager,
      AppUsageConfig config,
      Metrics metrics,
      AppBucketsSnapshotStore snapshotStore,
      long timeSinceLastUpdateMs) {
    ModelTrainingConfig newTrainingConfig;
    // The session is closed by try-with-resources even when inference or the training log throws.
    // A RuntimeException in training is caught and logged, so the inference result still returns.
    try (ModelSession session =
        ModelSessions.create(
            modelType,
            config,
            snapshotBuilder,
            appUsageManager,
            context,
            snapshotStore)) {
      GoogleLogger logger = InferAppBucketsJob.logger;
      ((LoggingApi)
              ((LoggingApi) logger.atInfo())
                  .withInjectedLogSite(
                      "com/google/android/libraries/smartbattery/appusage/library/InferAppBucketsJob$InferAppBuckets",
                      "runInferenceAndTraining",
                      345,
                      "InferAppBucketsJob.java"))
          .log("Inferring buckets for model %s", modelType);
      TraceSection traceContext = TraceController.getInstance().startSection();
      newTrainingConfig = session.runInference(timeSinceLastUpdateMs);
      TraceLabels traceEvent = TraceLabels.of("AppUsageModelInfer_", modelType);
      TraceController.getInstance().endSection(traceContext, traceEvent);
      TraceController.getInstance().markEvent(traceEvent);
      if (runTraining) {
        ModelType trainedModelType = ModelType.forNumber(session.getConfig().modelType);
        if (trainedModelType == null) {
          trainedModelType = ModelType.MODEL_UNKNOWN;
        }
        try {
          ((LoggingApi)
                  ((LoggingApi) logger.atInfo())
                      .withInjectedLogSite(
                          "com/google/android/libraries/smartbattery/appusage/library/InferAppBucketsJob$InferAppBuckets",
                          "train",
                          365,
                          "InferAppBucketsJob.java"))
              .log("Running training for model %s", trainedModelType);
          TraceSection trainContext = TraceController.getInstance().startSection();
          ((Integer) config.numTrainingSteps().get()).intValue();
          List lossList = session.train();
          // An empty loss list means training did not run and is only counted as
          // "aab_training_not_run"; the training trace section is ended only on the non-empty
          // path.
          if (lossList.isEmpty()) {
            metrics.setModel(trainedModelType);
            metrics.increment("aab_training_not_run");
          } else {
            TraceController.getInstance().endSection(trainContext, TraceLabels.of("AppUsageModelTrain_", trainedModelType));
            ((LoggingApi)
                    ((LoggingApi) logger.atInfo())
                        .withInjectedLogSite(
                            "com/google/android/libraries/smartbattery/appusage/library/InferAppBucketsJob$InferAppBuckets",
                            "train",
                            379,
                            "InferAppBucketsJob.java"))
                .log("Training operation complete. Loss per step %s", lossList);

            metrics.setModel(trainedModelType);
            metrics.increment("aab_ran_training");
            // lossList must be a ImmutableList here. Each loss is recorded as its value times 1000,
            // truncated to an int: 0.1234 becomes 123.
            Iterator iterator = ((ImmutableList) lossList).listIterator(0);
            while (iterator.hasNext()) {
              float loss = (Float) iterator.next();
              metrics.setModel(trainedModelType);
              metrics.record("aab_training_loss", (int) (loss * 1000.0F));
            }
          }
        } catch (RuntimeException e) {
          ((LoggingApi)
                  ((LoggingApi) ((LoggingApi) InferAppBucketsJob.logger.atWarning()).withCause(e))
                      .withInjectedLogSite(
                          "com/google/android/libraries/smartbattery/appusage/library/InferAppBucketsJob$InferAppBuckets",
                          "train",
                          386,
                          "InferAppBucketsJob.java"))
              .log("Exception when trying to train the model");
        }
      }
    }
    return newTrainingConfig;
  }

  /**
   * Fills 16 named inputs with one row per example, in example order. The scalar inputs are
   * [batchSize][1] arrays filled in place, and the others get a new array for each row.
   */
  public static ArrayMap buildModelInputs(final List<TrainingExample> examples) {
    int batchSize = examples.size();
    float[][] appIdsWeights = new float[batchSize][];
    float[][] dayOfWeekOneHot = new float[batchSize][];
    float[][] hourOfDaySin = new float[batchSize][1];
    float[][] hourOfDayCos = new float[batchSize][1];
    float[][] predictedLogits = new float[batchSize][];
    float[][] ringerModeOneHot = new float[batchSize][];
    float[][] chargingModeOneHot = new float[batchSize][];
    float[][] batteryPercentageFloats = new float[batchSize][1];
    float[][] brightnessPercentageFloats = new float[batchSize][1];
    float[][] batterySaverMode = new float[batchSize][];
    float[][] wifiOnOffOneHot = new float[batchSize][];
    float[][] cellularOnOffOneHot = new float[batchSize][];
    float[][] bluetoothOneHot = new float[batchSize][];
    float[][] bedtimeOneHot = new float[batchSize][];
    float[][] temporalUsageProportions = new float[batchSize][1];
    float[][] globalUsageProportions = new float[batchSize][1];

    ArrayMap model = new ArrayMap(17);
    model.put("app_identity_representation", appIdsWeights);
    model.put("day_in_week_one_hot", dayOfWeekOneHot);
    model.put("hour_in_day_sin", hourOfDaySin);
    model.put("hour_in_day_cos", hourOfDayCos);
    model.put("predicted_logits", predictedLogits);
    model.put("ringer_mode_state", ringerModeOneHot);
    model.put("charging_type", chargingModeOneHot);
    model.put("battery_percentage", batteryPercentageFloats);
    model.put("brightness_percentage", brightnessPercentageFloats);
    model.put("battery_saver_state", batterySaverMode);
    model.put("wifi_state", wifiOnOffOneHot);
    model.put("cellular_state", cellularOnOffOneHot);
    model.put("bluetooth_state", bluetoothOneHot);
    model.put("bedtime_mode_state", bedtimeOneHot);
    model.put("temporal_usage_proportion", temporalUsageProportions);
    model.put("global_usage_proportion", globalUsageProportions);

    for (int i = 0; i < batchSize; i++) {
      TrainingExample example = examples.get(i);
      long timestamp = example.timestamp;
      temporalUsageProportions[i][0] = example.temporalUsage;
      globalUsageProportions[i][0] = example.globalUsage;
      int hourOfDay = TimeFeatures.hourInDay(timestamp);

      hourOfDayCos[i][0] = (float) Math.cos((double) hourOfDay);
      hourOfDaySin[i][0] = (float) Math.sin((double) hourOfDay);

      int dayOfWeek = TimeFeatures.dayInWeek(timestamp);
      // Day of week is one-hot over 7 slots; below, ringer mode uses 3 slots and charging type 5.
      dayOfWeekOneHot[i] = oneHot(dayOfWeek, 7);

      appIdsWeights[i] = listToFloatArray(example.appIdentity);
      predictedLogits[i] = listToFloatArray(example.predictedLogits);

      // An example without device state reads the default instance's values instead of failing.
      DeviceState deviceState =
          example.deviceState == null ? DeviceState.DEFAULT_INSTANCE : example.deviceState;

      batteryPercentageFloats[i][0] = deviceState.batteryLevel;
      brightnessPercentageFloats[i][0] = deviceState.temperature;
      ringerModeOneHot[i] = oneHot(mapRingerMode(deviceState.ringerMode), 3);
      chargingModeOneHot[i] = oneHot(mapNetworkFlag(deviceState.batteryStatus), 5);
      batterySaverMode[i] = boolToFloatArray(deviceState.powerSaveMode);
      bluetoothOneHot[i] = boolToFloatArray(deviceState.bluetooth);
      wifiOnOffOneHot[i] = boolToFloatArray(deviceState.wifi);
      cellularOnOffOneHot[i] = boolToFloatArray(deviceState.cellular);
      bedtimeOneHot[i] = boolToFloatArray(deviceState.bedtimeMode);
    }
    return model;
  }

  /**
   * Gives -1 for a negative delta, otherwise 0 to 3 by the first limit the delta stays under. A
   * delta equal to a limit falls into the next bucket.
   */
  public static int bucketizeDelta(long timeDiffMs) {
    if (timeDiffMs < 0) {
      return -1;
    }
    if (timeDiffMs < AppUsageConfig.FIRST_BUCKET_LIMIT_MS) {
      return 0;
    }
    if (timeDiffMs < AppUsageConfig.SECOND_BUCKET_LIMIT_MS) {
      return 1;
    }
    if (timeDiffMs < AppUsageConfig.THIRD_BUCKET_LIMIT_MS) {
      return 2;
    }
    return 3;
  }

  /**
   * Both lists must hold exactly i entries. Label j buckets list2[j] minus list[j], so 1000 and
   * 4000 give bucketizeDelta(3000).
   */
  public static ImmutableList getTrainingLabels(int i, List<Long> list, List<Long> list2) {
    checkArgumentWithMessage(
        list.size() == i && list2.size() == i,
        "getTrainingLabelAsIndex(): Expect batchSize of "
            + i
            + " but given lists with length of "
            + list.size()
            + " and "
            + list2.size());

    ImmutableListBuilder labels = new ImmutableListBuilder(4);
    for (int j = 0; j < i; j++) {
      labels.add(bucketizeDelta(((Long) list2.get(j)) - ((Long) list.get(j))));
    }
    return labels.build();
  }

  public static long getMapValueOrZero(String key, Map<String, BucketEntry> map, long b, long c) {
    BucketEntry debugEntry = map.get(key);
    // A key not in the map gives 0 rather than throwing; otherwise the entry computes its value
    // from b and c.
    return debugEntry == null ? 0L : debugEntry.computeValue(b, c);
  }

  public static Set getRestrictedBucketSources(Context context) {
    SharedPreferences prefs = getBucketPrefs(context);
    Set defaultSources = BucketDefaults.EMPTY_SOURCES;
    // The stored set is returned as SharedPreferences gives it, and must not be modified; the null
    // check covers getStringSet returning null.
    Set<String> stringSet = prefs.getStringSet("key_suspend_restricted_bucket_sources", defaultSources);
    if (stringSet == null) {
      return defaultSources;
    }
    return stringSet;
  }

  public static BucketConstraintBase createBucketeer(
      ModelParams metadata,
      AppUsageManager usageManager,
      List featureGenerators,
      DateProvider dateProvider) {
    // The type comes from metadata.minCount, a 0 from bucketFromNumber is treated as 1, and the
    // value is then decremented. 3 builds the threshold bucketeer and needs bits 0x10, 0x20 and
    // 0x40 of maxFeatures set. 4 builds the probability bucketeer. Anything else throws, so a raw
    // 4 leads to the threshold bucketeer.
    checkNotNull(metadata);
    int bucketeerType = MessageBuilder.bucketFromNumber(metadata.minCount);
    if (bucketeerType == 0) {
      bucketeerType = 1;
    }
    if (--bucketeerType != 3) {
      if (bucketeerType != 4) {
        throw new IllegalArgumentException("Unsupported bucketeer: ".concat(Integer.toString(bucketeerType)));
      }
      return new ProbabilityBucketConstraint(usageManager, featureGenerators);
    }
    checkArgument((metadata.maxFeatures & 0x10) != 0);
    checkArgument((metadata.maxFeatures & 0x20) != 0);
    checkArgument((metadata.maxFeatures & 0x40) != 0);
    return new ThresholdBucketConstraint(
        usageManager,
        featureGenerators,
        metadata.alpha,
        metadata.beta,
        metadata.gamma);
  }

  /**
   * Returns a copy with sessionCount and its bit 2 set; the given timeline is not changed.
   */
  public static AppUsageEvent2 withSessionCount(AppUsageEvent2 timeline, int newCount) {
    MessageBuilder builder = timeline.toBuilder();
    builder.copyOnWrite();
    AppUsageEvent2 event = (AppUsageEvent2) builder.instance;
    event.bitField |= 2;
    event.sessionCount = newCount;
    return (AppUsageEvent2) builder.build();
  }

  // Runs each initializer inside a trace section named by its key.
  public static void runInitializers(Map map) {
    // Runs in the map's iteration order. A failing initializer closes its section, attaches any
    // close error as suppressed, and stops the remaining initializers.
    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
      TraceSection section = Checks.beginSection((String) entry.getKey());
      try {
        ((Initializer) ((Provider) entry.getValue()).get()).initialize();
      } catch (Throwable e) {
        try {
          section.close();
        } catch (Throwable closeError) {
          e.addSuppressed(closeError);
        }
        throw e;
      }
      section.close();
    }
  }

  public static void addCompletionCallback(ListenableFuture future) {
    // The callback runs on whichever thread completes the future, or at once when the future is
    // already done.
    future.addListener(new CompletionCallback(future, 3), DirectExecutor.INSTANCE);
  }

  /**
   * Builds one column per feature, each a list with one entry per session in session order: four
   * scalar columns, 7 from a seven-wide vector, 12 and 4 from indexed extractors, four more scalar
   * columns, 3 from a three-wide vector and 5 from a five-wide one, 39 in all. The order of the
   * adds is the column order of the table.
   */
  public static EventSink buildTransformTable(List sessions) {
    ImmutableListBuilder features = new ImmutableListBuilder(4);
    Stream stream =
        sessions.stream().map(new FeatureExtractor(0)).map(new AccessorFunction(13));
    int flags = ImmutableList.FLAGS;
    Collector collector = ListCollectors.TO_IMMUTABLE_LIST;
    features.add((ImmutableList) stream.collect(collector));
    features.add(
        (ImmutableList)
            sessions.stream()
                .map(new AccessorFunction(19))
                .map(new AccessorFunction(13))
                .collect(collector));
    features.add(
        (ImmutableList)
            sessions.stream()
                .map(new FeatureExtractor(6))
                .map(new FeatureExtractor(3))
                .map(new FeatureExtractor(4))
                .collect(collector));
    features.add(
        (ImmutableList)
            sessions.stream()
                .map(new FeatureExtractor(6))
                .map(new FeatureExtractor(3))
                .map(new FeatureExtractor(5))
                .collect(collector));
    // Each session's vector is turned into a width-7 value by Aggregator kind 3, then split into 7
    // columns by index.
    ImmutableList sevenWideVectors =
        mapAndCollect(
            (List)
                sessions.stream()
                    .map(new FeatureExtractor(6))
                    .map(new FeatureExtractor(7))
                    .collect(collector),
            new Aggregator(3),
            7);
    for (int i = 0; i < 7; i++) {
      features.add(
          (ImmutableList)
              sevenWideVectors.stream()
                  .map(new IndexedExtractor(i, 2))
                  .collect(collector));
    }
    for (int i = 0; i < 12; i++) {
      features.add(
          (ImmutableList)
              sessions.stream()
                  .map(new IndexedExtractor(i, 3))
                  .collect(collector));
    }
    for (int i = 0; i < 4; i++) {
      features.add(
          (ImmutableList)
              sessions.stream()
                  .map(new IndexedExtractor(i, 4))
                  .collect(collector));
    }
    features.add(
        (ImmutableList)
            sessions.stream()
                .map(new FeatureExtractor(8))
                .map(new FeatureExtractor(9))
                .map(new AccessorFunction(13))
                .collect(collector));
    features.add(
        (ImmutableList)
            sessions.stream()
                .map(new FeatureExtractor(8))
                .map(new AccessorFunction(14))
                .map(new AccessorFunction(13))
                .collect(collector));
    features.add(
        (ImmutableList)
            sessions.stream()
                .map(new FeatureExtractor(8))
                .map(new AccessorFunction(15))
                .map(new AccessorFunction(16))
                .collect(collector));
    features.add(
        (ImmutableList)
            sessions.stream()
                .map(new FeatureExtractor(8))
                .map(new AccessorFunction(17))
                .map(new AccessorFunction(16))
                .collect(collector));
    // The same pattern at width 3, then at width 5 below, and each is split into that many
    // columns.
    ImmutableList threeWideVectors =
        mapAndCollect(
            (List)
                sessions.stream()
                    .map(new FeatureExtractor(8))
                    .map(new AccessorFunction(18))
                    .map(new AccessorFunction(20))
                    .collect(collector),
            new Aggregator(3),
            3);
    for (int i = 0; i < 3; i++) {
      features.add(
          (ImmutableList)
              threeWideVectors.stream()
                  .map(new IndexedExtractor(i, 1))
                  .collect(collector));
    }
    ImmutableList fiveWideVectors =
        mapAndCollect(
            (List)
                sessions.stream()
                    .map(new FeatureExtractor(8))
                    .map(new FeatureExtractor(1))
                    .map(new FeatureExtractor(2))
                    .collect(collector),
            new Aggregator(3),
            5);
    for (int i = 0; i < 5; i++) {
      features.add(
          (ImmutableList)
              fiveWideVectors.stream()
                  .map(new IndexedExtractor(i, 0))
                  .collect(collector));
    }
    return new EventSink(features.build());
  }

  /**
   * Applies function, together with width, to each element through MappingFunction and keeps the
   * list's order.
   */
  private static ImmutableList mapAndCollect(List list, BiFunction function, int width) {
    Stream stream = list.stream().map(new MappingFunction(function, width));
    int flags = ImmutableList.FLAGS;
    return (ImmutableList) stream.collect(ListCollectors.TO_IMMUTABLE_LIST);
  }
  } // end of the moved members
}
