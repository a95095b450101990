/*
 * Names the personalTrainingStats table for the shared snapshot schema.
 */
package unnamed;

public final class PersonalTrainingStatsTable extends TableDefinition {
  @Override
  public final String getTableName() {
    return "personalTrainingStats";
  }
}
