/*
 * Groups an in-flight Cronet request with the response info captured when the callback created it,
 * the shared body future, that callback and a redirect location. The redirect location is empty
 * unless a redirect was stopped. Status and headers come from the stored response info.
 */
package unnamed;

import java.io.Closeable;
import java.util.Map;

import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

/**
 * A handle to an in-flight Cronet request.
 *
 * <p>Closing the handle with {@link CronetRequestHandle#close()} cancels the request.
 */
final class CronetRequestHandle implements Closeable {
    public final UrlRequest request;
    public final ResultFuture future;
    public final CronetCallbackHandler callback;
    public final String redirectUrl;
    private final UrlResponseInfo responseInfo;

    public CronetRequestHandle(
            UrlRequest request,
            UrlResponseInfo responseInfo,
            ResultFuture future,
            CronetCallbackHandler callback,
            String redirectUrl) {
        this.request = request;
        this.responseInfo = responseInfo;
        this.future = future;
        this.callback = callback;
        this.redirectUrl = redirectUrl;
    }

    public int getStatusCode() {
        return responseInfo.getHttpStatusCode();
    }

    public Map getHeaders() {
        return responseInfo.getAllHeaders();
    }

    @Override
    public void close() {
        request.cancel();
    }
}
