/*
 * Wraps an interpreter that runs named signatures of a model loaded from app resources, and keeps
 * its weights in checkpoint files. reset builds the interpreter and restores weights through the
 * "load_checkpoint" signature, falling back once to a backup copy. train one-hot encodes a
 * time-bucket target for each batch and runs the "train" signature for several epochs.
 * saveCheckpoint writes through "save_checkpoint" to a new path, then moves the files: current to
 * backup, new to current. The interpreter is only assigned in reset, so reset has to come before
 * any call that reaches run.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.nio.file.Files;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import android.util.ArrayMap;

public final class PersonalizedHybridNeuralNetworkModel implements AppUsageModel, ModelHandle {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/appusage/model/modelalgorithm/PersonalizedHybridNeuralNetworkModel");
    /**
     * Static, so one training pass at a time runs across every instance of this class, not just
     * this one.
     */
    private static final Object lock = new Object();

    private final Context appContext;
    private final ModelCheckpointManager checkpointManager;
    /**
     * Null until reset runs; close checks for null before closing.
     */
    private TfLiteInterpreter interpreter;
    /**
     * Set by reset: true unless both the first load and the load after the backup restore fail.
     */
    private boolean ready;

    public PersonalizedHybridNeuralNetworkModel(Context context) {
        appContext = context.getApplicationContext();
        // Supplies the three checkpoint locations used here: the live model path, the backup path
        // and the path for a newly written checkpoint.
        checkpointManager = new ModelCheckpointManager(context, ModelType.MODEL_HYBRID_PERSONALIZED_TRAINING_LITE);
    }

    /**
     * A null path means there is no checkpoint to load, so it raises the same exception as a
     * missing file and sends reset into its backup fallback. The signature call holds
     * ModelCheckpointManager.LOCK so it cannot interleave with the file moves in saveCheckpoint,
     * which take the same lock.
     */
    private final void loadCheckpoint(String checkpointPath) throws FileNotFoundException {
        if (checkpointPath == null) {
            throw new FileNotFoundException(null);
        }
        ArrayMap inputs = new ArrayMap();
        inputs.put("checkpoint_path", checkpointPath);
        synchronized (ModelCheckpointManager.LOCK) {
            run(inputs, new ArrayMap(), "load_checkpoint");
        }
    }

    @Override
    public final boolean isReady() {
        return ready;
    }

    @Override
    public final boolean saveCheckpoint() {
        ArrayMap inputs = new ArrayMap();

        ModelCheckpointManager checkpointManager = this.checkpointManager;
        // The signature writes to the new-model path, not the live one, so a failed save leaves
        // the current checkpoint untouched.
        inputs.put("checkpoint_path", checkpointManager.getNewModelPath());
        
        ArrayMap outputs = new ArrayMap();

        try {
            ((LoggingApi) ((LoggingApi) logger.atInfo())
                    .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/modelalgorithm/PersonalizedHybridNeuralNetworkModel",
                            "saveCheckpoint", 134, "PersonalizedHybridNeuralNetworkModel.java"))
                    .log("Trying to save checkpoint to: %s", checkpointManager.getNewModelPath());
            // Only the file moves below hold the checkpoint lock; the interpreter call runs
            // outside it.
            run(inputs, outputs, "save_checkpoint");
            synchronized (ModelCheckpointManager.LOCK) {
                try {
                    // On the first save there is no live checkpoint yet, so there is nothing to
                    // copy to the backup path.
                    if (checkpointManager.getModelPathIfExists() != null) {
                        ModelCheckpointManager.copyFile(checkpointManager.modelPath, checkpointManager.backupPath);
                    }
                    ModelCheckpointManager.copyFile(checkpointManager.newModelPath, checkpointManager.modelPath);
                    try {
                        // A failed delete is only logged: by this point the live path already
                        // holds the new weights, so the save still returns true.
                        Files.deleteIfExists(checkpointManager.newModelPath);
                    } catch (IOException e) {
                        ((LoggingApi) ((LoggingApi) ((LoggingApi) ModelCheckpointManager.logger.atWarning())
                                .withCause(e))
                                .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/training/ModelCheckpointManager",
                                        "deleteNewlyTrainedCheckpoint", 127, "ModelCheckpointManager.java"))
                                .log("Error deleting checkpoint file");
                    }
                } catch (Exception e2) {
                    ((LoggingApi) ((LoggingApi) ((LoggingApi) ModelCheckpointManager.logger.atWarning())
                            .withCause(e2))
                            .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/training/ModelCheckpointManager",
                                    "storeNewCheckpoint", 79, "ModelCheckpointManager.java"))
                            .log("Error updating new checkpoint files");
                    // A copy failure returns false, but the interpreter's in-memory weights are
                    // unchanged; only the files may be half updated.
                    return false;
                }
                return true;
            }
        } catch (RuntimeException e3) {
            ((LoggingApi) ((LoggingApi) ((LoggingApi) logger.atSevere())
                    .withCause(e3))
                    .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/modelalgorithm/PersonalizedHybridNeuralNetworkModel",
                            "saveCheckpoint", 144, "PersonalizedHybridNeuralNetworkModel.java"))
                    .log("Failed to save checkpoint");
            // Covers runtime failures from the signature call itself, before any file was touched.
            return false;
        }
    }

    @Override
    public final void close() {
        TfLiteInterpreter interpreter = this.interpreter;
        if (interpreter != null) {
            interpreter.close();
        }
    }

    @Override
    public final float train(AppUsageTrainingData appUsageTrainingData, AppUsageConfig appUsageConfig) {
        // -1 is the "no result" value, also returned when there are no batches and by evaluate.
        if (appUsageTrainingData.isEmpty()) {
            return -1.0f;
        }
        // After prepareSamples, timestamps, launchCounts and sampledRecords are read as parallel
        // lists with one inner list per batch.
        int onDeviceTrainingBatchSize = (Integer) appUsageConfig.getOnDeviceTrainingBatchSize().getValue();
        appUsageTrainingData.prepareSamples(onDeviceTrainingBatchSize);
        List timestamps = appUsageTrainingData.timestamps;
        List launchCounts = appUsageTrainingData.launchCounts;
        List sampledRecords = appUsageTrainingData.sampledRecords;

        int numEpoch = (Integer) appUsageConfig.getOnDeviceTrainingNumEpoch().getValue();
        
        int nBatches = sampledRecords.size();
        if (nBatches == 0) {
            return -1.0f;
        }
        List batchInputs = new ArrayList(nBatches);
        synchronized (lock) {
            for (int i = 0; i < nBatches; i++) {
                batchInputs.add(AppUsageUtil.buildFeatureMap((List) sampledRecords.get(i)));

                int currentBatchSize = ((List) sampledRecords.get(i)).size();
                List currentTimestamps = (List) timestamps.get(i);
                List currentLaunchCounts = (List) launchCounts.get(i);
                // All three inner lists of a batch must have the same length, because target j is
                // built from timestamps j and launchCounts j.
                Checks.checkArgument(currentTimestamps.size() == currentBatchSize && currentLaunchCounts.size() == currentBatchSize,
                        "Expect batchSize of " + currentBatchSize + " but given lists with length of "
                                + currentTimestamps.size() + " and " + currentLaunchCounts.size());
                float[][] targetBucketIds = new float[currentBatchSize][4];
                for (int j = 0; j < currentBatchSize; j++) {
                    // The bucket label comes from the difference of the two Long values at
                    // position j, and oneHotEncode turns it into a row 4 wide.
                    int timeBucketLabel = AppUsageUtil.getTimeBucketLabel(
                            (Long) currentLaunchCounts.get(j) - (Long) currentTimestamps.get(j));
                    targetBucketIds[j] = AppUsageUtil.oneHotEncode(timeBucketLabel, 4);
                }
                ((Map) batchInputs.get(i)).put("target_bucket_ids", targetBucketIds);
            }
            // Starting at -1 means a configured epoch count of 0 or less skips training and
            // returns -1.
            float avgLoss = -1.0f;
            // Each epoch runs every batch once, in order. Only the last epoch's mean loss is kept;
            // for example, batch losses of 0.6 and 0.4 return 0.5.
            for (int epoch = numEpoch; epoch > 0; epoch--) {
                avgLoss = 0.0f;
                for (int i = 0; i < nBatches; i++) {
                    Map inputs = (Map) batchInputs.get(i);
                    Map outputs = new ArrayMap(1);
                    // A one-element buffer receives the scalar "loss" output of the train
                    // signature.
                    FloatBuffer outputBuffer = FloatBuffer.allocate(1);
                    outputs.put("loss", outputBuffer);
                    run(inputs, outputs, "train");
                    float loss = outputBuffer.get(0);
                    avgLoss += loss;
                }
                avgLoss /= (float) nBatches;
            }
            return avgLoss;
        }
    }

    @Override
    public final void reset() {
        Resources resources = appContext.getResources();
        // The interpreter is rebuilt from the bundled model on every reset, so any in-memory
        // training since the last save is dropped before the checkpoint load.
        ByteBuffer fileBuffer = DeviceInfoProvider.loadModel(resources, 2131820560);
        interpreter = new TfLiteInterpreter(fileBuffer);
        
        boolean isReady = true;
        ModelCheckpointManager checkpointManager = this.checkpointManager;
        try {
            loadCheckpoint(checkpointManager.getModelPathIfExists());
        } catch (Exception e) {
            ((LoggingApi) ((LoggingApi) ((LoggingApi) logger.atSevere())
                    .withCause(e))
                    .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/modelalgorithm/PersonalizedHybridNeuralNetworkModel",
                            "loadCheckpoint", 239, "PersonalizedHybridNeuralNetworkModel.java"))
                    .log("Failed to load checkpoint, trying to restore from backup.");
            // Recovery copies the backup over the live path under the checkpoint lock, then
            // retries the load exactly once.
            synchronized (ModelCheckpointManager.LOCK) {
                try {
                    // A failed restore is only logged; the retry below still runs against whatever
                    // is at the live path.
                    ModelCheckpointManager.copyFile(checkpointManager.backupPath, checkpointManager.modelPath);
                } catch (Exception e2) {
                    ((LoggingApi) ((LoggingApi) ((LoggingApi) ModelCheckpointManager.logger.atWarning())
                            .withCause(e2))
                            .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/training/ModelCheckpointManager",
                                    "restoreCheckpoint", 68, "ModelCheckpointManager.java"))
                            .log("Error restoring backup checkpoint");
                }
            }
            try {
                loadCheckpoint(checkpointManager.getModelPathIfExists());
            } catch (Exception e3) {
                ((LoggingApi) ((LoggingApi) ((LoggingApi) logger.atSevere())
                        .withCause(e3))
                        .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/modelalgorithm/PersonalizedHybridNeuralNetworkModel",
                                "loadCheckpoint", 249, "PersonalizedHybridNeuralNetworkModel.java"))
                        .log("Failed to load checkpoint after restoring backup. Stopped trying.");
                // For example, with no live checkpoint and no backup, both loads get a null path
                // and throw, so the model reports not ready.
                isReady = false;
            }
        }
        ready = isReady;
    }

    @Override
    public final float evaluate(AppUsageTrainingData appUsageTrainingData) {
        // Always returns -1, the same value train uses for no result; no inference is run.
        return -1.0f;
    }

    /**
     * Every signature goes through here: inputs and outputs are maps keyed by tensor name, and
     * outputs are filled in place.
     */
    final void run(Map inputs, Map outputs, String methodName) {
        interpreter.runSignature(inputs, outputs, methodName);
    }
}
