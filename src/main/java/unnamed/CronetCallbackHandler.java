/*
 * Failures go to whichever future is still waiting: while completion is pending they fail it, and
 * after that they fail resultFuture, while cancellation always fails resultFuture. A status of 400
 * or more becomes a ResponseResult built from that status, its headers and status text. That
 * happens both at response start and in a failure that carries response info. Each read chunk is
 * drained fully into sink before the next read is requested. All three terminal callbacks close
 * any handle already handed out.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.Objects;

import org.chromium.net.CallbackException;
import org.chromium.net.CronetException;
import org.chromium.net.NetworkException;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

/**
 * A Cronet UrlRequest.Callback that hands a {@link CronetRequestHandle} to the completion future
 * once the response starts or a redirect is stopped, streams the body into {@link #sink} and
 * reports the number of bytes written through a second future.
 */
final class CronetCallbackHandler extends UrlRequest.Callback {
    private final ResultFuture completion;
    private final boolean followRedirects;
    /**
     * The same instance is passed into every CronetRequestHandle created here, and it completes
     * with bytesWritten on success or fails otherwise.
     */
    private final ResultFuture resultFuture = new ResultFuture();
    /**
     * Must be set before the first onReadCompleted; a null sink makes requireNonNull throw there,
     * which Cronet reports through onFailed as a CallbackException.
     */
    public WritableByteChannel sink;
    private long bytesWritten;
    /**
     * Null until onResponseStarted or a stopped redirect creates a handle; closing it cancels the
     * request.
     */
    private CronetRequestHandle currentHandler;

    public CronetCallbackHandler(ResultFuture completion, boolean followRedirects) {
        this.completion = completion;
        this.followRedirects = followRedirects;
    }

    private void closeCurrent() {
        if (currentHandler != null) {
            currentHandler.close();
        }
    }

    @Override
    public void onCanceled(UrlRequest request, UrlResponseInfo info) {
        closeCurrent();
        // Cronet calls onCanceled after request.cancel(), including the cancels issued here after
        // a stopped redirect or a 400+ response, so completion may already hold a result and is
        // failed only if still pending.
        if (!completion.isDone()) {
            completion.setException(new RequestOutcome());
        }
        resultFuture.setException(
                new RequestOutcome());
    }

    @Override
    public void onFailed(UrlRequest request, UrlResponseInfo info, final CronetException exception) {
        closeCurrent();
        ResponseResult result;
        // An HTTP error status takes precedence over the network error, e.g. a 503 becomes
        // fromHttpStatus(503, headers, status text).
        if (info != null && info.getHttpStatusCode() >= 400) {
            result =
                    ResponseResult.fromHttpStatus(
                            info.getHttpStatusCode(), info.getAllHeaders(), info.getHttpStatusText());
        } else if (exception instanceof NetworkException) {
            NetworkException ne = (NetworkException) exception;
            ResponseResultBuilder builder = ResponseResult.builder();
            builder.setInternalErrorCode(ne.getCronetInternalErrorCode());
            builder.message = StateChecks.toMessage(ne.getMessage());
            // Retryable when Cronet marks the error immediately retryable, the network changed, or
            // the internal code equals either listed value.
            builder.setRetryable(
                    ne.immediatelyRetryable()
                            || ne.getErrorCode() == NetworkException.ERROR_NETWORK_CHANGED
                            || ne.getCronetInternalErrorCode() == -106
                            || ne.getCronetInternalErrorCode() == -103);
            result = builder.build();
        } else {
            ResponseResultBuilder builder = ResponseResult.builder();
            builder.message = StateChecks.toMessage(exception.getMessage());
            result = builder.build();
        }
        // Exceptions thrown by this handler's own callbacks arrive wrapped in CallbackException;
        // unwrapping reports the original, such as the NullPointerException from a missing sink.
        final Throwable cause = exception instanceof CallbackException ? exception.getCause() : null;
        Throwable effectiveCause = (cause != null) ? cause : exception;

        RequestOutcome details = new RequestOutcome(result, effectiveCause);
        ResultFuture future = completion;
        if (!future.isDone()) {
            future.setException(details);
        } else {
            resultFuture.setException(details);
        }
    }

    @Override
    public void onReadCompleted(UrlRequest request, UrlResponseInfo info, ByteBuffer byteBuffer) throws IOException {
        if (request.isDone()) return;
        // A cancelled resultFuture stops the download; cancelling the request makes Cronet call
        // onCanceled next.
        if (resultFuture.isCancelled()) {
            request.cancel();
            return;
        }
        ((Buffer) byteBuffer).flip();

        WritableByteChannel targetSink = sink;
        Objects.requireNonNull(targetSink);
        long written = 0;
        // A channel may accept fewer bytes than remain, so loop until drained, e.g. a 32 KiB chunk
        // written as 20480 then 12288 bytes adds 32768.
        while (byteBuffer.hasRemaining()) {
            written += targetSink.write(byteBuffer);
        }
        bytesWritten += written;
        ((Buffer) byteBuffer).clear();
        // Each read callback must request the next read or the body stalls, and clearing first
        // lets the same buffer be refilled from position zero.
        request.read(byteBuffer);
    }

    @Override
    public void onRedirectReceived(UrlRequest request, UrlResponseInfo info, String newLocationUrl) {
        if (followRedirects)
            request.followRedirect();
        else {
            // The request is cancelled, but the redirect response itself is handed out with
            // newLocationUrl, so its status and headers stay readable.
            request.cancel();
            currentHandler = new CronetRequestHandle(request, info, resultFuture, this, newLocationUrl);
            completion.set(currentHandler);
        }
    }

    @Override
    public void onResponseStarted(UrlRequest request, UrlResponseInfo info) {
        int statusCode = info.getHttpStatusCode();
        // Below 400 the handle is handed out with an empty redirect URL, and no read is started
        // here.
        if (statusCode >= 400) {
            completion.setException(new RequestOutcome(ResponseResult.fromHttpStatus(info.getHttpStatusCode(), info.getAllHeaders(), info.getHttpStatusText())));
            request.cancel();
        } else {
            currentHandler = new CronetRequestHandle(request, info, resultFuture, this, "");
            completion.set(currentHandler);
        }
    }

    @Override
    public void onSucceeded(UrlRequest request, UrlResponseInfo info) {
        closeCurrent();
        // Reports the total bytes drained into sink across all read callbacks.
        resultFuture.set(bytesWritten);
    }


}
