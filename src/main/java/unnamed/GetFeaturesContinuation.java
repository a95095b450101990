/*
 * Continuation for MddDownloader.fetchFeatures; it keeps the resumed result and state label, and
 * on resumption passes itself back to that method.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class GetFeaturesContinuation extends ContinuationImpl {
    Object result;
    int label;
    final MddDownloader downloader;

    public GetFeaturesContinuation(MddDownloader mddDownloader, Continuation continuation) {
        super(continuation);
        this.downloader = mddDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells fetchFeatures that this call resumes this continuation rather than
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.downloader.fetchFeatures(this);
    }
}
