/*
 * Immutable record of one rate-limited event: its EventType, when it happened, and a FrozenSet of
 * signatures, with equals and hashCode over all three fields.
 */
package unnamed;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Objects;

public final class RateLimitedEvent {
	public final EventType type;
	public final Instant timestamp;
	public final FrozenSet signatures;
	@Override
	public final boolean equals(java.lang.Object other) {
		if (other instanceof RateLimitedEvent) {
			RateLimitedEvent event = (RateLimitedEvent)other;
			if (Objects.equals(this.type, event.type) && Objects.equals(this.timestamp, event.timestamp) && Objects.equals(this.signatures, event.signatures)) {
				return true;
			}
		}
		return false;
	}
	@Override
	public final int hashCode() {
		return Objects.hash(this.type, this.timestamp, this.signatures);
	}
	@Override
	public final java.lang.String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("type=");
		builder.append(this.type);
		builder.append("timestamp=");
		builder.append(this.timestamp);
		builder.append("signatures=");
		builder.append(this.signatures);
		return builder.toString();
	}
	public RateLimitedEvent(EventType type, Instant timestamp, FrozenSet signatures) {
		this.type = type;
		// Truncating to milliseconds makes equals and hashCode ignore sub-millisecond parts, so
		// 10:00:00.1234567 and 10:00:00.1239 both become 10:00:00.123 and compare equal; a null
		// timestamp throws here.
		this.timestamp = timestamp.truncatedTo(ChronoUnit.MILLIS);
		this.signatures = signatures;
	}
}
