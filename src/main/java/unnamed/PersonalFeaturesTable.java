/*
 * Names the personalFeatures table for the shared snapshot schema.
 */
package unnamed;

public final class PersonalFeaturesTable extends TableDefinition {
  @Override
  public final String getTableName() {
    return "personalFeatures";
  }
}
