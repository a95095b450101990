package unnamed;

/** A power brain maintenance window that the periodic maintenance job runs. */
public interface MaintenanceWindowController {
    void runMaintenanceWindowIfApplicable();
}
