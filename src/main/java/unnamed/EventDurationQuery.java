/*
 * Works out, per time bucket, how many seconds one of three event tables spent in a given state,
 * and returns a List of BucketData. When invoked with an open Database, it picks one SQL text by
 * kind, binds ten parameters from its fields and turns each result row into a BucketData. Each
 * event counts as lasting until the next event in the time range, whatever that event's state, or
 * until endMillis for the newest event. That span is then split across every bucket it touches.
 * The prepared statement is closed whether reading succeeds or throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class EventDurationQuery implements Function1 {
	/**
	 * Set once in the constructor and, unlike the other fields, never bound into the SQL.
	 */
	private final int kind;
    /**
     * First and last bucket of the generated series, both inclusive; a bucket outside this range
     * gets no row even if an interval covers it. If startBucket exceeds endBucket, the series
     * holds startBucket alone.
     */
    public final int startBucket;
    public final int endBucket;
    /**
     * Divisor that turns a timestamp into a bucket number, truncated by the SQL CAST. The CASE
     * arithmetic uses fixed 1800000 ms bucket edges, so bucket numbers agree with those edges when
     * this value is 1800000.
     */
    public final long bucketSizeMillis;
    /**
     * Exclusive upper bound on event timestamps, and also the end time taken for the newest event,
     * which has no following row.
     */
    public final long endMillis;
    /**
     * Inclusive lower bound on event timestamps.
     */
    public final long startMillis;
    /**
     * Only intervals that begin at an event with this state are counted.
     */
    public final int state;

    public EventDurationQuery(int startBucket, int endBucket, long bucketSizeMillis, long endMillis, long startMillis, int state, int kind) {
    	this.kind = kind;
    	this.startBucket = startBucket;
    	this.endBucket = endBucket;
        this.bucketSizeMillis = bucketSizeMillis;
        this.endMillis = endMillis;
        this.startMillis = startMillis;
        this.state = state;
    }

    /**
     * The argument must be a Database, or the cast throws ClassCastException. The result holds one
     * BucketData for each bucket that received any duration, and empty buckets have no entry; the
     * query has no ORDER BY.
     */
    @Override
    public final Object invoke(Object database) {
        SqlStatement statement;
        // kind 0 reads dnd_events, 1 reads airplane_events, anything else screen_events
        if (kind != 0) {
          if (kind != 1) {
            // The three SQL texts differ only in their table and alias, so any change to the
            // bucket arithmetic has to be repeated in all three. The bind order below relies on
            // the placeholders appearing in the same order in each text.
            statement = ((Database) database).prepare("\n      WITH RECURSIVE generate_series(x) AS (VALUES(?)\n        UNION ALL SELECT x+1 FROM generate_series WHERE x<?)\n\n        SELECT\n            time_bucket AS bucket,\n            SUM(duration) AS duration\n        FROM (\n          SELECT\n            *,\n            \n      (\n        CASE\n          WHEN bucket = time_bucket AND\n           next_event_timestamp_msec <= ((time_bucket + 1) * 1800000) THEN\n            next_event_timestamp_msec - timestamp_millis\n          WHEN bucket = time_bucket AND\n           next_event_timestamp_msec > ((time_bucket + 1) * 1800000) THEN\n            ((time_bucket + 1) * 1800000) - timestamp_millis\n          WHEN time_bucket > bucket AND\n           next_event_timestamp_msec >= ((time_bucket + 1) * 1800000) THEN\n            1800000\n          WHEN time_bucket > bucket AND\n           next_event_timestamp_msec < ((time_bucket + 1) * 1800000) THEN\n            next_event_timestamp_msec - (time_bucket * 1800000)\n          ELSE NULL\n        END\n      )/1000.0 AS duration\n    \n          FROM (\n            SELECT *,\n              CAST(timestamp_millis/ ? as int) AS bucket,\n              IIF(\n                LEAD(timestamp_millis) OVER win1 is null,\n                ?,\n                LEAD(timestamp_millis) OVER win1\n              ) as next_event_timestamp_msec,\n              IIF(\n                LEAD(timestamp_millis) OVER win1 is null,\n                CAST(? / ? as int),\n                CAST(LEAD(timestamp_millis) OVER win1 / ? as int)\n              ) as next_bucket\n            FROM screen_events\n            WHERE\n              timestamp_millis >= ? AND\n              timestamp_millis < ?\n            WINDOW win1 AS (\n              ORDER BY timestamp_millis ROWS BETWEEN CURRENT ROW AND 1 FOLLOWING\n            )\n          ) AS screen_table\n          INNER JOIN (select x AS time_bucket FROM generate_series)\n          ON state = ?\n          AND next_event_timestamp_msec - timestamp_millis >0\n          AND next_event_timestamp_msec - timestamp_millis < 86400000\n          AND time_bucket >= bucket AND time_bucket <= next_bucket\n        )\n        WHERE duration IS NOT NULL\n        GROUP BY time_bucket\n    ");
          } else {
            statement = ((Database) database).prepare("\n        WITH RECURSIVE generate_series(x) AS (VALUES(?)\n        UNION ALL SELECT x+1 FROM generate_series WHERE x<?)\n\n        SELECT\n            time_bucket AS bucket,\n            SUM(duration) AS duration\n        FROM (\n          SELECT\n            *,\n            \n      (\n        CASE\n          WHEN bucket = time_bucket AND\n           next_event_timestamp_msec <= ((time_bucket + 1) * 1800000) THEN\n            next_event_timestamp_msec - timestamp_millis\n          WHEN bucket = time_bucket AND\n           next_event_timestamp_msec > ((time_bucket + 1) * 1800000) THEN\n            ((time_bucket + 1) * 1800000) - timestamp_millis\n          WHEN time_bucket > bucket AND\n           next_event_timestamp_msec >= ((time_bucket + 1) * 1800000) THEN\n            1800000\n          WHEN time_bucket > bucket AND\n           next_event_timestamp_msec < ((time_bucket + 1) * 1800000) THEN\n            next_event_timestamp_msec - (time_bucket * 1800000)\n          ELSE NULL\n        END\n      )/1000.0 AS duration\n    \n          FROM (\n            SELECT *,\n              CAST(timestamp_millis/ ? as int) AS bucket,\n              IIF(\n                LEAD(timestamp_millis) OVER win1 is null,\n                ?,\n                LEAD(timestamp_millis) OVER win1\n              ) as next_event_timestamp_msec,\n              IIF(\n                LEAD(timestamp_millis) OVER win1 is null,\n                CAST(? / ? as int),\n                CAST(LEAD(timestamp_millis) OVER win1 / ? as int)\n              ) as next_bucket\n            FROM airplane_events\n            WHERE\n              timestamp_millis >= ? AND\n              timestamp_millis < ?\n            WINDOW win1 AS (\n              ORDER BY timestamp_millis ROWS BETWEEN CURRENT ROW AND 1 FOLLOWING\n            )\n          ) AS airplene_table\n          INNER JOIN (select x AS time_bucket FROM generate_series)\n          ON state = ?\n          AND next_event_timestamp_msec - timestamp_millis >0\n          AND next_event_timestamp_msec - timestamp_millis < 86400000\n          AND time_bucket >= bucket AND time_bucket <= next_bucket\n        )\n        WHERE duration IS NOT NULL\n        GROUP BY time_bucket\n    ");
          }
        } else {
          // Worked example with bucket size 1800000: an event with the wanted state at 1000000 ms
          // (bucket 0), followed by any event at 4000000 ms (bucket 2), joins with buckets 0, 1
          // and 2. Bucket 0 gets 1800000 - 1000000 = 800000 ms, bucket 1 gets a full 1800000 ms,
          // and bucket 2 gets 4000000 - 3600000 = 400000 ms. Divided by 1000.0, these are 800,
          // 1800 and 400 seconds, adding up to the 3000 s between the two events. Gaps of zero or
          // of at least 86400000 ms are dropped.
          statement = ((Database) database).prepare("\n        WITH RECURSIVE generate_series(x) AS (VALUES(?)\n        UNION ALL SELECT x+1 FROM generate_series WHERE x<?)\n\n        SELECT\n            time_bucket AS bucket,\n            SUM(duration) AS duration\n        FROM (\n          SELECT\n            *,\n            \n      (\n        CASE\n          WHEN bucket = time_bucket AND\n           next_event_timestamp_msec <= ((time_bucket + 1) * 1800000) THEN\n            next_event_timestamp_msec - timestamp_millis\n          WHEN bucket = time_bucket AND\n           next_event_timestamp_msec > ((time_bucket + 1) * 1800000) THEN\n            ((time_bucket + 1) * 1800000) - timestamp_millis\n          WHEN time_bucket > bucket AND\n           next_event_timestamp_msec >= ((time_bucket + 1) * 1800000) THEN\n            1800000\n          WHEN time_bucket > bucket AND\n           next_event_timestamp_msec < ((time_bucket + 1) * 1800000) THEN\n            next_event_timestamp_msec - (time_bucket * 1800000)\n          ELSE NULL\n        END\n      )/1000.0 AS duration\n    \n          FROM (\n            SELECT *,\n              CAST(timestamp_millis/ ? as int) AS bucket,\n              IIF(\n                LEAD(timestamp_millis) OVER win1 is null,\n                ?,\n                LEAD(timestamp_millis) OVER win1\n              ) as next_event_timestamp_msec,\n              IIF(\n                LEAD(timestamp_millis) OVER win1 is null,\n                CAST(? / ? as int),\n                CAST(LEAD(timestamp_millis) OVER win1 / ? as int)\n              ) as next_bucket\n            FROM dnd_events\n            WHERE\n              timestamp_millis >= ? AND\n              timestamp_millis < ?\n            WINDOW win1 AS (\n              ORDER BY timestamp_millis ROWS BETWEEN CURRENT ROW AND 1 FOLLOWING\n            )\n          ) AS dnd_table\n          INNER JOIN (select x AS time_bucket FROM generate_series)\n          ON state = ?\n          AND next_event_timestamp_msec - timestamp_millis >0\n          AND next_event_timestamp_msec - timestamp_millis < 86400000\n          AND time_bucket >= bucket AND time_bucket <= next_bucket\n        )\n        WHERE duration IS NOT NULL\n        GROUP BY time_bucket\n    ");
        }
        try {
            // Placeholders 1 and 2 seed the recursive series, which starts at startBucket and adds
            // 1 while x is below endBucket.
            statement.bindLong(1, this.startBucket);
            statement.bindLong(2, this.endBucket);
            // Placeholder 3 maps each event timestamp to the bucket where it starts.
            statement.bindLong(3, this.bucketSizeMillis);
            // Placeholders 4 to 6 apply to the newest event, whose LEAD is null: its end becomes
            // endMillis and its last bucket endMillis / bucketSizeMillis. Placeholder 7 maps the
            // next event's timestamp to its bucket in every other case.
            statement.bindLong(4, this.endMillis);
            statement.bindLong(5, this.endMillis);
            statement.bindLong(6, this.bucketSizeMillis);
            statement.bindLong(7, this.bucketSizeMillis);
            // Placeholders 8 and 9 limit rows to startMillis <= timestamp < endMillis before LEAD
            // runs, so an event before startMillis contributes nothing to the range.
            statement.bindLong(8, this.startMillis);
            statement.bindLong(9, this.endMillis);
            // The state filter is applied after the window, so each span ends at the next event no
            // matter what that event's state is.
            statement.bindLong(10, this.state);
            List result = new ArrayList();
            // Column 0 is the bucket, narrowed from long to int; column 1 is the summed duration
            // in seconds.
            while (statement.step()) {
                result.add(new BucketData((int) statement.getLong(0), statement.getDouble(1)));
            }
            return result;
        } finally {
            // Being in finally, the close runs even when binding or stepping throws.
            statement.close();
        }
    }
}
