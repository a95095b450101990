// Stand-in for the builder of Mobile Data Download's GetFileGroupRequest.
package unnamed;

public final class ModelSpecBuilder extends ResourceQueryBuilder {
    @Override
    public ModelSpec build() {
        if (name == null) {
            throw new IllegalStateException("Missing required properties: groupName");
        }
        return new ModelSpec(name);
    }
}
