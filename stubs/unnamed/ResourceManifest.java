// Alias of Mobile Data Download's ClientFileGroup stand-in (ShareResult) under the name older
// callers use: the files of a downloaded group.
package unnamed;

public abstract class ResourceManifest {
    public ProtoList<ModelFile> files = DefaultValues.emptyList;
}
