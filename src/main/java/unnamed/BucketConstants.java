/*
 * Holds every UsageProfile value as one shared EnumEntryList, built once at class load.
 */
package unnamed;

public final class BucketConstants {
    public static final EnumEntryList ALL_BUCKETS = StringHelpers.entriesOf(UsageProfile.values());
}
