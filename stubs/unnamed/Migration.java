// Stand-in for androidx.room's migration.Migration: moves a database from one schema version to
// another on its connection.
package unnamed;

public abstract class Migration {
    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(Database connection);
}
