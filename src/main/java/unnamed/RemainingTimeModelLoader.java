/*
 * Keeps the current remaining-time model, a TFLite interpreter wrapped in RemainingTimeModel, and
 * refreshes it from one of two sources chosen by BatteryEstimatesConfig. One source is a read-only
 * memory-mapped local file; the other is the file group fetched through DataDownloadManager and
 * read via FileStorage. The constructor does an initial load, and each synchronized getModel call
 * repeats the same check before returning the shared interpreter field. The local-file source
 * takes precedence. When neither flag is set the loader keeps whatever model it already holds,
 * possibly null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.darwinn.DarwinnDelegate;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Loads the remaining time model from a local file or from MDD and wraps it with its TFLite interpreter.
 */
public final class RemainingTimeModelLoader {
  private final Context context;
  private final DataDownloadManager modelManager;
  private final FileStorage fileStorage;
  /**
   * Null until a load succeeds; the download path replaces it when a different file name is found,
   * the local path only fills it when empty.
   */
  private RemainingTimeModel interpreter;
  /**
   * Names the battery_remaining_time file group in every request to modelManager.
   */
  private static final ModelSpec modelSpec;

  static {
    ModelSpecBuilder builder = ModelSpec.newBuilder();
    builder.name = "battery_remaining_time";
    modelSpec = builder.build();
  }

  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/nudges/downloader/RemainingTimeModelLoader");

  /**
   * @param context the context whose files directory holds the local model file
   * @param modelManager MDD manager used to look up the model file group
   * @param fileStorage used to access the file system to read model bytes.
   */
  public RemainingTimeModelLoader(
      Context context, DataDownloadManager modelManager, FileStorage fileStorage) {
    // requireNonNull makes construction fail at once on a missing manager or storage; context is
    // not checked.
    this.modelManager = Objects.requireNonNull(modelManager);
    this.fileStorage = Objects.requireNonNull(fileStorage);
    this.context = context;
    // When local loading is enabled the download path is skipped even if it is also enabled.
    if (BatteryEstimatesConfig.isDarwinnLocalFileEnabled()) {
      loadModelFromLocalFile();
      return;
    }
    if (BatteryEstimatesConfig.isRemainingTimeModelMddEnabled()) {
      loadModelFromMddIfUpdated();
    }
  }

  /**
   * A model already held is never replaced here, even if the file on disk has changed.
   */
  private void loadModelFromLocalFile() {
    MappedByteBuffer mbb = null;
    File file = new File(context.getFilesDir(), "turbo-graph-custom_op.tflite");
    try (FileInputStream stream = new FileInputStream(file);
        FileChannel channel = stream.getChannel()) {
      // The mapping stays valid after the stream and channel close, so the buffer can be used
      // after the try block.
      mbb = channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
    } catch (IOException e) {
      logger.atSevere().withCause(e)
          .withInjectedLogSite("com/google/android/apps/turbo/nudges/downloader/RemainingTimeModelLoader",
              "loadModelFromLocalFile", 89, "RemainingTimeModelLoader.kt")
          .log(
              "Failed to load %s",
              "turbo-graph-custom_op.tflite");
    }
    // A missing or unreadable file leaves the current model untouched.
    if (mbb == null) {
      return;
    }
    if (interpreter == null) {
      DarwinnDelegate delegate =
          new DarwinnDelegate(DarwinnRuntime.getInstance().getOptions());
      TfLiteInterpreter interpreter;
      // If interpreter creation throws, the delegate is closed before rethrowing so it is not left
      // open.
      try {
        interpreter = TfLiteInterpreter.create(mbb, delegate);
      } catch (RuntimeException e) {
        delegate.close();
        throw e;
      }
      this.interpreter =
          new RemainingTimeModel(interpreter, "local", delegate);
    }

    // Logged after every successful mapping, including calls that kept an existing model.
    logger.atWarning()
        .withInjectedLogSite("com/google/android/apps/turbo/nudges/downloader/RemainingTimeModelLoader",
            "loadModelFromLocalFile", 103, "RemainingTimeModelLoader.kt")
        .log(
            "Success to load [%s]",
            "turbo-graph-custom_op.tflite");
  }

  /**
   * synchronized serialises loads from concurrent callers; the flags are re-read on each call, so
   * config changes take effect without recreating the loader.
   */
  public final synchronized RemainingTimeModel getModel() {
    if (BatteryEstimatesConfig.isDarwinnLocalFileEnabled()) {
      loadModelFromLocalFile();
    } else if (BatteryEstimatesConfig.isRemainingTimeModelMddEnabled()) {
      loadModelFromMddIfUpdated();
    }
    return this.interpreter;
  }

  /**
   * Waits up to the configured timeout for the file group and returns early if ModelUtils reports
   * it up to date. It then picks the first file whose Darwinn status matches isDarwinnEnabled and
   * builds an interpreter from its bytes. Any failure leaves the current model in place.
   */
  public final void loadModelFromMddIfUpdated() {
    ListenableFuture groupLookupFuture =
        modelManager.getFileGroup(modelSpec);
    if (groupLookupFuture != null) {
      ShareResult groupResult = null;
      try {
        groupResult = (ShareResult) groupLookupFuture.get(
            BatteryEstimatesConfig.getMddGroupLoaderTimeoutMillis(), TimeUnit.MILLISECONDS);
      } catch (Throwable throwable) {
        logger.atSevere().withCause(throwable)
            .withInjectedLogSite("com/google/android/apps/turbo/nudges/downloader/RemainingTimeModelLoader",
                "loadModelFromMddIfUpdated", 119, "RemainingTimeModelLoader.kt")
            .log("loadModelFromMddIfUpdated timeout!");
      }
      if (groupResult != null) {
        int defaultVersion = PersonalRemainingTimeLoader.DEFAULT_VERSION;
        if (ModelUtils.isUpToDate(groupResult)) {
          return;
        }
        String groupVersion = String.valueOf(groupResult.version);
        logger.atWarning()
            .withInjectedLogSite("com/google/android/apps/turbo/nudges/downloader/RemainingTimeModelLoader",
                "loadModelFromMddIfUpdated", 134, "RemainingTimeModelLoader.kt")
            .log("Start to load model for: [%s] model file with new version %s",
                "battery_remaining_time", groupVersion);
        RemainingTimeModel newModel = null;
        ProtoList list = groupResult.files;
        // An empty file list is treated like a missing one, so no model is built.
        if (true == list.isEmpty()) {
          list = null;
        }
        if (list != null) {
          boolean useDarwinn = BatteryEstimatesConfig.isDarwinnEnabled();
          Iterator<ModelFile> modelFileIterator = list.iterator();
          ModelFile modelFile = null;
          // Pick the Darwinn model when Darwinn is enabled, otherwise the plain one.
          while (modelFileIterator.hasNext()) {
            ModelFile modelFileTemp = modelFileIterator.next();
            String modelName = modelFileTemp.name;
            // getClass serves as a null check, throwing NullPointerException for a file without a
            // name.
            modelName.getClass();
            // Example: with useDarwinn true and files [A not Darwinn, B Darwinn], A is skipped and
            // B chosen; with useDarwinn false, A is chosen at once.
            if ((ModelUtils.isDarwinnModel(modelName) && useDarwinn)
                || (!ModelUtils.isDarwinnModel(modelFileTemp.name) && !useDarwinn)) {
              modelFile = modelFileTemp;
              break;
            }
          }
          if (modelFile != null) {
            if (this.interpreter != null) {
              String fileName = modelFile.name;
              fileName.getClass();
              // The held model is kept when its name ends with this file's name, so an unchanged
              // file is not rebuilt.
              if (interpreter.modelName.endsWith(fileName)) return;
            }
            DarwinnDelegate delegate = null;
            // A delegate is created only for Darwinn models and must be closed if no interpreter
            // ends up owning it.
            if (useDarwinn) {
              delegate = new DarwinnDelegate(DarwinnRuntime.getInstance().getOptions());
            }
            TfLiteInterpreter interpreter;
            try (InputStream stream =
                (InputStream) fileStorage.open(Uri.parse(modelFile.fileUri), new InputStreamOpener())) {
              // The whole file is read into memory, then copied into a native-ordered direct
              // buffer and rewound so the interpreter reads from position 0.
              byte[] modelBytes = StreamUtils.toByteArray(stream, new ArrayDeque<>(20), 0);
              try {
                ByteBuffer buffer =
                    ByteBuffer.allocateDirect(modelBytes.length).order(ByteOrder.nativeOrder());
                buffer.put(modelBytes);
                buffer.rewind();
                // The flag is read again here; if it turned false since useDarwinn was read, a
                // delegate exists but no interpreter is built, and the delegate is closed below.
                if (BatteryEstimatesConfig.isDarwinnEnabled() && delegate != null) {
                  interpreter = TfLiteInterpreter.create(buffer, delegate);
                } else if (delegate == null) {
                  interpreter = new TfLiteInterpreter(buffer);
                } else {
                  interpreter = null;
                }
              } catch (Exception e) {
                logger.atSevere().withCause(e)
                    .withInjectedLogSite("com/google/android/apps/turbo/nudges/downloader/RemainingTimeModelLoader",
                        "loadModel", 195, "RemainingTimeModelLoader.kt")
                    .log("Failed to load the remaining time model");
                interpreter = null;
              }
            } catch (IOException e) {
              logger.atWarning().withCause(e)
                  .withInjectedLogSite("com/google/android/apps/turbo/nudges/downloader/RemainingTimeModelLoader",
                      "loadInterpreter", 74, "RemainingTimeModelLoader.kt")
                  .log("Unable to read the file %s with SynchronousFileStorage",
                      "battery_remaining_time");
              interpreter = null;
            }
            // The new model takes ownership of the delegate; without an interpreter the delegate
            // is closed instead.
            if (interpreter != null) {
              String modelName = Objects.requireNonNull(modelFile.name);
              newModel = new RemainingTimeModel(interpreter, modelName, delegate);
            } else if (delegate != null) {
              delegate.close();
            }
          }
        }
        // Assigned last, so a failed load keeps the old model.
        if (newModel != null) {
          this.interpreter = newModel;
        }
      }
    }
  }
}
