// Stand-in for Mobile Data Download's ClientFileGroup: a downloaded file group, its version and
// its files (ModelFile).
package unnamed;

public final class ShareResult extends ResourceManifest {
    public long version;
}
