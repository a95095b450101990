// Stand-in for Mobile Data Download's DownloadResultCode: why a download or group update failed.
package unnamed;

public enum DownloadResultCode {
    UNABLE_TO_UPDATE_GROUP_METADATA_ERROR,
    NETWORK_UNAVAILABLE,
}
