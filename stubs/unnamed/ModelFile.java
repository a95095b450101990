// Stand-in for Mobile Data Download's ClientFile: one downloaded file, its name and its URI.
package unnamed;

public final class ModelFile extends ResourceFile {
}
