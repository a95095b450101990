/*
 * Binds one PowerDataRow to an INSERT OR REPLACE into power_data, so a row whose four key columns
 * match a stored row overwrites it; the PowerData payload is stored as Base64 text of its
 * toByteArray bytes.
 */
package unnamed;

import android.util.Base64;

final class PowerDataInsertAdapter extends EntityInsertAdapter {
	@Override
	protected final java.lang.String createQuery() {
		return "INSERT OR REPLACE INTO `power_data` (`entity_type`,`entity_name`,`resource_holder_id`,`timestamp`,`data`) VALUES (?,?,?,?,?)";
	}

	@Override
	protected final void bind(SqlStatement statement, java.lang.Object entity) {
		PowerDataRow row = (PowerDataRow)entity;
		PowerEntityType entityType = row.entityType;
		int marker = ColumnTypeConverter.ZERO;
		// entityType is dereferenced without a null check, so a row with a null type throws here.
		statement.bindLong(1, entityType.value);
		java.lang.String entityName = row.entityName;
		if (entityName == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, entityName);
		}
		java.lang.Integer resourceHolderId = row.resourceHolderId;
		if (resourceHolderId == null) {
			statement.bindNull(3);
		} else {
			statement.bindLong(3, resourceHolderId.intValue());
		}
		java.lang.Long timestamp = row.timestamp;
		if (timestamp == null) {
			statement.bindNull(4);
		} else {
			statement.bindLong(4, timestamp);
		}
		PowerData data = row.data;
		// Flag 0 is Base64.DEFAULT; data must be non-null, since toByteArray is called on it
		// directly.
		java.lang.String encoded = Base64.encodeToString(data.toByteArray(), 0);
		if (encoded == null) {
			statement.bindNull(5);
		} else {
			statement.bindString(5, encoded);
		}
	}

	public PowerDataInsertAdapter() {
	}
}
