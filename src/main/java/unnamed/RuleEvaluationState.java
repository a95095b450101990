/*
 * An immutable record of a rule's last evaluation for one entity: the rule id, entity name, last
 * evaluation time and result, and last boundary time. equals, hashCode and toString cover all five
 * fields. RuleEvaluationStateOperation reads it back and RuleEvaluationStateInserter writes it.
 */
package unnamed;

public final class RuleEvaluationState {
    public final int ruleId;
    public final String entityName;
    public final long lastEvaluationTimestampBootMillis;
    public final boolean lastEvaluationResult;
    public final long lastBoundaryTimestampBootMillis;

    public RuleEvaluationState(int ruleId, String entityName, long lastEvaluationTimestampBootMillis,
                               boolean lastEvaluationResult, long lastBoundaryTimestampBootMillis) {
        this.ruleId = ruleId;
        // Only entityName is checked; the numeric and boolean fields have no range rule, so a zero
        // or negative timestamp is accepted.
        if (entityName == null) throw new NullPointerException("Null entityName");
        this.entityName = entityName;
        this.lastEvaluationTimestampBootMillis = lastEvaluationTimestampBootMillis;
        this.lastEvaluationResult = lastEvaluationResult;
        this.lastBoundaryTimestampBootMillis = lastBoundaryTimestampBootMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof RuleEvaluationState) {
            RuleEvaluationState other = (RuleEvaluationState) obj;
            return ruleId == other.ruleId &&
                    entityName.equals(other.entityName) &&
                    lastEvaluationTimestampBootMillis == other.lastEvaluationTimestampBootMillis &&
                    lastEvaluationResult == other.lastEvaluationResult &&
                    lastBoundaryTimestampBootMillis == other.lastBoundaryTimestampBootMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = ((ruleId ^ 1000003) * 1000003) ^ entityName.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so the flag
        // hashes like a boxed Boolean.
        int evalFlag = lastEvaluationResult ? 1231 : 1237;
        long evalTs = lastEvaluationTimestampBootMillis;
        // Each long is folded to int the way Long.hashCode does it, high half XOR low half, before
        // it is mixed in with the 1000003 multiplier.
        result = ((result * 1000003) ^ (int) (evalTs ^ (evalTs >>> 32))) * 1000003;
        result = (result ^ evalFlag) * 1000003;
        long boundaryTs = lastBoundaryTimestampBootMillis;
        return result ^ (int) (boundaryTs ^ (boundaryTs >>> 32));
    }

    @Override
    public final String toString() {
        return "RuleEvaluationState{ruleId=" + ruleId +
                ", entityName=" + entityName +
                ", lastEvaluationTimestampBootMillis=" + lastEvaluationTimestampBootMillis +
                ", lastEvaluationResult=" + lastEvaluationResult +
                ", lastBoundaryTimestampBootMillis=" + lastBoundaryTimestampBootMillis + "}";
    }

    public RuleEvaluationState() {
        throw null;
    }
}
