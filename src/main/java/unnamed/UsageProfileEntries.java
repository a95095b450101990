package unnamed;

/** The entries of UsageProfile (Kotlin's EntriesMappings class of the enum). */
public final class UsageProfileEntries {
    public static final EnumEntryList entries = StringHelpers.entriesOf(UsageProfile.values());

    private UsageProfileEntries() {
    }
}
