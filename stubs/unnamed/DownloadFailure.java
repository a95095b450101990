// Stand-in for Mobile Data Download's DownloadException: a failed download with its result code.
package unnamed;

public final class DownloadFailure extends Exception {
    public final DownloadResultCode code;

    DownloadFailure(FailureBuilder builder) {
        super(builder.message != null ? builder.message : String.valueOf(builder.code), builder.cause);
        this.code = builder.code;
    }

    public static FailureBuilder builder() {
        return new FailureBuilder();
    }
}
