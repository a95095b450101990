/*
 * Names the appBucketsSnapshots table for the shared snapshot schema.
 */
package unnamed;

public final class AppBucketsSnapshotTable extends TableDefinition {
  @Override
  public final String getTableName() {
    return "appBucketsSnapshots";
  }
}
