package unnamed;

final class CheckFeatureContinuation extends fys {
    Object result;
    int label;
    final MddDownloader downloader;

    public CheckFeatureContinuation(MddDownloader mddDownloader, fye continuation) {
        super(continuation);
        this.downloader = mddDownloader;
    }

    @Override
    public final Object bm(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.downloader.checkEligibility(this);
    }
}
