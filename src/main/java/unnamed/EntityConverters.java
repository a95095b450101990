package unnamed;

/**
 * The power anomaly database's column converters (ColumnTypeConverter) under the name its insert
 * adapters read: reading logger loads the converters before a column is bound.
 */
public class EntityConverters {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/database/ColumnTypeConverter");
}
