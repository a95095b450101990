/*
 * Computes per-bucket battery discharge summaries with one SQL query over stored samples. Each
 * sample in [startMillis, endMillis) is paired with the next sample in that range. The pair's
 * interval is split across every fixed-width bucket it overlaps within startBucket..endBucket.
 * Each bucket sums its share of discharge time, capacity drop and level drop, plus the time spent
 * with the saver, extreme saver or active flag set. Only intervals that are not charging, are
 * shorter than 86,400,000 ms and show a level drop are counted. The result rows become a list of
 * PowerBrainBucketData.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PowerBrainBucketQuery implements DbFunction {
    /**
     * First and last absolute bucket indexes of the series, both included; if startBucket exceeds
     * endBucket the series still holds startBucket alone, because the seed row is emitted before
     * the x<? test.
     */
    public final int startBucket;
    public final int endBucket;
    /**
     * Width of each bucket in ms; bucket indexes are timestamps divided by it, counted from
     * timestamp 0, so the start and end buckets must use the same scale.
     */
    public final long bucketDurationMillis;
    /**
     * Exclusive upper bound of the sample range, also used as the next timestamp of the last
     * sample in range.
     */
    public final long endMillis;
    /**
     * Level and capacity assumed after the last sample in range, which has no following row.
     */
    public final int defaultBatteryLevel;
    public final long defaultRemainingCapacity;
    /**
     * Inclusive lower bound of the sample range; time before the first sample inside it is not
     * counted.
     */
    public final long startMillis;

    public PowerBrainBucketQuery(int startBucket, int endBucket, long bucketDurationMillis, long endMillis,
            int defaultBatteryLevel, long defaultRemainingCapacity, long startMillis) {
        this.startBucket = startBucket;
        this.endBucket = endBucket;
        this.bucketDurationMillis = bucketDurationMillis;
        this.endMillis = endMillis;
        this.defaultBatteryLevel = defaultBatteryLevel;
        this.defaultRemainingCapacity = defaultRemainingCapacity;
        this.startMillis = startMillis;
    }

    /**
     * The WHERE filter runs before LEAD, so the last sample in range pairs with endMillis and the
     * defaults even if later rows exist in the table. Joining each interval to every series bucket
     * from its start bucket to its next bucket splits it. Only buckets with at least one
     * qualifying interval produce a row, so empty buckets are absent from the result.
     */
    @Override
    public final Object apply(Object obj) {
        // Another trace with a width of 1,800,000: samples at 1,000,000 and 4,000,000 span buckets
        // 0 to 2 and get 800,000, 1,800,000 and 400,000 ms, with the middle bucket taking the
        // whole-width case, so a 3-level drop splits into 0.8, 1.8 and 0.4. A next timestamp
        // exactly on a bucket edge gives the following bucket a 0 ms share. A capacity rise counts
        // as 0, while the level difference needs no guard because the join already requires a
        // drop.
        Database db = (Database) obj;
        // Bucket edges in the CASE use the same bucket duration that the bucket indexes divide
        // by. Example with a 1,800,000 duration: samples at 1,000,000 and
        // 2,000,000 span buckets 0 and 1. Bucket 0 gets 800,000 ms and bucket 1 gets 200,000 ms,
        // so a 100 mAh drop over that pair splits into 80 and 20 mAh.
        SqlStatement statement = db.compileStatement(
                "\n"
                        + "      WITH RECURSIVE generate_series(x) AS (VALUES(?)\n"
                        + "        UNION ALL SELECT x+1 FROM generate_series WHERE x<?)\n"
                        + "\n"
                        + "      SELECT\n"
                        + "        time_bucket AS bucket,\n"
                        + "        SUM(discharge_duration) / 1000.0 AS discharge_duration,\n"
                        + "        SUM(\n"
                        + "       IIF (\n"
                        + "        (remaining_capacity_mah - next_remaining_capacity_mah) > 0,\n"
                        + "        discharge_duration / CAST(next_timestamp_millis - timestamp_millis AS FLOAT) *\n"
                        + "        (remaining_capacity_mah - next_remaining_capacity_mah),\n"
                        + "        0)\n"
                        + "    ) AS total_capacity_mah,\n"
                        + "        SUM((discharge_duration / CAST(next_timestamp_millis - timestamp_millis AS FLOAT) * (battery_level - next_battery_level))) AS discharge_levels,\n"
                        + "        SUM(IIF (battery_saver_state = 1, discharge_duration, 0)) / 1000.0 AS saver_duration,\n"
                        + "        SUM(IIF (is_extreme_battery_saver_on = 1, discharge_duration, 0)) / 1000.0 AS extreme_saver_duration,\n"
                        + "        SUM(IIF (active = 1, discharge_duration, 0)) / 1000.0 AS power_brain_active_duration\n"
                        + "      FROM (\n"
                        + "          SELECT\n"
                        + "            *,\n"
                        + "            \n"
                        + "      (\n"
                        + "        CASE\n"
                        + "          WHEN bucket = time_bucket AND\n"
                        + "           next_timestamp_millis <= ((time_bucket + 1) * (bucket_duration_millis)) THEN\n"
                        + "            next_timestamp_millis - timestamp_millis\n"
                        + "          WHEN bucket = time_bucket AND\n"
                        + "           next_timestamp_millis > ((time_bucket + 1) * (bucket_duration_millis)) THEN\n"
                        + "            ((time_bucket + 1) * (bucket_duration_millis)) - timestamp_millis\n"
                        + "          WHEN time_bucket > bucket AND\n"
                        + "           next_timestamp_millis >= ((time_bucket + 1) * (bucket_duration_millis)) THEN\n"
                        + "            bucket_duration_millis\n"
                        + "          WHEN time_bucket > bucket AND\n"
                        + "           next_timestamp_millis < ((time_bucket + 1) * (bucket_duration_millis)) THEN\n"
                        + "            next_timestamp_millis - (time_bucket * (bucket_duration_millis))\n"
                        + "          ELSE NULL\n"
                        + "        END\n"
                        + "      ) AS discharge_duration\n"
                        + "    \n"
                        + "          FROM (\n"
                        + "            SELECT *,\n"
                        + "              CAST(timestamp_millis/ ? as int) AS bucket,\n"
                        + "              ?3 AS bucket_duration_millis,\n"
                        + "              IIF(\n"
                        + "                LEAD(timestamp_millis) OVER win1 is null, ?, LEAD(timestamp_millis) OVER win1\n"
                        + "              ) as next_timestamp_millis,\n"
                        + "              IIF(\n"
                        + "                LEAD(timestamp_millis) OVER win1 is null,\n"
                        + "                CAST(?/  ? as int),\n"
                        + "                CAST(LEAD(timestamp_millis) OVER win1 / ? as int)\n"
                        + "              ) as next_bucket,\n"
                        + "              IIF(\n"
                        + "                LEAD(battery_level) OVER win1 is null, ?, LEAD(battery_level) OVER win1\n"
                        + "              ) as next_battery_level,\n"
                        + "              IIF(\n"
                        + "                LEAD(remaining_capacity_mah) OVER win1 is null,\n"
                        + "                ?,\n"
                        + "                LEAD(remaining_capacity_mah) OVER win1\n"
                        + "              ) as next_remaining_capacity_mah\n"
                        + "            FROM power_brain_entity\n"
                        + "            WHERE\n"
                        + "              timestamp_millis >= ? AND\n"
                        + "              timestamp_millis < ?\n"
                        + "            WINDOW win1 AS (ORDER BY timestamp_millis ROWS BETWEEN CURRENT ROW AND 1 FOLLOWING)\n"
                        + "          ) AS discharge_table\n"
                        + "          INNER JOIN (select x AS time_bucket FROM generate_series)\n"
                        + "          ON is_charging = 0\n"
                        + "          AND CAST(next_timestamp_millis - timestamp_millis AS FLOAT) < 86400000\n"
                        + "          AND battery_level - next_battery_level > 0\n"
                        + "          AND time_bucket >= bucket AND time_bucket <= next_bucket\n"
                        + "      ) GROUP BY time_bucket\n"
                        + "    ");
        int startBucket = this.startBucket;
        int endBucket = this.endBucket;
        long bucketDurationMillis = this.bucketDurationMillis;
        long endMillis = this.endMillis;
        int defaultBatteryLevel = this.defaultBatteryLevel;
        long defaultRemainingCapacity = this.defaultRemainingCapacity;
        long startMillis = this.startMillis;
        // The statement is closed in finally even if a bind or a step throws.
        try {
            // Bind indexes follow the order of the ? marks in the SQL. Indexes 1 and 2 bound the
            // bucket series, and 3 divides timestamps into bucket indexes (reused as ?3 for the
            // CASE's bucket edges). Indexes 4 to 9 give the
            // next timestamp, next bucket, level and capacity used for the last sample: endMillis,
            // defaultBatteryLevel and defaultRemainingCapacity. Indexes 10 and 11 give the time
            // range.
            statement.bindLong(1, (long) startBucket);
            statement.bindLong(2, (long) endBucket);
            statement.bindLong(3, bucketDurationMillis);
            statement.bindLong(4, endMillis);
            statement.bindLong(5, endMillis);
            statement.bindLong(6, bucketDurationMillis);
            statement.bindLong(7, bucketDurationMillis);
            statement.bindLong(8, (long) defaultBatteryLevel);
            statement.bindLong(9, defaultRemainingCapacity);
            statement.bindLong(10, startMillis);
            statement.bindLong(11, endMillis);
            ArrayList<PowerBrainBucketData> dataList = new ArrayList<PowerBrainBucketData>();
            // step advances one result row at a time and returns false after the last one.
            while (statement.step()) {
                // Column order follows the SELECT: bucket, discharge seconds, capacity mAh,
                // levels, then saver, extreme saver and active seconds, with each double narrowed
                // to float.
                PowerBrainBucketData data = new PowerBrainBucketData(
                        (int) statement.getLong(0),
                        (float) statement.getDouble(1),
                        (float) statement.getDouble(2),
                        (float) statement.getDouble(3),
                        (float) statement.getDouble(4),
                        (float) statement.getDouble(5),
                        (float) statement.getDouble(6));
                dataList.add(data);
            }
            // An empty list is returned when no interval qualifies.
            return dataList;
        } finally {
            statement.close();
        }
    }
}
