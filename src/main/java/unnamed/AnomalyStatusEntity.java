/*
 * Immutable value that holds one anomaly_status row: which rule fired for which entity, its
 * detection and estimated start and end times, its state, two enable flags and two sets of
 * reaction names. Instances come from create() or from the public constructor. create() sends its
 * arguments through AnomalyStatusEntityBuilder, so every Instant is cut to whole milliseconds and
 * null names, type, state and timestamps are rejected. The public constructor stores its arguments
 * unchecked. equals, hashCode and toString cover all fourteen fields, so two entities are equal
 * only when each field matches.
 */
package unnamed;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Optional;

public final class AnomalyStatusEntity {
    /**
     * AnomalyStatusQuery selects, counts and deletes rows by rule_id together with entity_name.
     */
    public final int ruleId;
    public final String ruleName;
    public final PowerEntityType entityType;
    public final String entityName;
    public final long dataWindowLengthMs;
    public final int resourceHolderId;
    public final Instant detectionTimestamp;
    /**
     * Holds an Optional of Instant, empty when no estimate exists; the insert adapter stores an
     * empty one as a NULL column.
     */
    public final Optional estimatedStartTimestamp;
    public final Optional estimatedEndTimestamp;
    public final IssueStatus anomalyState;
    public final boolean bugreportEnabled;
    public final boolean statsEnabled;
    /**
     * Reaction names are kept as a FrozenSet; the insert adapter joins each set with ';', and a
     * name that is empty or contains ';' makes that insert throw.
     */
    public final FrozenSet pendingReactions;
    public final FrozenSet recentReactions;

    /**
     * throw null raises NullPointerException, so this constructor can never produce an instance.
     */
    public AnomalyStatusEntity() {
        throw null;
    }

    public AnomalyStatusEntity(int ruleId, String ruleName, PowerEntityType entityType, String entityName, long dataWindowLengthMs, int resourceHolderId, Instant detectionTimestamp, Optional estimatedStartTimestamp, Optional estimatedEndTimestamp, IssueStatus anomalyState, boolean bugreportEnabled, boolean statsEnabled, FrozenSet pendingReactions, FrozenSet recentReactions) {
        this.ruleId = ruleId;
        this.ruleName = ruleName;
        this.entityType = entityType;
        this.entityName = entityName;
        this.dataWindowLengthMs = dataWindowLengthMs;
        this.resourceHolderId = resourceHolderId;
        this.detectionTimestamp = detectionTimestamp;
        this.estimatedStartTimestamp = estimatedStartTimestamp;
        this.estimatedEndTimestamp = estimatedEndTimestamp;
        this.anomalyState = anomalyState;
        this.bugreportEnabled = bugreportEnabled;
        this.statsEnabled = statsEnabled;
        this.pendingReactions = pendingReactions;
        this.recentReactions = recentReactions;
    }

    /**
     * Truncation to milliseconds matters because the row stores epoch millis, so an entity holding
     * a nanosecond Instant would not equal the one read back. Example: an Instant 5.123456789 s
     * after the epoch becomes 5.123 s here, the same value the query rebuilds from toEpochMilli.
     * The builder's build() truncates again, which changes nothing the second time.
     */
    public static AnomalyStatusEntity create(int ruleId, String ruleName, PowerEntityType entityType, String entityName, long dataWindowLengthMs, int resourceHolderId, Instant detectionTimestamp, Optional estimatedStartTimestamp, Optional estimatedEndTimestamp, IssueStatus anomalyState, boolean bugreportEnabled, boolean statsEnabled, FrozenSet pendingReactions, FrozenSet recentReactions) {
        AnomalyStatusEntityBuilder anomalyStatusEntityBuilder = new AnomalyStatusEntityBuilder();
        anomalyStatusEntityBuilder.setRuleId(ruleId);
        anomalyStatusEntityBuilder.setRuleName(ruleName);
        anomalyStatusEntityBuilder.setEntityType(entityType);
        anomalyStatusEntityBuilder.setEntityName(entityName);
        anomalyStatusEntityBuilder.setDataWindowLengthMs(dataWindowLengthMs);
        anomalyStatusEntityBuilder.setResourceHolderId(resourceHolderId);
        Instant instant2 = detectionTimestamp.truncatedTo(ChronoUnit.MILLIS);
        anomalyStatusEntityBuilder.setDetectionTimestamp(instant2);
        boolean bl = estimatedStartTimestamp.isPresent();
        // A present estimate is truncated and rewrapped, and an empty Optional passes through as
        // is. truncatedTo never returns null, so ofNullable here always yields a present value.
        Optional optional = bl ? Optional.ofNullable(((Instant)estimatedStartTimestamp.get()).truncatedTo(ChronoUnit.MILLIS)) : estimatedStartTimestamp;
        anomalyStatusEntityBuilder.setEstimatedStartTimestamp(optional);
        bl = estimatedEndTimestamp.isPresent();
        optional = bl ? Optional.ofNullable(((Instant)estimatedEndTimestamp.get()).truncatedTo(ChronoUnit.MILLIS)) : estimatedEndTimestamp;
        anomalyStatusEntityBuilder.setEstimatedEndTimestamp(optional);
        anomalyStatusEntityBuilder.setAnomalyState(anomalyState);
        anomalyStatusEntityBuilder.setBugreportEnabled(bugreportEnabled);
        anomalyStatusEntityBuilder.setStatsEnabled(statsEnabled);
        anomalyStatusEntityBuilder.setPendingReactions(pendingReactions);
        anomalyStatusEntityBuilder.setRecentReactions(recentReactions);
        return anomalyStatusEntityBuilder.build();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (object instanceof AnomalyStatusEntity) {
            AnomalyStatusEntity anomalyStatusEntity = (AnomalyStatusEntity)object;
            String string = this.ruleName;
            String string2 = anomalyStatusEntity.ruleName;
            // Every field takes part. Optional, Instant and FrozenSet fields use their own equals,
            // so two empty estimates match, and timestamps must agree to the nanosecond, which
            // create() makes millisecond-exact.
            if (this.ruleId == anomalyStatusEntity.ruleId && string.equals(string2) && this.entityType.equals(anomalyStatusEntity.entityType) && this.entityName.equals(anomalyStatusEntity.entityName) && this.dataWindowLengthMs == anomalyStatusEntity.dataWindowLengthMs && this.resourceHolderId == anomalyStatusEntity.resourceHolderId && this.detectionTimestamp.equals(anomalyStatusEntity.detectionTimestamp) && this.estimatedStartTimestamp.equals(anomalyStatusEntity.estimatedStartTimestamp) && this.estimatedEndTimestamp.equals(anomalyStatusEntity.estimatedEndTimestamp) && this.anomalyState.equals(anomalyStatusEntity.anomalyState) && this.bugreportEnabled == anomalyStatusEntity.bugreportEnabled && this.statsEnabled == anomalyStatusEntity.statsEnabled && this.pendingReactions.equals(anomalyStatusEntity.pendingReactions) && this.recentReactions.equals(anomalyStatusEntity.recentReactions)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash multiplies by 1000003 and then xors in each field, in declaration order.
        // 0xF4243 is 1000003, so the first step equals 1 * 1000003 ^ ruleId.
        int n = 1;
        int n2 = this.ruleId;
        n = (n2 ^= 0xF4243) * 1000003 ^ this.ruleName.hashCode();
        n = n * 1000003 ^ this.entityType.hashCode();
        n = n * 1000003 ^ this.entityName.hashCode();
        // The long is folded into an int the way Long.hashCode does it: the high 32 bits are xored
        // into the low 32.
        long l = this.dataWindowLengthMs;
        long l2 = l >>> 32;
        n = n * 1000003 ^ (int)(l ^ l2);
        n = n * 1000003 ^ this.resourceHolderId;
        n = n * 1000003 ^ this.detectionTimestamp.hashCode();
        n = n * 1000003 ^ this.estimatedStartTimestamp.hashCode();
        n = n * 1000003 ^ this.estimatedEndTimestamp.hashCode();
        n = n * 1000003 ^ this.anomalyState.hashCode();
        boolean bl = this.bugreportEnabled;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so these steps
        // match hashing the boxed booleans.
        int n3 = 1231;
        n2 = bl ? 1231 : 1237;
        n = n * 1000003 ^ n2;
        n2 = this.statsEnabled ? n3 : 1237;
        n = n * 1000003 ^ n2;
        n = n * 1000003 ^ this.pendingReactions.hashCode();
        return n * 1000003 ^ this.recentReactions.hashCode();
    }

    @Override
    public final String toString() {
        // Output lists the fields in declaration order, e.g. AnomalyStatusEntity{ruleId=3,
        // ruleName=..., ...}. Optional values print through Optional.toString, so an absent
        // estimate shows as Optional.empty.
        FrozenSet immutableCollection = this.recentReactions;
        FrozenSet immutableCollection2 = this.pendingReactions;
        IssueStatus issueStatus = this.anomalyState;
        Optional optional = this.estimatedEndTimestamp;
        Optional optional2 = this.estimatedStartTimestamp;
        Instant instant = this.detectionTimestamp;
        String string = String.valueOf(this.entityType);
        String string2 = String.valueOf(instant);
        String string3 = String.valueOf(optional2);
        String string4 = String.valueOf(optional);
        String string5 = String.valueOf(issueStatus);
        String string6 = String.valueOf(immutableCollection2);
        String string7 = String.valueOf(immutableCollection);
        int n = this.ruleId;
        String string8 = this.ruleName;
        String string9 = this.entityName;
        long l = this.dataWindowLengthMs;
        int n2 = this.resourceHolderId;
        boolean bl = this.bugreportEnabled;
        boolean bl2 = this.statsEnabled;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AnomalyStatusEntity{ruleId=");
        stringBuilder.append(n);
        stringBuilder.append(", ruleName=");
        stringBuilder.append(string8);
        stringBuilder.append(", entityType=");
        stringBuilder.append(string);
        stringBuilder.append(", entityName=");
        stringBuilder.append(string9);
        stringBuilder.append(", dataWindowLengthMs=");
        stringBuilder.append(l);
        stringBuilder.append(", resourceHolderId=");
        stringBuilder.append(n2);
        stringBuilder.append(", detectionTimestamp=");
        stringBuilder.append(string2);
        stringBuilder.append(", estimatedStartTimestamp=");
        stringBuilder.append(string3);
        stringBuilder.append(", estimatedEndTimestamp=");
        stringBuilder.append(string4);
        stringBuilder.append(", anomalyState=");
        stringBuilder.append(string5);
        stringBuilder.append(", bugreportEnabled=");
        stringBuilder.append(bl);
        stringBuilder.append(", statsEnabled=");
        stringBuilder.append(bl2);
        stringBuilder.append(", pendingReactions=");
        stringBuilder.append(string6);
        stringBuilder.append(", recentReactions=");
        stringBuilder.append(string7);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
