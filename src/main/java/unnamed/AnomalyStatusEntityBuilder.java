/*
 * Mutable builder for AnomalyStatusEntity that tracks which properties have been set and refuses
 * to build an incomplete entity. Object properties count as set when non-null. The five primitive
 * properties cannot show absence by value, so each one sets a bit in setFlags instead. build()
 * first cuts the timestamps to whole milliseconds, then returns an entity only if all five bits
 * are set and every required object is present; otherwise it throws with a list of every missing
 * name.
 */
package unnamed;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Optional;

import java.util.Set;

public final class AnomalyStatusEntityBuilder {
    private int ruleId;
    private String ruleName;
    private PowerEntityType entityType;
    private String entityName;
    private long dataWindowLengthMs;
    private int resourceHolderId;
    private Instant detectionTimestamp;
    /**
     * Defaults to empty, so build() accepts an entity without estimates and never reports these
     * two as missing.
     */
    private Optional estimatedStartTimestamp = Optional.empty();
    private Optional estimatedEndTimestamp = Optional.empty();
    private IssueStatus anomalyState;
    private boolean bugreportEnabled;
    private boolean statsEnabled;
    private FrozenSet pendingReactions;
    private FrozenSet recentReactions;
    /**
     * Bit flags for the primitive setters: 1 ruleId, 2 dataWindowLengthMs, 4 resourceHolderId, 8
     * bugreportEnabled, 0x10 statsEnabled; 31 means all five were called.
     */
    private byte setFlags;

    public final AnomalyStatusEntity build() {
        String string;
        PowerEntityType entityType;
        String entityName;
        IssueStatus anomalyState;
        // This is checked before truncation because truncatedTo would otherwise be called on null.
        // This case fails with its own message instead of the combined list.
        if (this.detectionTimestamp == null) {
            throw new IllegalStateException("Property \"detectionTimestamp\" has not been set");
        }
        // Truncation goes back through the setters, so the builder itself holds the millisecond
        // values afterwards, and repeated build() calls give equal entities.
        Instant instant = this.detectionTimestamp.truncatedTo(ChronoUnit.MILLIS);
        this.setDetectionTimestamp(instant);
        Optional optional = this.estimatedStartTimestamp;
        boolean bl = optional.isPresent();
        Object object = bl ? Optional.ofNullable(((Instant)this.estimatedStartTimestamp.get()).truncatedTo(ChronoUnit.MILLIS)) : this.estimatedStartTimestamp;
        this.setEstimatedStartTimestamp((Optional)object);
        Optional optional2 = this.estimatedEndTimestamp;
        boolean bl2 = optional2.isPresent();
        object = bl2 ? Optional.ofNullable(((Instant)this.estimatedEndTimestamp.get()).truncatedTo(ChronoUnit.MILLIS)) : this.estimatedEndTimestamp;
        this.setEstimatedEndTimestamp((Optional)object);
        // setFlags must equal 31 exactly and each object field must be non-null. The locals
        // captured in this condition are the ones passed to the constructor.
        if (this.setFlags == 31 && (string = this.ruleName) != null && (entityType = this.entityType) != null && (entityName = this.entityName) != null && (instant = this.detectionTimestamp) != null && (anomalyState = this.anomalyState) != null) {
            FrozenSet immutableCollection = this.pendingReactions;
            if (immutableCollection != null) {
                FrozenSet immutableCollection2 = this.recentReactions;
                if (immutableCollection2 != null) {
                    return new AnomalyStatusEntity(this.ruleId, string, entityType, entityName, this.dataWindowLengthMs, this.resourceHolderId, instant, this.estimatedStartTimestamp, this.estimatedEndTimestamp, anomalyState, this.bugreportEnabled, this.statsEnabled, immutableCollection, immutableCollection2);
                }
            }
        }
        // Names are appended in constructor order, each with a leading space. Example: if only
        // setRuleName and setStatsEnabled were never called, the message is 'Missing required
        // properties: ruleName statsEnabled'.
        StringBuilder stringBuilder = new StringBuilder();
        if ((this.setFlags & 1) == 0) {
            stringBuilder.append(" ruleId");
        }
        if (this.ruleName == null) {
            stringBuilder.append(" ruleName");
        }
        if (this.entityType == null) {
            stringBuilder.append(" entityType");
        }
        if (this.entityName == null) {
            stringBuilder.append(" entityName");
        }
        if ((this.setFlags & 2) == 0) {
            stringBuilder.append(" dataWindowLengthMs");
        }
        if ((this.setFlags & 4) == 0) {
            stringBuilder.append(" resourceHolderId");
        }
        if (this.detectionTimestamp == null) {
            stringBuilder.append(" detectionTimestamp");
        }
        if (this.anomalyState == null) {
            stringBuilder.append(" anomalyState");
        }
        if ((this.setFlags & 8) == 0) {
            stringBuilder.append(" bugreportEnabled");
        }
        if ((this.setFlags & 0x10) == 0) {
            stringBuilder.append(" statsEnabled");
        }
        if (this.pendingReactions == null) {
            stringBuilder.append(" pendingReactions");
        }
        if (this.recentReactions == null) {
            stringBuilder.append(" recentReactions");
        }
        throw new IllegalStateException("Missing required properties:".concat(stringBuilder.toString()));
    }

    /**
     * This and the other setters with a null check throw NullPointerException naming the property,
     * so a null fails at the call and not later at build().
     */
    public final void setAnomalyState(IssueStatus issueStatus) {
        if (issueStatus == null) {
            throw new NullPointerException("Null anomalyState");
        }
        this.anomalyState = issueStatus;
    }

    /**
     * Primitive setters store the value and OR their bit into setFlags. Calling one twice keeps
     * the bit and overwrites the value.
     */
    public final void setBugreportEnabled(boolean bugreportEnabled) {
        this.bugreportEnabled = bugreportEnabled;
        byte by = this.setFlags;
        byte by2 = 8;
        this.setFlags = by |= by2;
    }

    public final void setDataWindowLengthMs(long l) {
        this.dataWindowLengthMs = l;
        byte by = this.setFlags;
        byte by2 = 2;
        this.setFlags = by |= by2;
    }

    public final void setDetectionTimestamp(Instant instant) {
        if (instant == null) {
            throw new NullPointerException("Null detectionTimestamp");
        }
        this.detectionTimestamp = instant;
    }

    public final void setEntityName(String string) {
        if (string == null) {
            throw new NullPointerException("Null entityName");
        }
        this.entityName = string;
    }

    public final void setEntityType(PowerEntityType entityType) {
        if (entityType == null) {
            throw new NullPointerException("Null entityType");
        }
        this.entityType = entityType;
    }

    public final void setEstimatedEndTimestamp(Optional optional) {
        if (optional == null) {
            throw new NullPointerException("Null estimatedEndTimestamp");
        }
        this.estimatedEndTimestamp = optional;
    }

    public final void setEstimatedStartTimestamp(Optional optional) {
        if (optional == null) {
            throw new NullPointerException("Null estimatedStartTimestamp");
        }
        this.estimatedStartTimestamp = optional;
    }

    /**
     * The field holds the result of FrozenSet.copyOf(set), not set itself.
     */
    public final void setPendingReactions(Set set) {
        this.pendingReactions = FrozenSet.copyOf(set);
    }

    /**
     * Works like setPendingReactions, storing the FrozenSet.copyOf result. create() passes a
     * FrozenSet here, so FrozenSet must itself be a Set.
     */
    public final void setRecentReactions(Set set) {
        this.recentReactions = FrozenSet.copyOf(set);
    }

    public final void setResourceHolderId(int n) {
        this.resourceHolderId = n;
        byte by = this.setFlags;
        byte by2 = 4;
        this.setFlags = by |= by2;
    }

    public final void setRuleId(int n) {
        this.ruleId = n;
        byte by = this.setFlags;
        byte by2 = 1;
        this.setFlags = by |= by2;
    }

    public final void setRuleName(String string) {
        if (string == null) {
            throw new NullPointerException("Null ruleName");
        }
        this.ruleName = string;
    }

    /**
     * The cast back to byte is needed because | widens its operands to int.
     */
    public final void setStatsEnabled(boolean bl) {
        this.statsEnabled = bl;
        byte by = this.setFlags;
        by = (byte)(by | 0x10);
        this.setFlags = by;
    }
}
