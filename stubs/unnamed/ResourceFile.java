// Alias of Mobile Data Download's ClientFile stand-in (ModelFile) under the name older callers use:
// one downloaded file, its name and its URI.
package unnamed;

public abstract class ResourceFile {
    public String name = "";
    public String fileUri = "";
}
