// Alias of the Mobile Data Download client stand-in (DataDownloadManager) under the name older
// callers use: getResources looks up a file group like getFileGroup.
package unnamed;

public abstract class PowerBrainSettings {
    public abstract ListenableFuture<ShareResult> getResources(ResourceQuery request);
}
