/*
 * Decides how long the current charge session should last, using past sessions from the session
 * store. predictDeadline first checks that the latest session is active, has nonzero adapter
 * current and voltage, and has no earlier prediction attempt; otherwise it returns zero and stores
 * nothing. Next it sums a weight over completed sessions from the lookback window that started
 * near the same UTC time of day, and tests that sum against a flag threshold. If the threshold is
 * reached, the deadline is the caller's existing duration, or the time to the nearest end time of
 * day of the long-enough sessions. Once a session is ready, it is written back marked as
 * attempted, and deadlines below the level-based minimum become zero.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Optional;

import java.util.ArrayList;
import java.util.List;

public final class AdaptiveChargingPredictor {
    private static final GoogleLogger LOG = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/deadline/library/AdaptiveChargingSessionsModel");
    /**
     * Thirty days, taken from ChargeSessionTracker, so the query covers sessions that started in
     * the month before the given instant.
     */
    private static final Duration LOOKBACK = ChargeSessionTracker.SESSION_WINDOW;
    /**
     * Used for both the read of the latest session and the blocking query, and takes the updated
     * copy at the end.
     */
    private final ChargeSessionDao sessionStore;

    public AdaptiveChargingPredictor(Wrapper wrapper) {
        sessionStore = wrapper.getHealthDao();
    }

    // Minimum charge duration for a session starting at the given level: 5.5 hours minus one hour per 45 %.
    static final Duration durationForLevel(int i) {
        // 3.6E12 is the number of nanoseconds in an hour. Level 45 gives (5.5 - 1) h = 4.5 h,
        // level 0 gives 5.5 h, and level 100 gives about 3.28 h.
        return Duration.ofNanos((long) ((-(i / 45.0) + 5.5) * 3.6E12));
    }


    public final Duration predictDeadline(Instant instant, Duration duration) {
        boolean readyForPrediction;
        // Declared outside the checks because the adapter-matching test and the written-back copy
        // both use them; they hold real values only once the session is ready.
        int currentUa = 0;
        int voltageUv = 0;

        ChargeSessionDao chargeSessionRepository = this.sessionStore;
        ChargeSession latestSession = chargeSessionRepository.getLatestSession();
        // A null latest session or a completed one both fail this check.
        if (!ChargeSessionTracker.isActiveSession(latestSession)) {
            ((LoggingApi) ((LoggingApi) AdaptiveChargingPredictor.LOG.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/AdaptiveChargingSessionsModel", "isSessionReadyForPrediction", 143, "AdaptiveChargingSessionsModel.java")).log("Prediction requires an active charge session!");
            readyForPrediction = false;
        }else{
            currentUa = latestSession.adapterMaxCurrentUa;
            if (currentUa != 0) {
                voltageUv = latestSession.adapterMaxVoltageUv;
                if (voltageUv != 0) {
                    // The copy stored at the end sets this flag, so each session gets at most one
                    // prediction pass.
                    if (!latestSession.hasAttemptedPrediction) {
                        readyForPrediction = true;
                    } else {
                        ((LoggingApi) ((LoggingApi) AdaptiveChargingPredictor.LOG.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/AdaptiveChargingSessionsModel", "isSessionReadyForPrediction", 154, "AdaptiveChargingSessionsModel.java")).log("Prediction has already been attempted.");
                        readyForPrediction = false;
                    }
                } else {
                    ((LoggingApi) ((LoggingApi) AdaptiveChargingPredictor.LOG.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/AdaptiveChargingSessionsModel", "isSessionReadyForPrediction", 149, "AdaptiveChargingSessionsModel.java")).log("Prediction requires a charge session with valid adapter values.");
                    readyForPrediction = false;
                }
            } else {
                ((LoggingApi) ((LoggingApi) AdaptiveChargingPredictor.LOG.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/AdaptiveChargingSessionsModel", "isSessionReadyForPrediction", 149, "AdaptiveChargingSessionsModel.java")).log("Prediction requires a charge session with valid adapter values.");
                readyForPrediction = false;
            }
        }
        if (readyForPrediction) {
            Duration deadline = Duration.ZERO;
            double threshold = AdaptiveChargingModelFlags.INSTANCE.get().predictionThreshold();
            ArrayList<ChargeSession> arrayList = new ArrayList<>();
            // Reassigned for every session the loop considers, so no value carries over from one
            // session to the next.
            boolean withinWindow = false;
            double weight = 0.0;
            Instant since = instant.minus(LOOKBACK);
            Optional maxDuration = Optional.of(Duration.ofSeconds(AdaptiveChargingModelFlags.INSTANCE.get().sessionQueryDurationSeconds()));
            // This runs synchronously on the DAO's Room database. The start bound is instant minus
            // 30 days, and the flag sets the maximum duration.
            List<ChargeSession> sessions = (List<ChargeSession>) DBUtil.runBlockingTransaction((RoomDatabase) chargeSessionRepository.database, true, false, new QueryDispatcher(since, maxDuration, 3, null));
            if (sessions != null && !sessions.isEmpty()) {
                for (ChargeSession session : sessions) {
                    // Only sessions that are completed and have both an end level and a duration
                    // count, which is why chargeDuration.get() below cannot fail.
                    if (ChargeSessionTracker.isCompletedSession(session)) {
                        Instant otherStart = session.startTimestamp;
                        Instant currentStart = latestSession.startTimestamp;
                        Duration timeOfDayWindow = Duration.ofMinutes(AdaptiveChargingModelFlags.INSTANCE.get().timeOfDayWindowMinutes());
                        // The start times are compared as UTC time of day. For example, 23:50
                        // against 00:10 gives 23 h 40 min here, and the wrapped distance of 20 min
                        // is checked next.
                        long abs = Math.abs(currentStart.atZone(ZoneOffset.UTC).toLocalTime().toNanoOfDay() - otherStart.atZone(ZoneOffset.UTC).toLocalTime().toNanoOfDay());
                        Duration delta = Duration.ofNanos(abs);
                        if (delta.compareTo(timeOfDayWindow) <= 0) {
                            withinWindow = true;
                        } else {
                            // The distance may also be measured across midnight.
                            Duration wrappedDelta = Duration.ofDays(1).minus(delta);
                            if (wrappedDelta.isNegative()) {
                                ((LoggingApi) ((LoggingApi) AdaptiveChargingPredictor.LOG.atWarning()).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/AdaptiveChargingSessionsModel", "isTimeOfDayDeltaWithinThreshold", 111, "AdaptiveChargingSessionsModel.java")).log("There should never be a distance larger than 24h in local time.");
                                withinWindow = false;
                            } else {
                                withinWindow = wrappedDelta.compareTo(timeOfDayWindow) <= 0;
                            }

                        }
                        if (!withinWindow) {
                            continue;
                        } else {
                            Duration halfLife = Duration.ofDays(AdaptiveChargingModelFlags.INSTANCE.get().weightHalfLifeDays());
                            // The weight halves once per half-life. If the flag gave 7 days, a
                            // session 14 days older than the current one would start at 0.25.
                            Duration elapsed = Duration.between(otherStart, currentStart);
                            double elapsedNanos = Math.abs(elapsed.toNanos());
                            double pow = Math.pow(0.5d, elapsedNanos / halfLife.toNanos());
                            int otherCurrentUa = session.adapterMaxCurrentUa;
                            int otherVoltageUv = session.adapterMaxVoltageUv;
                            // The boost applies only when both sessions have nonzero adapter
                            // values, the same adapter type, exactly equal voltage, and currents
                            // within 200000 of each other.
                            if (!(otherCurrentUa == 0 || otherVoltageUv == 0 || currentUa == 0 || voltageUv == 0 || session.adapterType != latestSession.adapterType || otherVoltageUv != voltageUv || Math.abs(otherCurrentUa - currentUa) > 200000)) {
                                pow *= AdaptiveChargingModelFlags.INSTANCE.get().matchingAdapterMultiplier();
                            }
                            // Sessions at least as long as the minimum for their starting level
                            // become deadline candidates. Shorter sessions still add weight,
                            // scaled by shortSessionMultiplier.
                            Duration minDuration = durationForLevel(session.batteryLevelStart);
                            if (((Duration) session.chargeDuration.get()).compareTo(minDuration) >= 0) {
                                arrayList.add(session);
                            } else {
                                pow *= AdaptiveChargingModelFlags.INSTANCE.get().shortSessionMultiplier();
                            }
                            weight += pow;
                        }
                    }
                }
                // A nonzero existing deadline adds a fixed weight, so a session that already has
                // one can reach the threshold with fewer matching sessions.
                if (!duration.isZero()) {
                    weight += AdaptiveChargingModelFlags.INSTANCE.get().existingDeadlineWeight();
                }
                ((LoggingApi) ((LoggingApi) AdaptiveChargingPredictor.LOG.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/AdaptiveChargingSessionsModel", "shouldTriggerAdaptiveCharging", 339, "AdaptiveChargingSessionsModel.java")).log("Calculated weight: %s, threshold: %s", weight, threshold);
                // The prediction goes ahead when the weight is greater than or equal to the
                // threshold; otherwise the deadline stays zero.
                if (!(weight < threshold)) {
                    if (duration.isZero()) {
                        long nanoOfDay = instant.atZone(ZoneOffset.UTC).toLocalTime().toNanoOfDay();
                        // One day in nanoseconds acts as the "no candidate" marker, because
                        // untilEnd is always below it.
                        long earliestNanos = 86400000000000L;
                        for (ChargeSession session : arrayList) {
                            Instant plus = session.startTimestamp.plus((Duration) session.chargeDuration.get());
                            // Time until the session's end time of day, wrapped into [0, 24h).
                            long untilEnd = Math.floorMod(plus.atZone(ZoneOffset.UTC).toLocalTime().toNanoOfDay() - nanoOfDay, 86400000000000L);
                            earliestNanos = Math.min(earliestNanos, untilEnd);
                        }

                        // Example: it is 22:15 UTC and the earliest candidate ended at 06:30 UTC,
                        // so untilEnd is 8 h 15 min. With no candidates the offset is zero.
                        Duration untilEarliest = earliestNanos < 86400000000000L ? Duration.ofNanos(earliestNanos) : Duration.ZERO;
                        ZoneId systemDefault = ZoneId.systemDefault();
                        // The target time is rounded down to the hour in the system zone, so 06:30
                        // becomes 06:00 and the deadline becomes 7 h 45 min. With no candidates,
                        // 22:15 becomes 22:00, which gives -15 min, and the check below turns that
                        // into zero.
                        deadline = Duration.between(instant.atZone(systemDefault).toLocalDateTime(), instant.plus(untilEarliest).atZone(systemDefault).toLocalDateTime().truncatedTo(ChronoUnit.HOURS));
                    } else {
                        deadline = duration;
                    }
                }
            } else {
                ((LoggingApi) ((LoggingApi) AdaptiveChargingPredictor.LOG.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/AdaptiveChargingSessionsModel", "shouldTriggerAdaptiveCharging", 282, "AdaptiveChargingSessionsModel.java")).log("Prediction requires previous charge sessions.");
            }
            // The copy stores the deadline as computed before the minimum check below.
            // hasAttemptedPrediction is set to true even when the deadline is zero.
            ChargeSession copy = new ChargeSession(latestSession.startTimestamp, latestSession.isCompleted, latestSession.batteryLevelStart, latestSession.batteryLevelEnd, latestSession.chargeDuration, latestSession.adapterType, currentUa, voltageUv, true, Optional.of(deadline), latestSession.csiFlags, latestSession.effectiveChargingTime, latestSession.batteryMinTemperature, latestSession.batteryMaxTemperature);
            chargeSessionRepository.updateSession(copy);

            Duration minDuration = durationForLevel(copy.batteryLevelStart);
            // Example: a session that started at 45 % has a 4.5 h minimum, so a 3 h deadline is
            // returned as zero. Only nonzero deadlines get logged.
            if (deadline.compareTo(minDuration) < 0) {
                if (!deadline.isZero()) {
                    ((LoggingApi) ((LoggingApi) AdaptiveChargingPredictor.LOG.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/AdaptiveChargingSessionsModel", "getDeadline", 250, "AdaptiveChargingSessionsModel.java")).log("The prediction deadline (%s) is less than the min (%s)", deadline, minDuration);
                }
                deadline = Duration.ZERO;
            }
            return deadline;
        }
        // Returned when the session is not ready; in that case the store is left unchanged.
        return Duration.ZERO;
    }
}
