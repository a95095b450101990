package unnamed;

final class GetFeaturesContinuation extends fys {
    Object result;
    int label;
    final MddDownloader downloader;

    public GetFeaturesContinuation(MddDownloader mddDownloader, fye continuation) {
        super(continuation);
        this.downloader = mddDownloader;
    }

    @Override
    public final Object bm(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.downloader.fetchFeatures(this);
    }
}
