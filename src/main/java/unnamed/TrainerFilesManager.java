/*
 * Keeps the local trainer inputs in step with the resource manifest named battery_remaining_time.
 * saveFiles asks trainingClient for the manifest, blocks on the future, and keeps only
 * computation-plan and initial-checkpoint files. Each file whose name differs from the one stored
 * in preferences is downloaded through replaceFile into remaining_time_cnn_model_trainer/input
 * under a fixed local name, and a new initial checkpoint is also copied to storage/model.ckpt.
 * Stored names are updated per file, so unchanged entries cause no download on later runs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class TrainerFilesManager implements FilesManager {
    private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/brella/trainer/BrellaTrainerFilesManagerImpl");

    /**
     * The query is built once in the static block and reused by every saveFiles call.
     */
    private static final ResourceQuery REMAINING_TIME_CONFIG;
    private final BatchState uriOpener;
    private final Context context;
    private final PowerBrainSettings trainingClient;

    static {
        ResourceQueryBuilder builder = ResourceQuery.builder();
        builder.name = "battery_remaining_time";
        ResourceQuery config = builder.build();

        REMAINING_TIME_CONFIG = config;
    }

    /**
     * getClass() null-checks trainingClient and uriOpener; context is stored as given.
     */
    public TrainerFilesManager(Context context, PowerBrainSettings trainingClient, BatchState uriOpener) {
        Object anything = trainingClient;
        anything.getClass();
        anything = uriOpener;
        anything.getClass();

        this.context = context;
        this.trainingClient = trainingClient;
        this.uriOpener = uriOpener;
    }

    /**
     * Streams fileUri through uriOpener into destinationFile. The output stream is closed before
     * the input stream, and each close is passed the throwable in flight, if any.
     */
    private final void downloadFile(ResourceFile modelFileConfig, File destinationFile) throws IOException {
        String parsedUri = modelFileConfig.fileUri;
        parsedUri.getClass();
        Uri uri = Uri.parse(parsedUri);
        uri.getClass();
        StreamOpener urlConnection = new StreamOpener();
        Closeable inputStream = (Closeable) uriOpener.open(uri, urlConnection);
        Throwable failure = null;
        try {
            InputStream in = (InputStream) inputStream;
            FileOutputStream saveFileStream = new FileOutputStream(destinationFile);
            try {
                // On a copy failure, the output is closed with that cause and the throwable is
                // rethrown to the outer catch, which records it for the input close.
                StreamUtils.copy(in, saveFileStream);
            } catch (Throwable downloadException) {
                try {
                    throw downloadException;
                } finally {
                    CollectionUtils.closeFinally(saveFileStream, downloadException);
                }
            }
            // Success path: the output is closed with no cause, and the input is then closed in
            // finally.
            CollectionUtils.closeFinally(saveFileStream, null);
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            // Closes the source stream, attaching any earlier failure
            CollectionUtils.closeFinally(inputStream, failure);
        }
    }

    /**
     * Initial checkpoints are saved as initial.ckpt and plans as local_computation_plan.pb
     * whatever their manifest name; other files keep their own name. Any existing file at that
     * path is deleted before the download.
     */
    private final void replaceFile(File oldFile, ResourceFile fileOptions) throws IOException {
        String fileNamePath = fileOptions.name;
        fileNamePath.getClass();
        String fileName = ModelFiles.isInitialCheckpoint(fileNamePath) ? "initial.ckpt" : ModelFiles.isComputationPlan(fileNamePath) ? "local_computation_plan.pb" : fileNamePath;

        File replaceFile = new File(oldFile, fileName);

        if (replaceFile.exists()) {
            replaceFile.delete();
        }

        downloadFile(fileOptions, replaceFile);
    }

    @Override
    public final void saveFiles() {
        try {
            ListenableFuture future = trainingClient.getResources(REMAINING_TIME_CONFIG);

            File file;
            // A null future skips everything, including creating the input directory.
            if (future != null) {
                Context context = this.context;
                file = new File(context.getFilesDir(), "remaining_time_cnn_model_trainer/input");

                if (!file.exists()) {
                    file.mkdirs();
                }

                // Blocks the calling thread until the manifest arrives; an exception from get()
                // leaves through the outer catch and sneakyThrow.
                Object obj2 = future.get();

                ResourceManifest rtcs = (ResourceManifest) obj2;
                ProtoList list;

                if (rtcs != null) {
                    list = rtcs.files;
                } else {
                    list = null;
                }
                // A missing manifest and an empty file list are handled alike: nothing is
                // downloaded.
                if (list == null || list.isEmpty()) {
                    list = null;
                }

                if (list != null) {
                    Object temp;
                    try {
                        ArrayList arrayList = new ArrayList();
                        Iterator it = list.iterator();

                        while (it.hasNext()) {
                            Object obj3 = it.next();
                            ResourceFile fileOptions = ((ResourceFile) obj3);
                            String filePath = fileOptions.name;
                            filePath.getClass();
                            // Only computation plans and initial checkpoints pass this filter;
                            // other manifest files are ignored.
                            if (ModelFiles.isComputationPlan(filePath) || ModelFiles.isInitialCheckpoint(filePath)) {
                                arrayList.add(obj3);
                            }
                        }
                        ArrayList temp2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                        temp = temp2;
                        for (Object item : arrayList) {
                            ResourceFile fileOptions = (ResourceFile) item;

                            String filePath2 = fileOptions.name;

                            filePath2.getClass();
                            String str;
                            // A download happens only when the stored name differs. Example: the
                            // preference holds name A and the manifest lists plan B, so B is
                            // fetched and the preference becomes B; the next run sees B equal B
                            // and skips it.
                            if (ModelFiles.isComputationPlan(filePath2)
                                    && (str = NotificationBuilder.getPreferences(context).getString("remaining_time_personalize_plan", "")) != null
                                    && !str.equals(filePath2)) {
                                replaceFile(file, fileOptions);
                            } else if (ModelFiles.isInitialCheckpoint(filePath2)) {
                                String checkpoint = NotificationBuilder.getPreferences(context).getString("remaining_time_initial_checkpoint", "");
                                if (checkpoint != null && !checkpoint.equals(filePath2)) {
                                    replaceFile(file, fileOptions);
                                    if (ModelFiles.isInitialCheckpoint(filePath2)) {
                                        // A new initial checkpoint is also placed in
                                        // filesDir/storage as model.ckpt, and setCheckpointName
                                        // records that name.
                                        File file2 = new File(PathUtils.join(context.getFilesDir().getAbsolutePath(), "storage"));
                                        if (!file2.exists()) {
                                            file2.mkdirs();
                                        } else {
                                            File[] listFiles = file2.listFiles();
                                            if (listFiles != null) {
                                                int length = listFiles.length;
                                                int i = 0;
                                                File file3;
                                                // Scans for the first regular file whose name ends
                                                // with model.ckpt and deletes only that one; a newly
                                                // created directory skips the scan.
                                                while (true) {
                                                    if (i >= length) {
                                                        file3 = null;
                                                        break;
                                                    }
                                                    file3 = listFiles[i];
                                                    if (file3.isFile()) {
                                                        String name = file3.getName();
                                                        name.getClass();
                                                        if (name.endsWith("model.ckpt")) {
                                                            break;
                                                        }
                                                    }
                                                    i++;
                                                }
                                                if (file3 != null) {
                                                    file3.delete();
                                                }
                                            }
                                        }
                                        File file4 = new File(file2, "model.ckpt");

                                        downloadFile(fileOptions, file4);
                                        NotificationBuilder.setCheckpointName(context, "model.ckpt");
                                    }
                                }
                            }
                            // The name is stored after the downloads above. If one of them throws,
                            // the loop ends before this write, so the next run still compares
                            // against the old name and retries.
                            String filePath3 = fileOptions.name;
                            filePath3.getClass();
                            if (ModelFiles.isInitialCheckpoint(filePath3)) {
                                SharedPreferences.Editor putString = NotificationBuilder.getPreferences(context).edit();
                                putString.getClass();
                                putString.putString("remaining_time_initial_checkpoint", filePath3);
                                putString.apply();
                            } else if (ModelFiles.isComputationPlan(filePath3)) {
                                SharedPreferences.Editor putString2 = NotificationBuilder.getPreferences(context).edit();
                                putString2.getClass();
                                putString2.putString("remaining_time_personalize_plan", filePath3);
                                putString2.apply();
                            }
                            // One Unit is added per processed file; on success temp holds this
                            // list.
                            temp2.add(Unit.INSTANCE);
                        }
                    } catch (Throwable th) {
                        // Any throwable from the loop, download IOExceptions included, becomes the
                        // failure value, and later files are not processed.
                        temp = CollectionUtils.createFailure(th);
                    }
                    // A failure is logged at severe level with its cause and not rethrown, so
                    // saveFiles returns normally.
                    Throwable myObject = LocalComputationTask.exceptionOrNull(temp);
                    if (myObject != null) {
                        ((LoggingApi) ((LoggingApi) LOGGER.atSevere()).withCause(myObject)
                                .withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/BrellaTrainerFilesManagerImpl",
                                "savedFilesIfNeed", 69, "BrellaTrainerFilesManagerImpl.kt")).log("savedFiles error!");
                    }
                }
            }
        } catch (Throwable undeclared) {
            // Throwables from getResources, directory setup or future.get() are rethrown as they
            // are, checked ones included.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
