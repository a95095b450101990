// Stand-in for Mobile Data Download's FileGroupPopulator fed by remote config: it adds the file
// groups its remote config names to the MDD client. No remote config is delivered here, so a
// refresh adds no group and completes.
package unnamed;

public final class MddFileRefresher {
    public ListenableFuture<Void> refreshFileGroups(DataDownloadManager mdd) {
        return FutureUtils.immediateFuture(null);
    }
}
