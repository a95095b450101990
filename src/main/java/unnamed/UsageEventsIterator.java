/*
 * Splits the span from endTimeMillis back to startTimeMillis into windows no wider than the
 * configured maximum query interval. Each call to next() queries one window through the wrapper's
 * UsageStatsManager, then moves currentEndMillis down to that window's start. On SDK 35 and above
 * the query is filtered to event type 1; older versions query all events. Iteration ends once the
 * window end reaches the start time.
 */
package unnamed;

import android.app.usage.UsageEvents;
import android.app.usage.UsageEventsQuery;
import android.os.Build;

import java.util.Iterator;

/** Walks backwards from the end time to the start time, one query window at a time. */
final class UsageEventsIterator implements Iterator {
   final long endTimeMillis;
   final long startTimeMillis;
   final UsageStatsWrapper wrapper;
   /**
    * The upper end of the next window to query. It starts at endTimeMillis and only moves down.
    */
   private long currentEndMillis;

   public UsageEventsIterator(UsageStatsWrapper wrapper, long endTimeMillis, long startTimeMillis) {
      this.endTimeMillis = endTimeMillis;
      this.startTimeMillis = startTimeMillis;
      this.wrapper = wrapper;
      this.currentEndMillis = endTimeMillis;
   }

   public final boolean hasNext() {
      boolean result;
      // Returns false as soon as the window end is at or below the start. A start at or after the
      // end therefore gives no windows at all.
      if (this.currentEndMillis > this.startTimeMillis) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final UsageEvents next() {
      UsageEvents events = null;
      // Once the range is used up, this returns null instead of throwing NoSuchElementException.
      if (this.hasNext()) {
         long rangeStart = this.startTimeMillis;
         long rangeEnd = this.currentEndMillis;
         UsageStatsWrapper wrapper = this.wrapper;
         // Example: with start 0, end 10000 and a maximum of 3000, successive calls query 7000 to
         // 10000, 4000 to 7000, 1000 to 4000, and 0 to 1000. The clamp to the start keeps the last
         // window from going below 0. The maximum must be positive, or the window end never moves
         // down.
         rangeStart = Math.max(rangeStart, rangeEnd - ((Long)wrapper.config.getMaxUsageEventsQueryIntervalMillis().get()).longValue());
         rangeEnd = this.currentEndMillis;
         if (Build.VERSION.SDK_INT >= 35) {
            LoggingApi logApi = (LoggingApi)UsageStatsWrapper.logger.atFine();
            ((LoggingApi)logApi.withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/features/UsageStatsWrapper", "queryFilteredEventsFromPlatform", 174, "UsageStatsWrapper.java")).log("queryFilteredEventsFromPlatform: Using API 35+ queryEvents for range [%d, %d]", rangeStart, rangeEnd);
            // Asks the platform for events of type 1 only.
            UsageEventsQuery query = (new UsageEventsQuery.Builder(rangeStart, rangeEnd)).setEventTypes(1).build();
            events = wrapper.usageStatsManager.queryEvents(query);
         } else {
            LoggingApi logApi = (LoggingApi)UsageStatsWrapper.logger.atFine();
            ((LoggingApi)logApi.withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/features/UsageStatsWrapper", "queryUnfilteredEventsFromPlatform", 192, "UsageStatsWrapper.java")).log("queryUnfilteredEventsFromPlatform: queryEvents for range [%d, %d]", rangeStart, rangeEnd);
            events = wrapper.usageStatsManager.queryEvents(rangeStart, rangeEnd);
         }

         // The window end moves down before the null check, so a window that returns null is
         // skipped rather than queried again.
         this.currentEndMillis = rangeStart;
         // A null result is logged as a warning and returned to the caller, and later windows can
         // still be fetched.
         if (events == null) {
            LoggingApi logApi = (LoggingApi)UsageStatsWrapper.logger.atWarning();
            ((LoggingApi)logApi.withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/features/UsageStatsWrapper$1", "next", 149, "UsageStatsWrapper.java")).log("getPlatformEventsQueryIterator: No usage stats for time range %d to %d", rangeStart, rangeEnd);
         }
      }

      return events;
   }
}
