// Stand-in for Mobile Data Download's FileGroupPopulator: adds the file groups of its source (the
// remote config given to the first constructor, the app's own groups otherwise) to the MDD client.
// No file group reaches MDD here (see DataDownloadManager and MddFileRefresher), so a refresh adds
// none and completes.
package unnamed;

import android.content.Context;

public final class MddFileGroupPopulator {
    final BackgroundExecutor executor;
    final Context context;
    final MddConfigSource source;

    public MddFileGroupPopulator(BackgroundExecutor executor, Context context, MddConfigSource source) {
        this.executor = executor;
        this.context = context;
        this.source = source;
    }

    public MddFileGroupPopulator(BackgroundExecutor executor, Context context) {
        this(executor, context, null);
    }

    public ListenableFuture<Void> refreshFileGroups() {
        return FutureUtils.immediateFuture(null);
    }
}
