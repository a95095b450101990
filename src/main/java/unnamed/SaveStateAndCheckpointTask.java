/*
 * Coroutine body that persists the service's local computation output. It writes the example store
 * records to a report file under the app's storage directory. It then copies the model checkpoint
 * from the model directory there, records it in trainer preferences, and may seed the trainer
 * input with it. Inputs are held through weak references: a cleared callback skips reporting, and
 * a cleared example list reports an internal error. A failed report write is only logged, while a
 * failed checkpoint step reports an internal error.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.brella.trainer.LocalComputationResultHandlingService;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveStateAndCheckpointTask extends SuspendLambda implements Function2<Object, Object, Object> {
    final LocalComputationResultHandlingService this$0;
    final String $modelDirPath;
    /**
     * Weak, so the coroutine does not keep the example list or the callback alive.
     */
    final WeakReference $exampleStoreStateRef;
    final WeakReference $callbackRef;

    public SaveStateAndCheckpointTask(LocalComputationResultHandlingService this$0, String modelDirPath,
                                       WeakReference exampleStoreStateRef, WeakReference callbackRef,
                                       Continuation continuation) {
        super(2, continuation);
        this.this$0 = this$0;
        this.$modelDirPath = modelDirPath;
        this.$exampleStoreStateRef = exampleStoreStateRef;
        this.$callbackRef = callbackRef;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create returns a new instance carrying the same captured fields, and invokeSuspend runs
        // on that copy with Unit as the resumed value.
        Continuation create = create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        return ((SaveStateAndCheckpointTask) create).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveStateAndCheckpointTask(this.this$0, this.$modelDirPath, this.$exampleStoreStateRef, this.$callbackRef, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Save example store state and the model checkpoint, reporting through the callback.
        CollectionUtils.throwOnFailure(result);

        // Each reference is read once here, so the rest of the method works with stable strong
        // references even if the referents are cleared meanwhile.
        List examples = (List) this.$exampleStoreStateRef.get();
        ComputationResultCallback callback = (ComputationResultCallback) this.$callbackRef.get();
        // With no example list, neither the report nor the checkpoint is saved.
        if (examples == null) {
            if (callback != null) {
                callback.onResult(Status.RESULT_INTERNAL_ERROR);
            }
        } else {
            // Save example store state into storage directory
            String appFilesDir = this.this$0.getApplicationContext().getFilesDir().getAbsolutePath();
            String storagePath = PathUtils.join(new String[]{appFilesDir, "storage"});
            File storageDir = new File(storagePath);
            // The mkdirs result is ignored; if creation fails, the writes below throw and are
            // caught.
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            Object saveResult;
            try {
                File reportFile = new File(storageDir, "example_store_report.tsv");
                // FileOutputStream without append truncates, so the report is rewritten on each
                // run. Each record becomes one line, for example label a with value 3 gives a, a
                // tab, 3 and a newline.
                try (FileOutputStream fos = new FileOutputStream(reportFile);
                     OutputStreamWriter osw = new OutputStreamWriter(fos)) {
                    for (Object item : examples) {
                        // An element of any other type throws ClassCastException, which the catch
                        // below turns into a logged save failure.
                        ExampleStoreRecord rec = (ExampleStoreRecord) item;
                        String line = rec.label + "\t" + rec.value + "\n";
                        // The writer uses the platform default charset.
                        osw.write(line);
                    }
                }
                saveResult = Unit.INSTANCE;
            } catch (Throwable t) {
                saveResult = CollectionUtils.createFailure(t);
            }
            Throwable saveError = LocalComputationTask.exceptionOrNull(saveResult);
            if (saveError != null) {
                LocalComputationResultHandlingService.logger.atWarning()
                        .withCause(saveError)
                        .withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/LocalComputationResultHandlingService",
                                "process", 91, "LocalComputationResultHandlingService.kt")
                        .log("process() save training state failure!");
            }
            // Now save the model checkpoint from the model dir
            File modelDir = new File(this.$modelDirPath);
            // listFiles returns null when the path is not a directory or cannot be read; then no
            // checkpoint is copied, and success is still reported at the end.
            File[] files = modelDir.listFiles();
            if (files != null) {
                File checkpoint = null;
                for (File f : files) {
                    // Only a regular file named exactly model.ckpt counts, and the first match
                    // ends the search.
                    if (f.isFile() && "model.ckpt".equals(f.getName())) {
                        checkpoint = f;
                        break;
                    }
                }
                if (checkpoint != null) {
                    Object copyResult = null;
                    try {
                        // Copy file to storage
                        try (FileInputStream in = new FileInputStream(checkpoint)) {
                            // The copy keeps the checkpoint's name, so each run writes over the
                            // stored model.ckpt.
                            File dest = new File(storageDir, checkpoint.getName());
                            SharedUtils.prepareFile(dest);
                            try (FileOutputStream out = new FileOutputStream(dest)) {
                                StreamUtils.copy(in, out);
                            }
                            // update state
                            Context ctx = this.this$0.getApplicationContext();
                            // The recorded entry is the current time in milliseconds, an
                            // underscore and the file name, for example 12345_model.ckpt.
                            TrainerPrefs.recordCheckpoint(ctx, System.currentTimeMillis() + "_" + checkpoint.getName());
                            // When continue-training is on, the stored copy also becomes
                            // initial.ckpt under the same relative input path that the trainer
                            // register uses for its input URI.
                            if (BatteryEstimatesConfig.INSTANCE.getConfig().isPersonalizeModelContinueTrainingEnabled()) {
                                // copy as initial.ckpt
                                File trainerInput = new File(PathUtils.join(appFilesDir, "remaining_time_cnn_model_trainer/input"));
                                if (!trainerInput.exists()) {
                                    trainerInput.mkdirs();
                                }
                                File initial = new File(trainerInput, "initial.ckpt");
                                SharedUtils.prepareFile(initial);
                                // copy without overwriting an existing target
                                if (!dest.exists()) {
                                    // A missing source or an existing initial.ckpt throws, and the
                                    // outer catch reports that as an internal error.
                                    throw new kotlin.io.NoSuchFileException(dest, null, "The source file doesn't exist.");
                                }
                                if (initial.exists()) {
                                    throw new kotlin.io.FileAlreadyExistsException(dest, initial, "The destination file already exists.");
                                }
                                // A directory source only creates the target directory; nothing is
                                // copied into it.
                                if (dest.isDirectory()) {
                                    if (!initial.mkdirs()) {
                                        throw new kotlin.io.FileSystemException(dest, initial, "Failed to create target directory.");
                                    }
                                } else {
                                    File parentFile = initial.getParentFile();
                                    if (parentFile != null) {
                                        parentFile.mkdirs();
                                    }
                                    try (FileInputStream ini = new FileInputStream(dest);
                                         FileOutputStream os = new FileOutputStream(initial)) {
                                        // The copy runs with an 8192-byte buffer.
                                        ByteStreamsKt.copyTo(ini, os, 8192);
                                    }
                                }
                            }
                        }
                        // Success is reported only after every copy step above has finished
                        // without throwing.
                        if (callback != null) {
                            callback.onResult(Status.RESULT_SUCCESS);
                            copyResult = Unit.INSTANCE;
                        }
                    } catch (Throwable t) {
                        copyResult = CollectionUtils.createFailure(t);
                    }
                    // A throwable from any step above, including callback.onResult itself, reaches
                    // this branch, which reports an internal error and logs the cause.
                    Throwable copyError = LocalComputationTask.exceptionOrNull(copyResult);
                    if (copyError != null) {
                        if (callback != null) {
                            callback.onResult(Status.RESULT_INTERNAL_ERROR);
                        }
                        LocalComputationResultHandlingService.logger.atWarning()
                                .withCause(copyError)
                                .withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/LocalComputationResultHandlingService",
                                        "process", 120, "LocalComputationResultHandlingService.kt")
                                .log("process() save checkpoint failure!");
                    }
                    // Returning here skips the success report below, because the checkpoint branch
                    // has already reported its own outcome.
                    return Unit.INSTANCE;
                }
            }
            // Reached when no model.ckpt was found or the directory could not be listed; a failed
            // report write does not change this status.
            if (callback != null) {
                callback.onResult(Status.RESULT_SUCCESS);
            }
        }
        return Unit.INSTANCE;
    }
}
