/*
 * Value object describing one insight request: an optional target date, the time zone, the date
 * the request arrived, the result type and the exact instant. Equality covers all five fields, so
 * two requests made at different instants never match, even when their dates are the same.
 * CacheEntryWriter copies it field by field into RequestSignatureProto.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import kotlin.jvm.internal.Intrinsics;

public final class RequestSignature {
    /**
     * May be null. hashCode maps null to 0, and getDate returns it unchanged.
     */
    public final LocalDate targetDate;
    public final ZoneId timeZoneId;
    public final LocalDate requestReceivingDate;
    public final GenAiResultType resultType;
    public final Instant requestInstant;

    /**
     * Only targetDate may be null, because hashCode dereferences the other four fields.
     */
    public RequestSignature(LocalDate localDate, ZoneId zoneId, LocalDate localDate2, GenAiResultType genAiResultType, Instant instant) {
        this.targetDate = localDate;
        this.timeZoneId = zoneId;
        this.requestReceivingDate = localDate2;
        this.resultType = genAiResultType;
        this.requestInstant = instant;
    }

    public final GenAiResultType getResultType() {
        return this.resultType;
    }

    /** The date the insight is stored under. */
    public final LocalDate getDate() {
        // Returns the same value as getTargetDate, including null.
        return this.targetDate;
    }

    public final LocalDate getTargetDate() {
        return this.targetDate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RequestSignature)) {
                return false;
            }
            RequestSignature requestSignature = (RequestSignature) obj;
            if (!Intrinsics.areEqual(this.targetDate, requestSignature.targetDate) || !Intrinsics.areEqual(this.timeZoneId, requestSignature.timeZoneId) || !Intrinsics.areEqual(this.requestReceivingDate, requestSignature.requestReceivingDate) || this.resultType != requestSignature.resultType || !Intrinsics.areEqual(this.requestInstant, requestSignature.requestInstant)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        LocalDate localDate = this.targetDate;
        // Nests as ((((t*31+z)*31+r)*31+type)*31+instant), where t is 0 when targetDate is null.
        return ((((((((localDate == null ? 0 : localDate.hashCode()) * 31) + this.timeZoneId.hashCode()) * 31) + this.requestReceivingDate.hashCode()) * 31) + this.resultType.hashCode()) * 31) + this.requestInstant.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestSignature(targetDate=" + this.targetDate + ", timeZoneId=" + this.timeZoneId + ", requestReceivingDate=" + this.requestReceivingDate + ", resultType=" + this.resultType + ", requestInstant=" + this.requestInstant + ")";
    }
}
