// Stand-in for the builder of Mobile Data Download's DownloadException.
package unnamed;

public final class FailureBuilder {
    public DownloadResultCode code;
    public String message;
    public Throwable cause;

    public DownloadFailure build() {
        if (code == null) {
            throw new IllegalStateException("Missing required properties: downloadResultCode");
        }
        return new DownloadFailure(this);
    }
}
