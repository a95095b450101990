/*
 * Coroutine body that saves the results of a local training run into the app's storage folder and
 * reports a status to the training listener. The report list and the listener are both held
 * weakly, so either may already be gone when the body runs. It writes the reports as a TSV file,
 * then looks for a model.ckpt file in the model directory, copies it into storage and archives it
 * under a time-stamped name. When the trainer flag is on, it also copies the checkpoint into the
 * trainer input as initial.ckpt. Failures while writing the report or copying the checkpoint are
 * logged rather than thrown.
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
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ProcessTrainingStateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    final LocalComputationResultHandlingService service;
    /**
     * Directory searched, without recursion, for a regular file named exactly model.ckpt.
     */
    final String modelDirPath;
    /**
     * A cleared reference sends the body down the no-reports branch, so nothing is written.
     */
    final WeakReference reportsRef;
    /**
     * When cleared, status updates are skipped, but the files are still written as usual.
     */
    final WeakReference listenerRef;

    public ProcessTrainingStateTask(LocalComputationResultHandlingService service, String modelDirPath, WeakReference reportsRef, WeakReference listenerRef, Continuation completion) {
        super(2, completion);
        this.service = service;
        this.modelDirPath = modelDirPath;
        this.reportsRef = reportsRef;
        this.listenerRef = listenerRef;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create builds a fresh instance that carries the same fields, and the body runs on that
        // copy, not on this instance.
        Continuation continuation = create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        return ((ProcessTrainingStateTask) continuation).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object result2;
        DurationUtils.throwOnFailure(result);
        List reports = (List) this.reportsRef.get();
        TrainingTask trainingTask = (TrainingTask) this.listenerRef.get();
        // With no reports, nothing is written and a live listener gets Status.RESULT_INTERNAL_ERROR.
        if (reports != null) {
            // Storage lives under the app's internal files directory. The mkdirs result is not
            // checked; if the folder cannot be made, the file opens below fail and are caught and
            // logged.
            String filesDirPath = this.service.getApplicationContext().getFilesDir().getAbsolutePath();
            String trainerStoragePath = PathUtils.join(filesDirPath, "storage");
            File storageDir = new File(trainerStoragePath);
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            Object result3 = null;
            // Write the example store report as tab-separated rows.
            try {
                // Opening with FileOutputStream truncates, so each run replaces the previous
                // report. Each entry becomes one line, name TAB value, and an empty list gives an
                // empty file.
                FileOutputStream reportStream = new FileOutputStream(new File(storageDir, "example_store_report.tsv"));
                try {
                    OutputStreamWriter writer = new OutputStreamWriter(reportStream);
                    try {
                        for (Object obj : reports) {
                            ReportEntry reportEntry = (ReportEntry) obj;
                            writer.write(reportEntry.name + "\t" + reportEntry.value + "\n");
                        }
                    } catch (Throwable th) {
                        // On error the writer is closed with the error attached as suppressed,
                        // then the error is rethrown to the outer handlers.
                        AutoCloseableKt.closeFinally(writer, th);
                        throw th;
                    }
                    // Closing the writer flushes it and closes the underlying stream too, so the
                    // later close of the stream has no further effect.
                    AutoCloseableKt.closeFinally(writer, null);
                } catch (Throwable th) {
                    AutoCloseableKt.closeFinally(reportStream, th);
                    throw th;
                }
                AutoCloseableKt.closeFinally(reportStream, null);
                result2 = Unit.INSTANCE;
            } catch (Throwable th) {
                // The failure is kept as a Result value instead of propagating, so a failed report
                // write does not stop the checkpoint step.
                result2 = ResultKt.createFailure(th);
            }
            Throwable exception2 = (result2 instanceof Result.Failure ? ((Result.Failure) result2).exception : null);
            if (exception2 != null) {
                ((LoggingApi) ((LoggingApi) LocalComputationResultHandlingService.logger.atSevere()).withCause(exception2).withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/LocalComputationResultHandlingService", "process$<anonymous>", 91, "LocalComputationResultHandlingService.kt")).log("process() save training state failure!");
            }
            // listFiles gives null when the path is not a readable directory. Then no checkpoint
            // is copied, and a live listener still gets Status.RESULT_SUCCESS at the end.
            File[] files = new File(this.modelDirPath).listFiles();
            if (files != null) {
                File model = null;
                int i = 0;
                // The scan stops at the first match; a directory named model.ckpt does not match.
                while (i < files.length) {
                    File other = files[i];
                    if (other.isFile() && Intrinsics.areEqual("model.ckpt", other.getName())) {
                        model = other;
                        break;
                    }
                    i++;
                }
                if (model != null) {
                    try {
                        FileInputStream modelInput = new FileInputStream(model);
                        try {
                            File copiedModel = new File(storageDir, model.getName());
                            CursorUtil.deleteRecursively(copiedModel);
                            FileOutputStream modelOutput = new FileOutputStream(copiedModel);
                            try {
                                IoStreams.copy(modelInput, modelOutput);
                            } catch (Throwable th) {
                                AutoCloseableKt.closeFinally(modelOutput, th);
                                throw th;
                            }
                            AutoCloseableKt.closeFinally(modelOutput, null);
                            Context applicationContext = this.service.getApplicationContext();
                            applicationContext.getClass();
                            // The archive name is the current epoch milliseconds, an underscore
                            // and model.ckpt. For example, at time 1000 it is 1000_model.ckpt.
                            CursorUtil.archive(applicationContext, System.currentTimeMillis() + "_" + model.getName());
                            if (NudgesBatteryEstimatesFlags.instance.getConfig().isTrainerEnabled()) {
                                // Seed the trainer input with the copied checkpoint.
                                File trainerInputFile = new File(PathUtils.join(filesDirPath, "remaining_time_cnn_model_trainer/input"));
                                if (!trainerInputFile.exists()) {
                                    trainerInputFile.mkdirs();
                                }
                                File dstFile = new File(trainerInputFile, "initial.ckpt");
                                CursorUtil.deleteRecursively(dstFile);
                                // Together these make a copy that never overwrites: a missing
                                // source or an existing target throws, and the outer catch turns
                                // that into RESULT_INTERNAL_ERROR. The target was just cleared, so
                                // the exists check throws only if that clearing left it in place.
                                if (!copiedModel.exists()) {
                                    throw new MissingSourceException(copiedModel);
                                }
                                if (dstFile.exists()) {
                                    throw new TargetExistsException(copiedModel, dstFile);
                                }
                                // A directory source produces only an empty directory at the
                                // target; its contents are not copied.
                                if (copiedModel.isDirectory()) {
                                    if (!dstFile.mkdirs()) {
                                        throw new CopyFailedException(copiedModel, dstFile, "Failed to create target directory.");
                                    }
                                } else {
                                    File parentFile = dstFile.getParentFile();
                                    if (parentFile != null) {
                                        parentFile.mkdirs();
                                    }
                                    FileInputStream in = new FileInputStream(copiedModel);
                                    try {
                                        FileOutputStream out = new FileOutputStream(dstFile);
                                        try {
                                            // Streams the bytes through an 8192-byte buffer.
                                            ByteStreamsKt.copyTo(in, out, 8192);
                                        } catch (Throwable th) {
                                            AutoCloseableKt.closeFinally(out, th);
                                            throw th;
                                        }
                                        AutoCloseableKt.closeFinally(out, null);
                                    } catch (Throwable th) {
                                        AutoCloseableKt.closeFinally(in, th);
                                        throw th;
                                    }
                                    AutoCloseableKt.closeFinally(in, null);
                                }
                            }
                        } catch (Throwable th) {
                            AutoCloseableKt.closeFinally(modelInput, th);
                            throw th;
                        }
                        AutoCloseableKt.closeFinally(modelInput, null);
                        // Success is set only after the copy, the archive and the optional seeding
                        // all finish. With no listener, result3 stays null, which the check below
                        // treats as no failure.
                        if (trainingTask != null) {
                            trainingTask.setStatus(Status.RESULT_SUCCESS);
                            result3 = Unit.INSTANCE;
                        }
                    } catch (Throwable th) {
                        // A failure in opening, copying, archiving or seeding ends here and is
                        // reported to a live listener as Status.RESULT_INTERNAL_ERROR.
                        result3 = ResultKt.createFailure(th);
                    }
                    // Unit and null both skip the error path; only a Result.Failure carries an
                    // exception.
                    Throwable exception3 = (result3 instanceof Result.Failure ? ((Result.Failure) result3).exception : null);
                    if (exception3 != null) {
                        if (trainingTask != null) {
                            trainingTask.setStatus(Status.RESULT_INTERNAL_ERROR);
                        }
                        ((LoggingApi) ((LoggingApi) LocalComputationResultHandlingService.logger.atSevere()).withCause(exception3).withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/LocalComputationResultHandlingService", "process$<anonymous>$<anonymous>", 120, "LocalComputationResultHandlingService.kt")).log("process() save checkpoint failure!");
                    }
                    // Returns early so the final Status.RESULT_SUCCESS below is not set again after a
                    // checkpoint was found.
                    return Unit.INSTANCE;
                }
            }
            // Also reached when the directory holds no model.ckpt file. A failed report write,
            // which was already logged, does not change this status.
            if (trainingTask != null) {
                trainingTask.setStatus(Status.RESULT_SUCCESS);
            }
        } else if (trainingTask != null) {
            trainingTask.setStatus(Status.RESULT_INTERNAL_ERROR);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies only the constructor fields; the value argument is not used.
        Continuation cont = new ProcessTrainingStateTask(this.service, this.modelDirPath, this.reportsRef, this.listenerRef, completion);
        return cont;
    }
}
