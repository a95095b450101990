// Stand-in for the consent library's client id: the package and the instance id.
package unnamed;

public final class ClientIdentifier {
    public final String packageName;
    public final String instanceId;

    public ClientIdentifier(String packageName, String instanceId) {
        this.packageName = packageName;
        this.instanceId = instanceId;
    }

    public String asString() {
        return packageName + "#" + instanceId;
    }
}
