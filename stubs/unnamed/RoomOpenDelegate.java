// Stand-in for androidx.room's RoomOpenDelegate: the generated schema code of one database
// (version, identity hashes, create/drop/validate), called by RoomDatabase when it opens; and its
// ValidationResult.
package unnamed;

public abstract class RoomOpenDelegate {
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;

    public RoomOpenDelegate(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    public abstract void createAllTables(Database connection);

    public abstract void dropAllTables(Database connection);

    public abstract void onCreate(Database connection);

    public abstract void onOpen(Database connection);

    public abstract void onPreMigrate(Database connection);

    public abstract void onPostMigrate(Database connection);

    public abstract ValidationResult onValidateSchema(Database connection);

    /** Whether the tables found match the expected schema, and if not, the expected/found message. */
    public static final class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        /** The third argument is unused (a placeholder left by the generated code). */
        public ValidationResult(boolean isValid, String expectedFoundMsg, Object unused) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
