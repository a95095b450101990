/*
 * Stateless marker meaning a feature's prerequisites are met; callers use the shared INSTANCE.
 */
package unnamed;

public final class MetPrerequisites implements PrerequisiteResult {
    public static final MetPrerequisites INSTANCE = new MetPrerequisites(0);

    private MetPrerequisites() {
    }

    public MetPrerequisites(int i) {
    }
}
