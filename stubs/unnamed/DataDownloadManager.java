// Stand-in for Mobile Data Download's client (MobileDataDownload): file groups are fetched from the
// network by the MDD service, and neither is here, so no file group is ever downloaded: a lookup
// completes with no group (null), which callers treat as "nothing downloaded yet". A download
// request fails as MDD does when the device has no network; with a network there is no group
// to download and the request completes.
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class DataDownloadManager extends PowerBrainSettings {
    final Context context;

    public DataDownloadManager(Context context) {
        this.context = context;
    }

    public ResultFuture<ShareResult> getFileGroup(ModelSpec request) {
        ResultFuture<ShareResult> future = ResultFuture.create();
        future.set(null);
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
