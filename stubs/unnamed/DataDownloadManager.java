// Stand-in for Mobile Data Download's client (MobileDataDownload): file groups are fetched from the
// network by the MDD service, and neither is here, so nothing is downloaded: a group holds the files
// that the host put in the app's files/mdd/<group name>/ directory, and a lookup of a group with no
// such files completes with no group (null), which callers treat as "nothing downloaded yet". A download
// request fails as MDD does when the device has no network; with a network there is no group
// to download and the request completes.
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;

public final class DataDownloadManager extends PowerBrainSettings {
    final Context context;

    public DataDownloadManager(Context context) {
        this.context = context;
    }

    public ResultFuture<ShareResult> getFileGroup(ModelSpec request) {
        ResultFuture<ShareResult> future = ResultFuture.create();
        File[] placed = new File(context.getFilesDir(), "mdd/" + request.groupName).listFiles(File::isFile);
        if (placed == null || placed.length == 0) {
            future.set(null);
            return future;
        }
        Arrays.sort(placed);
        ProtobufArrayList<ModelFile> files = new ProtobufArrayList<>(placed.length);
        for (File file : placed) {
            ModelFile modelFile = new ModelFile();
            modelFile.name = file.getName();
            modelFile.fileUri = Uri.fromFile(file).toString();
            files.add(modelFile);
        }
        ShareResult group = new ShareResult();
        group.files = files;
        future.set(group);
        return future;
    }

    @Override
    public ListenableFuture<ShareResult> getResources(ResourceQuery request) {
        return getFileGroup((ModelSpec) request);
    }

    public ListenableFuture<Void> requestDownload(DownloadConditions conditions) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        if (connectivity == null || connectivity.getActiveNetwork() == null) {
            FailureBuilder failure = DownloadFailure.builder();
            failure.code = DownloadResultCode.NETWORK_UNAVAILABLE;
            failure.message = "No network for the download";
            return FutureUtils.immediateFailedFuture(failure.build());
        }
        return FutureUtils.immediateFuture(null);
    }
}
