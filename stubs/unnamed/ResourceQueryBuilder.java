// Alias of the GetFileGroupRequest builder stand-in (ModelSpecBuilder) under the name older callers use.
package unnamed;

public abstract class ResourceQueryBuilder {
    public String name;

    public abstract ResourceQuery build();
}
