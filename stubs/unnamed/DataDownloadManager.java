// Stand-in for Mobile Data Download's client (MobileDataDownload): file groups are fetched from the
// network by the MDD service, and neither is here, so no file group is ever downloaded: a lookup
// completes with no group (null), which callers treat as "nothing downloaded yet".
package unnamed;

import android.content.Context;

public final class DataDownloadManager {
    final Context context;

    public DataDownloadManager(Context context) {
        this.context = context;
    }

    public ResultFuture<ShareResult> getFileGroup(ModelSpec request) {
        ResultFuture<ShareResult> future = ResultFuture.create();
        future.set(null);
        return future;
    }
}
