/*
 * Works out the checkpoint file paths for a personalized model under the app's files directory.
 * The constructor looks up the pair of file names for the model type: the current checkpoint and
 * the newly trained one. It prefixes each name with the configured on-device training model
 * version and derives a backup path from the current checkpoint. Only one model type is mapped;
 * any other type throws.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import java.io.IOException;
import java.util.Locale;

public final class ModelCheckpointManager {
    public static final GoogleLogger logger =
            GoogleLogger.forInjectedClassName(
                    "com/google/android/libraries/smartbattery/appusage/training/ModelCheckpointManager");
    static final ImmutableMap CHECKPOINT_FILE_NAMES =
            ImmutableMap.of(
                    ModelType.MODEL_HYBRID_PERSONALIZED_TRAINING_LITE,
                    Pair.create(
                            "aab_personalized_hybrid_model_checkpoint.ckpt",
                            "aab_newly_trained_personalized_hybrid_model_checkpoint.ckpt"));
    public static final Object LOCK = new Object();
    public Path modelPath;
    public Path newModelPath;
    public Path backupPath;

    public ModelCheckpointManager(Context context, ModelType modelType) {
        AppUsageConfig appUsageConfig = AppUsageConfig.getInstance(context);
        Pair pair = (Pair) CHECKPOINT_FILE_NAMES.get(modelType);
        if (pair == null) {
            throw new UnsupportedOperationException("Given model is not supported!");
        }
        // For version 3 this gives
        // <files>/personalized_model_version_3_aab_personalized_hybrid_model_checkpoint.ckpt, so a
        // version change points to different files.
        String buildCheckpointPath = buildCheckpointPath(context.getFilesDir().toString(), (String) pair.first, appUsageConfig.getOnDeviceTrainingModelVersionValue());
        String buildCheckpointPath2 = buildCheckpointPath(context.getFilesDir().toString(), (String) pair.second, appUsageConfig.getOnDeviceTrainingModelVersionValue());
        this.modelPath = toPath(buildCheckpointPath);
        this.newModelPath = toPath(buildCheckpointPath2);
        // The backup path is the current checkpoint path with .backup appended, so it sits beside
        // that file.
        this.backupPath = toPath(String.valueOf(buildCheckpointPath).concat(".backup"));
    }

    static String buildCheckpointPath(String filesDir, String modelFile, int modelVersion) {
        // Locale.US keeps %d as ASCII digits whatever the device locale, so a given version always
        // maps to the same file name.
        return String.format(Locale.US, "%s/personalized_model_version_%d_%s", filesDir, modelVersion, modelFile);
    }

    public static void copyFile(Path source, Path destination) throws IOException {
        // REPLACE_EXISTING overwrites the destination instead of failing when it already exists.
        Files.copy(source, destination, StandardCopyOption.REPLACE_EXISTING);
    }

    static final Path toPath(String path) {
        return Path.of(path);
    }

    public final String getModelPathIfExists() {
        if (Files.exists(modelPath)) {
            return modelPath.toString();
        }
        // Returns null when no file exists at the current checkpoint path.
        return null;
    }

    public final String getNewModelPath() {
        return newModelPath.toString();
    }
}
