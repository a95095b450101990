/*
 * Holds the session DAO, context, boot-time estimator and battery connection, and provides static
 * helpers for charge session state. Further helpers convert a millisecond offset after boot into
 * an instant, check battery levels, and read optional ints from split fields. SESSION_WINDOW sets
 * the 30-day lookback that AdaptiveChargingPredictor uses.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.deadline.database.BatteryHealthDatabase;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;
import java.util.OptionalInt;

public final class ChargeSessionTracker {
    public static final GoogleLogger LOG = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/deadline/library/ChargeSessionTracker");
    /**
     * Boot-time estimates with a larger error than this are rejected by instantAt.
     */
    static final Duration MAX_BOOT_ERROR = Duration.ofSeconds(1);
    public static final Duration SESSION_WINDOW = Duration.ofDays(30);
    public final GoogleBatteryServiceConnection batteryService;
    public final ChargeSessionDao sessionStore;
    public final Context context;
    private final InstantAtBootEstimator bootTimeEstimator;

    public ChargeSessionTracker(BatteryHealthDatabase debugDatabases, Context c, InstantAtBootEstimator bootTimeEstimator, GoogleBatteryServiceConnection batteryService) {
        this.sessionStore = debugDatabases.getChargeSessionDao();
        this.context = c;
        this.bootTimeEstimator = bootTimeEstimator;
        this.batteryService = batteryService;

    }

    /**
     * Returns true only when the session is flagged completed and has both an end level and a
     * charge duration, so callers can call get() on them.
     */
    public static boolean isCompletedSession(ChargeSession chargeSessionTracker) {
        if (chargeSessionTracker == null) {
            return false;
        }
        ChargeSession session = chargeSessionTracker;
        if (!session.isCompleted) {
            return false;
        }
        if (session.batteryLevelEnd.isPresent()) {
            return session.chargeDuration.isPresent();
        }
        return false;
    }

    /**
     * A session is active when it is non-null and not flagged completed. A completed session that
     * lacks an end level is neither active nor completed.
     */
    public static boolean isActiveSession(ChargeSession session) {
        if (session == null) {
            return false;
        }

        return !session.isCompleted;
    }

    /**
     * Example: with an estimated boot instant T, an input of 5000 ms gives T plus 5 s. An error of
     * exactly 1 s is still accepted; a larger error returns empty.
     */
    public final Optional instantAt(long elapsedMs) {
        InstantAtBootEstimator bootTimeEstimator = this.bootTimeEstimator;
        Duration maxBootError = MAX_BOOT_ERROR;
        InstantAtBoot instantAtBoot = bootTimeEstimator.estimateInstantAtBoot(maxBootError);
        Duration maxError = instantAtBoot.maxError;
        if (maxError.compareTo(maxBootError) > 0) {
            ((LoggingApi) ((LoggingApi) LOG.atWarning()).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/ChargeSessionTracker", "instantAt", 75, "ChargeSessionTracker.java")).log("Imprecise boot time estimate: max error = %s", maxError);
            return Optional.empty();
        }
        Instant instantAtBootInstant = instantAtBoot.instant;
        return Optional.of(instantAtBootInstant.plus(Duration.ofMillis(elapsedMs)));
    }

    public static boolean isValidLevel(int level) {
        // Both 0 and 100 count as valid levels.
        return level >= 0 && level <= 100;
    }

    /**
     * Returns empty when the index is absent, is past the end of parts, or points at text that is
     * not an int. For example, with parts {"a", "42"}, index 1 gives 42 and index 2 gives empty.
     */
    public final OptionalInt parseOptionalInt(OptionalInt index, String[] parts) {
        if (index.isEmpty()) {
            return OptionalInt.empty();
        }
        if (parts.length - 1 < index.getAsInt()) {
            return OptionalInt.empty();
        }
        try {
            return OptionalInt.of(Integer.parseInt(parts[index.getAsInt()]));
        } catch (NumberFormatException unused) {
            return OptionalInt.empty();
        }
    }
}
