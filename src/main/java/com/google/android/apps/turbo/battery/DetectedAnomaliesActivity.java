/*
 * Runs the battery stats dump, finds apps that kept the device awake too long and lists them on
 * screen. onCreate sets up the RecyclerView with an empty adapter and starts loader 0. The loader
 * reads the command's output on a background thread, feeds it through BatteryStats.Builder, and
 * turns each offending uid into a named entry with an icon. onLoadFinished then hides the progress
 * bar and either fills the adapter or shows the empty view. The RuntimeExecutor given to the
 * constructor is handed to the loader to run the command.
 */
package com.google.android.apps.turbo.battery;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.google.android.apps.turbo.R;
import com.google.android.apps.turbo.utils.AsyncLoader;
import com.google.android.apps.turbo.utils.ConfigurationProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DetectedAnomaliesActivity extends Activity implements LoaderManager
        .LoaderCallbacks<List<AnomalyListViewAdapter.AnomalyEntry>> {

    private RuntimeExecutor mRuntimeExecutor;
    private RecyclerView mRecyclerView;
    private AnomalyListViewAdapter mAnomalyListViewAdapter;

    public DetectedAnomaliesActivity() {
        this(new RuntimeExecutor());
    }

    /**
     * Lets a test supply its own executor in place of one that runs the real command.
     */
    @VisibleForTesting DetectedAnomaliesActivity(RuntimeExecutor runtimeExecutor) {
        mRuntimeExecutor = runtimeExecutor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_list);
        mRecyclerView = (RecyclerView) findViewById(R.id.app_list_view);
        mRecyclerView.setHasFixedSize(true);

        Context context = mRecyclerView.getContext();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView.ItemDecoration itemDecoration =
                new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(itemDecoration);

        mAnomalyListViewAdapter = new AnomalyListViewAdapter();
        mRecyclerView.setAdapter(mAnomalyListViewAdapter);

        // Start async loading work to reduce time costs triggered from UI thread.
        getLoaderManager().initLoader(0, Bundle.EMPTY, this);
    }

    @Override
    public Loader<List<AnomalyListViewAdapter.AnomalyEntry>> onCreateLoader(int id, Bundle args) {
        return new AnomaliesLoader(this, mRuntimeExecutor);
    }

    @Override
    public void onLoadFinished(Loader<List<AnomalyListViewAdapter.AnomalyEntry>> loader, List<AnomalyListViewAdapter.AnomalyEntry> appEntries) {
            findViewById(R.id.progress_bar).setVisibility(View.GONE);
            // A failed load, which yields null, and a load with no offending apps both end in the
            // empty view, and the adapter is left with no rows.
            if (appEntries == null || appEntries.isEmpty()) {

                View emptyView = findViewById(R.id.empty_view);
                emptyView.setVisibility(View.VISIBLE);

            } else {

                mAnomalyListViewAdapter.setAnomalyEntries(appEntries);
            }
    }

    @Override
    public void onLoaderReset(Loader<List<AnomalyListViewAdapter.AnomalyEntry>> loader) {
        // Not Implemented
    }

    @VisibleForTesting
    static class AnomaliesLoader extends AsyncLoader<List<AnomalyListViewAdapter.AnomalyEntry>> {

        @VisibleForTesting static final String BATTERYSTATS_COMMAND = "/system/bin/dumpsys batterystats -c";

        private final Context mContext;
        private final RuntimeExecutor mRuntimeExecutor;

        public AnomaliesLoader(Context context, RuntimeExecutor runtimeExecutor) {
            super(context);

            mContext = context;
            mRuntimeExecutor = runtimeExecutor;
        }

        @Override
        public List<AnomalyListViewAdapter.AnomalyEntry> loadInBackground() {
            BatteryStats.Builder statsBuilder;
            // The reader is closed when this block ends, including on the early returns for an
            // empty or unrecognised log.
            try (final BufferedReader reader = mRuntimeExecutor.execute(BATTERYSTATS_COMMAND)) {
                String row = reader.readLine();
                if (row == null) {
                    Log.e("AnomaliesActivity", "Empty battery stats log.");
                    return null;
                }
                // The first row must be the version row; every row after it is passed to
                // processRow in order.
                statsBuilder = BatteryStats.Builder.fromLog(new ConfigurationProvider(mContext), row);
                if (statsBuilder == null) {
                    Log.e("AnomaliesActivity", "Unrecognizable version row: " + row);
                    return null;
                }
                while ((row = reader.readLine()) != null) {
                    statsBuilder.processRow(row);
                }

            }
            catch (IOException e) {
                Log.e("AnomaliesActivity", "IOException thrown while processing battery stats.", e);
                return null;
            }

            // This point is reached only after the whole log was read, so statsBuilder is always
            // set here.
            final BatteryStats stats = statsBuilder.build();
            final List<AnomalyListViewAdapter.AnomalyEntry> appEntries = new ArrayList<>();
            List<BatteryStats.AggregatedWakelockRecord> offendingApps = stats.getOffendingApps();
            if (offendingApps == null) {
                return appEntries;
            }

            boolean isSystemInvolved = false;
            String description = mContext.getResources().getString(R.string.background_battery_usage_description);
            for (BatteryStats.AggregatedWakelockRecord record : offendingApps) {
                int uid = record.getUid();
                // Uids below the first application uid have no single app to show, so they only
                // set a flag and are folded into one "system" entry below.
                if (uid < Process.FIRST_APPLICATION_UID) {
                    isSystemInvolved = true;
                    continue;
                }

                AnomalyListViewAdapter.AnomalyEntry appEntry = createAnomalyEntryWithName(uid);
                // A null entry means no package maps to the uid, and that uid is left out of the
                // list.
                if (appEntry != null) {
                    appEntry.description = description;
                    appEntries.add(appEntry);
                }
            }

            // The single system entry goes last, after all app entries, and uses the platform's
            // default activity icon.
            if (isSystemInvolved == true) {
                AnomalyListViewAdapter.AnomalyEntry entry = new AnomalyListViewAdapter.AnomalyEntry();
                entry.name = mContext.getResources().getString(R.string.anomaly_entry_system);
                entry.description = description;
                entry.icon = mContext.getPackageManager().getDefaultActivityIcon();
                appEntries.add(entry);
            }

            return appEntries;
        }

        @Override protected void onDiscardResult(List<AnomalyListViewAdapter.AnomalyEntry> result) {
            // Not implemented
        }

        /**
         * Builds an entry for a uid by trying its packages in order until one has an application
         * label. A uid can map to several packages; the first labelled one supplies the name and,
         * when it declares an icon, the icon as well. A package that cannot be found is logged and
         * the next one is tried. With no label, the first package name is used, and with no icon,
         * the default activity icon is used. The description is left for the caller to fill in.
         */
        private AnomalyListViewAdapter.AnomalyEntry createAnomalyEntryWithName(int uid) {
            PackageManager pm = mContext.getPackageManager();
            String[] packageNames = pm.getPackagesForUid(uid);
            if (packageNames == null || packageNames.length == 0) {
                Log.e("AnomaliesActivity", "Packages not found for uid: " + uid);
                return null;
            }

            AnomalyListViewAdapter.AnomalyEntry entry = new AnomalyListViewAdapter.AnomalyEntry();
            for (String packageName : packageNames) {
                try {
                    ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
                    if (appInfo != null) {
                        CharSequence label = pm.getApplicationLabel(appInfo);
                        if (label != null) {
                            entry.name = label.toString();
                            if (appInfo.icon != 0) {
                                entry.icon = appInfo.loadIcon(pm);
                            }
                            break;
                        }
                    }
                }
                catch (PackageManager.NameNotFoundException e) {
                    Log.e("AnomaliesActivity", "Failed to get ApplicationInfo for: " + packageName, e);
                }
            }

            if (entry.name == null) {
                entry.name = packageNames[0];
            }

            if (entry.icon == null) {
                entry.icon = pm.getDefaultActivityIcon();
            }

            return entry;
        }
    }
}
