// Stand-in for Mobile Data Download's GetFileGroupRequest: the name of the file group asked for.
package unnamed;

public final class ModelSpec extends ResourceQuery {
    public final String groupName;

    ModelSpec(String groupName) {
        this.groupName = groupName;
    }

    public static ModelSpecBuilder newBuilder() {
        return new ModelSpecBuilder();
    }
}
