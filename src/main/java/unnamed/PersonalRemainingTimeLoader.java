/*
 * Loads a .tflite remaining-time model, either from a local file or from a downloaded file group,
 * and then restores a trained checkpoint into it. The constructor calls loadModel at once, so the
 * model field is set, or left null, before the instance is returned. loadModel is synchronized and
 * picks its source from LoaderFlags.useLocalModel. Both paths end by calling reloadCheckpoint on
 * the current model, which runs the interpreter's "restore" signature under that model's lock.
 * Failures inside the guarded steps become Kotlin Result failures and are logged as warnings, not
 * thrown.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;


import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalRemainingTimeLoader {
    public static final int DEFAULT_VERSION;
    /**
     * File group spec named "battery_remaining_time"; it is the only spec passed to getFileGroup.
     */
    private static final ModelSpec MDD_CONFIG;
    private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/nudges/downloader/PersonalRemainingTimeLoader");
    /**
     * On the local path this is overwritten even with null. On the download path it is replaced
     * only by a model that loaded successfully.
     */
    private RemainingTimeModel model;
    private final Context context;
    private final DataDownloadManager mddClient;
    private final TrainingConfig trainingConfig;
    private final FileStorage fileOpener;

    static {
        DEFAULT_VERSION = 0;
        ModelSpecBuilder builder = ModelSpec.newBuilder();
        builder.name = "battery_remaining_time";
        MDD_CONFIG = builder.build();
    }

    public PersonalRemainingTimeLoader(Context context, DataDownloadManager powerBrainSettings, TrainingConfig trainingConfig, FileStorage batchState) {
        // These getClass calls throw NullPointerException at once for a null downloader or file
        // storage; context and trainingConfig are not checked.
        powerBrainSettings.getClass();
        batchState.getClass();
        this.context = context;
        this.mddClient = powerBrainSettings;
        this.trainingConfig = trainingConfig;
        this.fileOpener = batchState;
        // Loading runs on the constructing thread. On the download path it can block for up to
        // LoaderFlags.mddTimeoutMillis while waiting for the file group.
        loadModel();
    }

    public final void reloadCheckpoint(RemainingTimeModel remainingTimeModel) {
        // A missing or empty preference falls back to the name "model.ckpt".
        String string = NotificationBuilder.getPreferences(this.context).getString("remaining_time_trained_checkpoint", "");
        if (string == null || string.length() == 0) {
            string = "model.ckpt";
        }
        // A fresh model has an empty checkpointName, so it always goes on to restore. A model
        // already marked with this name returns early.
        if (remainingTimeModel.checkpointName.length() != 0 && Intrinsics.areEqual(string, remainingTimeModel.checkpointName)) {
            return;
        }
        ((LoggingApi) LOGGER.atInfo().withInjectedLogSite("com/google/android/apps/turbo/nudges/downloader/PersonalRemainingTimeLoader", "reloadCheckpoint", 91, "PersonalRemainingTimeLoader.kt")).log("reloadCheckpoint: %s", string);
        Object result;
        try {
            // Picks the first regular file under files/storage whose name ends with the fixed
            // suffix "model.ckpt". The preference value is only recorded in checkpointName and
            // does not take part in choosing the file.
            File[] listFiles = new File(this.context.getFilesDir(), "storage").listFiles();
            result = null;
            // listFiles gives null when the directory is absent. The result then stays null, so
            // nothing is restored and nothing is logged.
            if (listFiles != null) {
                File file = null;
                int length = listFiles.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    File file2 = listFiles[i];
                    if (file2.isFile()) {
                        String name = file2.getName();
                        name.getClass();
                        if (name.endsWith("model.ckpt")) {
                            file = file2;
                            break;
                        }
                    }
                    i++;
                }
                if (file != null) {
                    Map mapOf = MapsKt.mapOf(new Pair("checkpoint_path", file.getAbsolutePath()));
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    remainingTimeModel.checkpointName = string;
                    // Restore takes the same lock as run, getSignatureIndex and close, so it never
                    // interleaves with them.
                    synchronized (remainingTimeModel.lock) {
                        remainingTimeModel.interpreter.runSignature(mapOf, linkedHashMap, "restore");
                    }
                    result = Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Yields the Throwable only for a captured failure; a null or Unit result passes without a
        // warning.
        Throwable exceptionOf = LocalComputationTask.exceptionOf(result);
        if (exceptionOf != null) {
            ((LoggingApi) ((LoggingApi) LOGGER.atWarning()).withCause(exceptionOf).withInjectedLogSite("com/google/android/apps/turbo/nudges/downloader/PersonalRemainingTimeLoader", "reloadCheckpoint", 105, "PersonalRemainingTimeLoader.kt")).log("Failed to reloadCheckpoint");
        }
    }

    /**
     * Returns whichever model is current after the attempt. This can be the previous model or null
     * when nothing loaded.
     */
    public final synchronized RemainingTimeModel loadModel() {
        if (LoaderFlags.useLocalModel()) {
            // Memory-map the bundled model file from the app's files directory.
            Object localResult;
            try {
                File file = new File(this.context.getFilesDir(), "turbo-graph-custom_op.tflite");
                FileInputStream stream = new FileInputStream(file);
                MappedByteBuffer buffer;
                try {
                    FileChannel channel = stream.getChannel();
                    try {
                        // Maps the whole file read-only. The mapping stays valid after the channel
                        // and stream are closed just below.
                        buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
                    } catch (Throwable th) {
                        AutoCloseableKt.closeFinally(channel, th);
                        throw th;
                    }
                    AutoCloseableKt.closeFinally(channel, null);
                } catch (Throwable th) {
                    AutoCloseableKt.closeFinally(stream, th);
                    throw th;
                }
                AutoCloseableKt.closeFinally(stream, null);
                // Local models are always named "local", so later download checks never treat them
                // as matching a downloaded file.
                localResult = buffer != null ? new RemainingTimeModel(TfLiteInterpreter.create(buffer, null), "local") : null;
            } catch (Throwable th) {
                localResult = ResultKt.createFailure(th);
            }
            Throwable localError = LocalComputationTask.exceptionOf(localResult);
            if (localError != null) {
                ((LoggingApi) ((LoggingApi) LOGGER.atWarning()).withCause(localError).withInjectedLogSite("com/google/android/apps/turbo/nudges/downloader/PersonalRemainingTimeLoader", "loadModelFromLocalFile", 183, "PersonalRemainingTimeLoader.kt")).log("Failed to loadModelFromLocalFile %s", "turbo-graph-custom_op.tflite");
            }
            // A captured failure becomes null, and that null clears any model loaded earlier.
            RemainingTimeModel localModel = (RemainingTimeModel) (localResult instanceof Failure ? null : localResult);
            this.model = localModel;
            if (localModel != null) {
                reloadCheckpoint(localModel);
            }
        } else {
            ResultFuture future = this.mddClient.getFileGroup(MDD_CONFIG);
            // A null future skips everything, including the checkpoint reload, and keeps the
            // current model.
            if (future != null) {
                Object fileGroupResult;
                try {
                    // Any exception from the bounded wait (timeout, interruption or a failed
                    // download) is captured and logged with the timeout message.
                    fileGroupResult = (ShareResult) future.get(LoaderFlags.mddTimeoutMillis(), TimeUnit.MILLISECONDS);
                } catch (Throwable th) {
                    fileGroupResult = ResultKt.createFailure(th);
                }
                Throwable timeoutError = LocalComputationTask.exceptionOf(fileGroupResult);
                if (timeoutError != null) {
                    ((LoggingApi) ((LoggingApi) LOGGER.atWarning()).withCause(timeoutError).withInjectedLogSite("com/google/android/apps/turbo/nudges/downloader/PersonalRemainingTimeLoader", "loadModelFromMddIfUpdated", 125, "PersonalRemainingTimeLoader.kt")).log("loadModelFromMddIfUpdated timeout after %dms!", LoaderFlags.mddTimeoutMillis());
                }
                ShareResult fileGroup = (ShareResult) (fileGroupResult instanceof Failure ? null : fileGroupResult);
                // Loading goes ahead only when ModelDownloader.isUpdated accepts the group;
                // otherwise the current model and its checkpoint stay untouched.
                if (fileGroup != null && ModelDownloader.isUpdated(fileGroup)) {
                    String version = String.valueOf(fileGroup.version);
                    this.trainingConfig.prepare();
                    ((LoggingApi) LOGGER.atInfo().withInjectedLogSite("com/google/android/apps/turbo/nudges/downloader/PersonalRemainingTimeLoader", "loadModelFromMddIfUpdated", 143, "PersonalRemainingTimeLoader.kt")).log("Start to load model for: [%s] model file with new version %s", "battery_remaining_time", version);
                    RemainingTimeModel loadedModel = null;
                    ProtoList files = fileGroup.files;
                    // An empty file list is treated like no list, so no model is built.
                    if (files.isEmpty()) {
                        files = null;
                    }
                    if (files != null) {
                        ModelFile modelFile = null;
                        Iterator iterator = files.iterator();
                        while (iterator.hasNext()) {
                            ModelFile candidate = (ModelFile) iterator.next();
                            // Takes the first file whose name ends in "tflite"; any later matches
                            // are ignored.
                            if (candidate.name.endsWith("tflite")) {
                                modelFile = candidate;
                                break;
                            }
                        }
                        if (modelFile != null) {
                            // The file-name suffix check skips reloading the same file. For
                            // example, a current model named "m.tflite" and a downloaded
                            // "m.tflite" match, so no new interpreter is built, while a "local"
                            // model never matches.
                            RemainingTimeModel currentModel = this.model;
                            // Only reload when the downloaded file differs from the loaded one.
                            if (currentModel == null || !currentModel.modelName.endsWith(modelFile.name)) {
                                Object interpreterResult;
                                try {
                                    // The file's URI is opened through fileOpener, and the whole
                                    // stream is read into memory before closing.
                                    Closeable closeable = (Closeable) this.fileOpener.open(Uri.parse(modelFile.fileUri), new InputStreamOpener());
                                    ByteBuffer buffer;
                                    try {
                                        InputStream stream = (InputStream) closeable;
                                        // Starting capacity is the larger of 8192 and the bytes
                                        // reported available; the copy also uses 8192-byte chunks.
                                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(Math.max(8192, stream.available()));
                                        ByteStreamsKt.copyTo(stream, outputStream, 8192);
                                        buffer = ByteBuffer.wrap(outputStream.toByteArray());
                                    } catch (Throwable th) {
                                        AutoCloseableKt.closeFinally(closeable, th);
                                        throw th;
                                    }
                                    AutoCloseableKt.closeFinally(closeable, null);
                                    // A zero-length file gives a null result: no interpreter, no
                                    // warning, and the current model is kept.
                                    if (buffer.remaining() <= 0) {
                                        buffer = null;
                                    }
                                    if (buffer != null) {
                                        ((Buffer) buffer).rewind();
                                        // Heap bytes are copied into a direct buffer in native
                                        // byte order, then rewound so the interpreter reads from
                                        // the start.
                                        ByteBuffer directBuffer = ByteBuffer.allocateDirect(buffer.remaining()).order(ByteOrder.nativeOrder());
                                        directBuffer.put(buffer);
                                        ((Buffer) directBuffer).rewind();
                                        interpreterResult = new TfLiteInterpreter(directBuffer);
                                    } else {
                                        interpreterResult = null;
                                    }
                                } catch (Throwable th) {
                                    interpreterResult = ResultKt.createFailure(th);
                                }
                                Throwable interpreterError = LocalComputationTask.exceptionOf(interpreterResult);
                                if (interpreterError != null) {
                                    ((LoggingApi) ((LoggingApi) LOGGER.atWarning()).withCause(interpreterError).withInjectedLogSite("com/google/android/apps/turbo/nudges/downloader/PersonalRemainingTimeLoader", "getInterpreter", 210, "PersonalRemainingTimeLoader.kt")).log("Failed to getInterpreter");
                                }
                                TfLiteInterpreter interpreter = (TfLiteInterpreter) (interpreterResult instanceof Failure ? null : interpreterResult);
                                if (interpreter != null) {
                                    // The file name becomes modelName, which lets the suffix check
                                    // above recognise this file on the next call.
                                    loadedModel = new RemainingTimeModel(interpreter, Objects.requireNonNull(modelFile.name));
                                }
                            }
                        }
                    }
                    // A failed or skipped load leaves the previous model in place.
                    if (loadedModel != null) {
                        this.model = loadedModel;
                    }
                    // The checkpoint reload runs on the current model even when no new model was
                    // loaded in this call.
                    RemainingTimeModel current = this.model;
                    if (current != null) {
                        reloadCheckpoint(current);
                    }
                }
            }
        }
        return this.model;
    }
}
