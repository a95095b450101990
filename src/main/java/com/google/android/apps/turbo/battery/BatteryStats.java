/*
 * Parses the comma-separated rows of a battery stats dump and picks the uids whose wakelocks kept
 * the device awake too long. fromLog checks the first row and returns a Builder, or null if that
 * row is not recognised. Each later row goes through processRow, which keeps only "wl" rows that
 * carry a partial time. build then sums those times per uid and keeps each uid whose sum reaches
 * the configured threshold. The result holds both the raw records and the offending uids.
 */
package com.google.android.apps.turbo.battery;

import android.support.annotation.VisibleForTesting;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.apps.turbo.utils.ConfigurationProvider;

import java.util.ArrayList;
import java.util.List;

public class BatteryStats {

    /**
     * One partial wakelock time read from a single "wl" row.
     */
    public static class WakelockRecord {

        private int mUid;
        private String mWakelockName;
        private float mPartialTimeMillis;

        @VisibleForTesting
        WakelockRecord(int uid, String wakelockName, float partialTimeMillis) {
            mUid = uid;
            mWakelockName = wakelockName;
            mPartialTimeMillis = partialTimeMillis;
        }

        public int getUid() {
            return mUid;
        }

        public float getPartialTimeMillis() {
            return mPartialTimeMillis;
        }

        public boolean equals(Object object) {
            if (object instanceof WakelockRecord) {
                WakelockRecord record = (WakelockRecord) object;
                return mUid == record.mUid && mWakelockName.equals(record.mWakelockName) &&
                        mPartialTimeMillis == record.mPartialTimeMillis;
            }
            else {
                return false;
            }
        }
    }

    /**
     * Sum of all partial wakelock times for one uid across the log.
     */
    public static class AggregatedWakelockRecord {
        private final int mUid;
        private final float mTotalPartialTimeMillis;

        public AggregatedWakelockRecord(int uid, float totalPartialTimeMillis) {
            mUid = uid;
            mTotalPartialTimeMillis = totalPartialTimeMillis;
        }

        public int getUid() {
            return mUid;
        }

        public boolean equals(Object object) {
            if (object instanceof AggregatedWakelockRecord) {
                AggregatedWakelockRecord record = (AggregatedWakelockRecord) object;
                return mUid == record.mUid && mTotalPartialTimeMillis == record.mTotalPartialTimeMillis;
            }
            else {
                return false;
            }
        }
    }

    public static class Builder {

        private final ConfigurationProvider mConfigProvider;
        private List<WakelockRecord> mWakelockRecords;

        /**
         * A row is accepted only when its fourth and fifth fields are exactly "vers" and "20". For
         * example, "9,0,i,vers,20" yields a Builder, while a shorter row or any other value logs
         * an error and returns null.
         */
        public static Builder fromLog(ConfigurationProvider configProvider, String versionRow) {
            final String[] tokens = versionRow.split(",");
            if (tokens.length >= 5 && "vers".equals(tokens[3]) &&
                    "20".equals(tokens[4])) {
                return new Builder(configProvider);
            }
            Log.e("BatteryStats", "Unrecognizable battery stats log");
            return null;
        }

        private Builder(ConfigurationProvider configProvider) {
            mConfigProvider = configProvider;
            mWakelockRecords = new ArrayList<>();
        }

        public Builder processRow(String row) {
            final String[] tokens = row.split(",");
            // Rows with fewer than nine fields, or with a fourth field other than "wl", are
            // skipped without a log, and the builder is still returned for chaining.
            if (tokens.length < 9 || !"wl".equals(tokens[3])) {
                return this;
            }

            int uid;
            try {
                uid = Integer.parseInt(tokens[1]);
            }
            catch (NumberFormatException e) {
                Log.w("BatteryStats", "Unrecognizable uid: " + tokens[1]);
                return this;
            }

            String wakelockName = tokens[4];
            // -1 marks that no partial time was found, so a row without a "p" field adds no
            // record.
            float partialTimeMillis = -1;

            // Scans the fields in groups of five starting at index 5 and takes a value when the
            // field after it is "p". For "9,10010,l,wl,Sync,1200,p,3,0,0" the group at index 5
            // gives 1200. If several groups match, the last one wins, and a value that fails to
            // parse drops the whole row.
            for (int i = 5, len = tokens.length; i + 1 < len; i += 5) {
                if ("p".equals(tokens[i + 1])) {
                    try {
                        partialTimeMillis = Float.parseFloat(tokens[i + 0]);
                    }
                    catch (NumberFormatException e) {
                        Log.w("BatteryStats", "Unrecognizable partial wakelock time: " +
                                tokens[i + 0]);
                        return this;
                    }
                }
            }

            if (partialTimeMillis >= 0) {
                mWakelockRecords.add(new WakelockRecord(uid, wakelockName, partialTimeMillis));
            }

            return this;
        }

        public BatteryStats build() {
            final SparseArray<Float> totalTime = new SparseArray<>();
            for (int i = 0, len = mWakelockRecords.size(); i < len; i++) {
                WakelockRecord record = mWakelockRecords.get(i);
                int uid = record.getUid();
                Float time = totalTime.get(uid);
                // The first record for a uid starts its total, and later records for that uid add
                // to it.
                totalTime.put(uid, time == null
                        ? Float.valueOf(record.getPartialTimeMillis())
                        : Float.valueOf(time.floatValue() + record.getPartialTimeMillis()));
            }

            final long threshold = mConfigProvider.getPartialWakelockThresholdMillis();
            final List<AggregatedWakelockRecord> offendingApps = new ArrayList<>();
            for (int i = 0, len = totalTime.size(); i < len; i++) {
                // A uid whose total equals the threshold counts as offending. For example, records
                // of 600 and 700 for uid 10010 give 1300, which is kept if the threshold is 1000
                // or 1300. Results follow SparseArray key order, which is ascending uid.
                if (totalTime.valueAt(i).floatValue() >= threshold) {
                    offendingApps.add(new AggregatedWakelockRecord(totalTime.keyAt(i), totalTime.valueAt(i).floatValue()));
                }
            }

            return new BatteryStats(mWakelockRecords, offendingApps);
        }
    }

    private List<WakelockRecord> mWakelockRecords;
    private List<AggregatedWakelockRecord> mOffendingApps;

    private BatteryStats(List<WakelockRecord> wakelockRecords, List<AggregatedWakelockRecord> offendingApps) {
        mWakelockRecords = wakelockRecords;
        mOffendingApps = offendingApps;
    }

    public List<AggregatedWakelockRecord> getOffendingApps() {
        return mOffendingApps;
    }
}
