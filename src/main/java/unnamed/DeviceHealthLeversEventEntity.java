/*
 * Immutable record of one event row: its key, integer source and lever codes, an enabled flag and
 * a timestamp. Equality and hashing use all five values, so two objects match only when their keys
 * match too. The hash formula pairs with equals, so equal objects hash alike. Code 4 in
 * ClearAndQueryDataTask deletes these rows by timestampMs.
 */
package unnamed;

public final class DeviceHealthLeversEventEntity {
    public final long id;
    public final int source;
    public final int lever;
    public final boolean enabled;
    public final long timestampMs;

    /**
     * @param id 唯一标识符
     * @param source 事件来源的ID
     * @param lever 控制杆的ID
     * @param enabled 控制杆是否启用
     * @param timestampMs 事件发生的时间戳（毫秒）
     */
    public DeviceHealthLeversEventEntity(long id, int source, int lever, boolean enabled, long timestampMs) {
        // 设置实体的唯一标识符
        this.id = id;
        // 设置事件来源的ID
        this.source = source;
        // 设置控制杆的ID
        this.lever = lever;
        // 设置控制杆是否启用
        this.enabled = enabled;
        // 设置事件发生的时间戳（毫秒）
        this.timestampMs = timestampMs;
    }

    /**
     * Plain field comparison in declaration order, stopping at the first difference. Every field
     * is primitive, so no null handling is needed.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DeviceHealthLeversEventEntity)) return false;
        DeviceHealthLeversEventEntity other = (DeviceHealthLeversEventEntity) obj;
        if (this.id != other.id) return false;
        if (this.source != other.source) return false;
        if (this.lever != other.lever) return false;
        if (this.enabled != other.enabled) return false;
        if (this.timestampMs != other.timestampMs) return false;
        return true;
    }

    /**
     * 计算对象的哈希码。
     *
     * 该方法主要用于哈希算法计算对象的哈希值。只要对象的状态不发生改变（即对象的属性值保持不变），
     * 每次调用该方法都应该返回相同的哈希值。
     *
     * @return 当前对象的哈希值
     */
    @Override
    public final int hashCode() {
        // 依次合并各字段的哈希值，每步乘以31
        return (((((((Utils.hashLong(this.id) * 31) + this.source) * 31) + this.lever) * 31) + Utils.hashBoolean(this.enabled)) * 31) + Utils.hashLong(this.timestampMs);
    }

    /**
     * Renders the five fields under the DeviceHealthLeversEvent label.
     */
    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("DeviceHealthLeversEvent(");
        sb.append("id="); sb.append(this.id);
        sb.append(", source="); sb.append(this.source);
        sb.append(", lever="); sb.append(this.lever);
        sb.append(", enabled="); sb.append(this.enabled);
        sb.append(", timestampMs="); sb.append(this.timestampMs);
        sb.append(')');

        return sb.toString();
    }
}
