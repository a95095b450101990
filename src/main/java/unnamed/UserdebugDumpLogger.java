/*
 * Collects model event details into one in-memory ModelEventDump builder, appends its serialized
 * bytes to a timestamped ssb_training_data_ file under /data/misc/profiles/cur/<user>/<package>,
 * prunes those files by count, size and age, and parses a dump file back. addEvent and addEvents
 * lock on the builder, while writeDataToFile and readData lock on the class, so file work from
 * different instances does not overlap. The builder is never reset, so each write appends
 * everything added since construction.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.collections.ArraysKt;

public final class UserdebugDumpLogger implements DumpLogger {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/brightness/debug/dump/SSBDumpLoggerUserdebugImpl");

    private final DumpConfig config;
    /**
     * Builder shared by all callers; its own monitor guards every read and write of it.
     */
    private final MessageBuilder pendingData;

    public UserdebugDumpLogger(DumpConfig config) {
        this.config = config;
        MessageBuilder builder = ModelEventDump.DEFAULT_INSTANCE.createBuilder();
        builder.getClass();
        this.pendingData = builder;
    }

    @Override
    public void addEvent(ModelEventDetail luxBuffer) {
        // Appends to the single events list; a list that is not modifiable is replaced by a
        // mutable copy first.
        luxBuffer.getClass();
        MessageBuilder builder = pendingData;
        synchronized (builder) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ModelEventDump model = (ModelEventDump) builder.instance;
            ModelEventDump modelProto2 = ModelEventDump.DEFAULT_INSTANCE;
            ProtoList events = model.events;
            if (!events.isModifiable()) {
                model.events = GeneratedMessageLite.mutableCopy(events);
            }
            model.events.add(luxBuffer);
        }
    }

    @Override
    public void addEvents(List<ModelEventDetail> luxBuffers) {
        // Batches go into batchedEvents, a list separate from single events, under the same
        // copy-before-modify rule.
        luxBuffers.getClass();
        MessageBuilder builder = pendingData;
        synchronized (builder) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ModelEventDump model = (ModelEventDump) builder.instance;
            ModelEventDump modelProto2 = ModelEventDump.DEFAULT_INSTANCE;
            ProtoList batchedEvents = model.batchedEvents;
            if (!batchedEvents.isModifiable()) {
                model.batchedEvents = GeneratedMessageLite.mutableCopy(batchedEvents);
            }
            GeneratedMessageLite.addAll(luxBuffers, model.batchedEvents);
        }
    }

    @Override
    public void writeDataToFile() {
        byte[] bs;
        MessageBuilder builder;
        MessageBuilder pending = builder = pendingData;
        synchronized (builder) {
            // Building and serializing under the builder lock gives a consistent snapshot; an
            // empty result, as when nothing was added, returns without touching the file system.
            bs = ((ModelEventDump) pending.build()).toByteArray();
        }
        if (bs.length == 0) {
            return;
        }
        synchronized (UserdebugDumpLogger.class) {
            DumpConfig cfg = this.config;
            Date date = new Date();
            String timestamp = ((SimpleDateFormat) cfg.dateFormat).format(date);
            timestamp.getClass();
            int userId = cfg.userId;
            Object dirName;
            Object packageName = dirName = cfg.packageName;
            // For user 0, package p and timestamp T this is
            // /data/misc/profiles/cur/0/p/ssb_training_data_T.ssbd; two writes that format to the
            // same timestamp append to one file because the stream opens in append mode.
            String path = "/data/misc/profiles/cur/" + userId + "/" + (String) dirName + "/ssb_training_data_" + timestamp + ".ssbd";
            File file = new File(path);
            File directory = new File("/data/misc/profiles/cur/" + userId + "/" + (String) packageName);
            // The result of mkdirs is not checked; if the directory is still missing, opening the
            // stream throws an IOException that is logged below.
            if (!directory.exists()) {
                directory.mkdirs();
            }
            try {
                FileOutputStream stream = new FileOutputStream(file, true);
                try {
                    stream.write(bs);
                } catch (Throwable e) {
                    CollectionUtils.closeFinally(stream, e);
                    throw e;
                }
                CollectionUtils.closeFinally(stream, null);
            } catch (IOException e) {
                ((LoggingApi) ((LoggingApi) logger.atSevere()).withCause(e)
                        .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/debug/dump/SSBDumpLoggerUserdebugImpl",
                                "writeDataToFile", 59, "SSBDumpLoggerUserdebugImpl.kt"))
                        .log("Error appending data to file");
            } catch (SecurityException e2) {
                ((LoggingApi) ((LoggingApi) logger.atSevere()).withCause(e2)
                        .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/debug/dump/SSBDumpLoggerUserdebugImpl",
                                "writeDataToFile", 61, "SSBDumpLoggerUserdebugImpl.kt"))
                        .log("Security Exception, check SELinux policies");
            } finally {
                // Pruning runs in finally, so it also happens after a failed or refused write.
                removeOldestFiles(directory);
            }
        }
    }

    /**
     * Nothing is deleted unless there are more than 5 files and either more than 10 files or over
     * 5242880 bytes (5 MiB) in total. Files are then deleted in the order ComparatorFactory(18)
     * sorts them. The pass ends before a deletion when at most 10 files remain and the next file
     * was modified after the cutoff, and after a deletion once at most 5 remain, or at most 10
     * remain with the total at or under 5 MiB. A file whose delete fails is still counted as
     * removed.
     */
    private static void removeOldestFiles(File file) {
        File[] files = file.listFiles(new TrainingDataFileFilter());
        if (files != null) {
            int i = 0;
            long totalSize = 0;
            int i1 = 0;
            int length;
            while (true) {
                length = files.length;
                if (i1 >= length) {
                    break;
                }
                totalSize += files[i1].length();
                i1++;
            }
            long currentTimeMillis = System.currentTimeMillis();
            TimeUnit unit = TimeUnit.DAYS;
            // 14 days is 1209600000 ms, so files modified within the last two weeks are kept once
            // 10 or fewer remain.
            long cutoff = currentTimeMillis - TimeUnit.MILLISECONDS.convert(14L, unit);
            if (length > 5 && (length > 10 || totalSize > 5242880L)) {
                ArraysKt.sortWith(files, new ComparatorFactory(18));
                int remaining = length;
                // Example: 12 files of 100 KB total 1.2 MB; the first deletion leaves 11, still
                // above 10, and the second leaves 10 with the size under the limit, so the pass
                // stops.
                for (; i < length; i++) {
                    File oldest = files[i];
                    oldest.getClass();
                    if (remaining <= 10 && oldest.lastModified() > cutoff) {
                        return;
                    }
                    long fileSize = oldest.length();
                    if (!oldest.delete()) {
                        ((LoggingApi) logger.atSevere()
                                .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/debug/dump/SSBDumpLoggerUserdebugImpl",
                                        "removeOldestFiles", 118, "SSBDumpLoggerUserdebugImpl.kt"))
                                .log("Error deleting file: %s", oldest.getName());
                    }
                    totalSize -= fileSize;
                    int remaining1 = remaining - 1;
                    if (totalSize <= 5242880L && remaining1 <= 10 || remaining1 <= 5) {
                        return;
                    }
                    remaining = remaining1;
                }
            }
        }
    }

    @Override
    public ModelEventDump readData(String path) {
        path.getClass();
        synchronized (UserdebugDumpLogger.class) {
            File file = new File(path);
            if (file.exists()) {
                try (FileInputStream stream = new FileInputStream(file)) {
                    GeneratedMessageLite defaultInstance = ModelEventDump.DEFAULT_INSTANCE;
                    CodedInput input = CodedInput.newInstance(stream);
                    ProtoExtensionRegistry registry = ProtoExtensionRegistry.EMPTY;
                    // Parses into a fresh mutable message through the schema, then freezes it;
                    // parse failures are rethrown as InvalidProtocolBufferException, unwrapped
                    // from a cause where one exists, and all exceptions end in the outer handler
                    // that logs and returns null.
                    GeneratedMessageLite message = defaultInstance.newMutableInstance();
                    try {
                        ProtoSchema schema = SchemaRegistry.INSTANCE.schemaFor(message);
                        schema.mergeFrom(message, CodedInputReader.forCodedInput(input), registry);
                        schema.makeImmutable(message);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.thrownFromInputStream ? new InvalidProtocolBufferException(e) : e;
                    } catch (MissingFieldsException e) {
                        InvalidProtocolBufferException parseException = e.toParseException();
                        throw parseException;
                    } catch (RuntimeException e) {
                        if (e.getCause() instanceof InvalidProtocolBufferException) {
                            throw (InvalidProtocolBufferException) e.getCause();
                        }
                        throw e;
                    } catch (IOException e) {
                        if (e.getCause() instanceof InvalidProtocolBufferException) {
                            throw (InvalidProtocolBufferException) e.getCause();
                        }
                        throw new InvalidProtocolBufferException(e);
                    }
                    GeneratedMessageLite.makeImmutable(message);
                    return (ModelEventDump) message;
                } catch (Exception e) {
                    ((LoggingApi) ((LoggingApi) logger.atSevere()).withCause(e)
                            .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/debug/dump/SSBDumpLoggerUserdebugImpl",
                                    "readData", 87, "SSBDumpLoggerUserdebugImpl.kt")).log("Error reading file: %s", path);
                    return null;
                }
            }
            ((LoggingApi) logger.atSevere()
                    .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/debug/dump/SSBDumpLoggerUserdebugImpl",
                            "readData", 80, "SSBDumpLoggerUserdebugImpl.kt")).log("File does not exist: %s", path);
            return null;
        }
    }

}
