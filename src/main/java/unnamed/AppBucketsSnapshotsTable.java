/*
 * Table definition that gives DatabaseTable helpers the table name appBucketsSnapshots.
 */
package unnamed;

public final class AppBucketsSnapshotsTable extends TableDefinition
{
	@Override
	public final String getTableName()
	{
		return "appBucketsSnapshots";
	}
}
