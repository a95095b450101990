package unnamed;

/** Entry point PowerBrainDumpProvider uses to fetch the power brain controllers for its dump. */
public interface MnProvider {
    PowerBrainControllers getControllers();
}
