/*
 * Immutable value for one power_data row, holding the key fields and the PowerData payload; equals
 * compares all five fields with Objects.equals, so a null field equals only a null field.
 */
package unnamed;

import java.util.Objects;

public final class PowerDataRow {
	public final PowerEntityType entityType;
	public final java.lang.String entityName;
	public final java.lang.Integer resourceHolderId;
	public final java.lang.Long timestamp;
	public final PowerData data;
	@Override
	public final boolean equals(java.lang.Object other) {
		if (other instanceof PowerDataRow) {
			PowerDataRow row = (PowerDataRow)other;
			if (Objects.equals(this.entityType, row.entityType) && Objects.equals(this.entityName, row.entityName) && Objects.equals(this.resourceHolderId, row.resourceHolderId) && Objects.equals(this.timestamp, row.timestamp) && Objects.equals(this.data, row.data)) {
				return true;
			}
		}
		return false;
	}
	@Override
	public final int hashCode() {
		// Same five fields as equals in a different order, which still makes equal rows hash
		// alike.
		return Objects.hash(this.entityType, this.entityName, this.timestamp, this.data, this.resourceHolderId);
	}
	@Override
	public final java.lang.String toString() {
		// Labels follow values with no separator, so entityName "a" and resourceHolderId 3 print
		// as "entityName=aresourceHolderId=3".
		StringBuilder builder = new StringBuilder();
		builder.append("entityType=");
		builder.append(this.entityType);
		builder.append("entityName=");
		builder.append(this.entityName);
		builder.append("resourceHolderId=");
		builder.append(this.resourceHolderId);
		builder.append("timestamp=");
		builder.append(this.timestamp);
		builder.append("data=");
		builder.append(this.data);
		return builder.toString();
	}
	/**
	 * No null checks; PowerDataInsertAdapter later dereferences entityType and data, so those must
	 * be non-null for the row to be inserted.
	 */
	public PowerDataRow(PowerEntityType entityType, java.lang.String entityName, java.lang.Integer resourceHolderId, java.lang.Long timestamp, PowerData data) {
		this.entityType = entityType;
		this.entityName = entityName;
		this.resourceHolderId = resourceHolderId;
		this.timestamp = timestamp;
		this.data = data;
	}
}
