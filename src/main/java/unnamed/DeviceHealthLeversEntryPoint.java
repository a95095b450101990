package unnamed;

/** Entry point through which DeviceHealthLeversProvider reads its collaborators from the application's component. */
public interface DeviceHealthLeversEntryPoint {
    SourceMatcher sourceMatcher();

    DeviceHealthLeversManager deviceHealthLeversManager();

    NetworkDenylistManager networkDenylistManager();
}
