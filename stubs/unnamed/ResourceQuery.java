// Alias of Mobile Data Download's GetFileGroupRequest stand-in (ModelSpec) under the name older
// callers use.
package unnamed;

public abstract class ResourceQuery {
    public static ResourceQueryBuilder builder() {
        return ModelSpec.newBuilder();
    }
}
