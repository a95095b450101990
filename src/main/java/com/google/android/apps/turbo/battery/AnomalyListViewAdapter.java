/*
 * Shows a list of apps flagged for heavy background battery use in a RecyclerView, with one
 * app_item row per entry. The activity passes in a finished list through setAnomalyEntries, which
 * replaces the whole list and asks the view to redraw every row. onCreateViewHolder inflates a row
 * and holds on to its three views, and onBindViewHolder copies the entry at the given position
 * into them.
 */
package com.google.android.apps.turbo.battery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.turbo.R;

import java.util.List;

/**
 * Adapter to display list of anomalous apps in a battery stats log with "app_item" UI layout.
 */
public class AnomalyListViewAdapter extends RecyclerView.Adapter<AnomalyListViewAdapter
        .AnomalyViewHolder> {

    /**
     * Looks up the icon, name and description views once per inflated row, so binding doesn't
     * search the view tree again.
     */
    public static class AnomalyViewHolder extends RecyclerView.ViewHolder {
        public TextView appName;
        public ImageView appIcon;
        public TextView appDescription;

        public AnomalyViewHolder(View itemView) {
            super(itemView);
            appName = (TextView) itemView.findViewById(R.id.app_name);
            appIcon = (ImageView) itemView.findViewById(R.id.app_icon);
            appDescription = (TextView) itemView.findViewById(R.id.app_description);
        }
    }

    public static class AnomalyEntry {

        public String name;
        public String description;
        public Drawable icon;

        /**
         * Entries match when name and description are equal as text, with null equal to null, and
         * the icon is the very same Drawable object.
         */
        @Override
        public boolean equals(Object object) {
            if (object instanceof AnomalyEntry) {
                AnomalyEntry other = (AnomalyEntry) object;
                return TextUtils.equals(name, other.name) &&
                		TextUtils.equals(description, other.description) &&
                		icon == other.icon;
            } else {
                return false;
            }
        }

        @Override
        public String toString() {
            return "name: \"" + name + "\", description: \"" + description + "\", icon: " + icon;
        }
    }

    /**
     * Stays null until setAnomalyEntries is first called; the list is stored as passed in, not
     * copied.
     */
    @VisibleForTesting
    List<AnomalyEntry> mAnomalyEntries;

    public AnomalyListViewAdapter() {
    }

    // Update the anomaly list after we got it fetched from batterystats log.
    public void setAnomalyEntries(List<AnomalyEntry> appEntries) {
        mAnomalyEntries = appEntries;
        notifyDataSetChanged();
    }

    @Override
    public AnomalyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.app_item, parent, false);
        return new AnomalyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AnomalyViewHolder holder, int position) {
        holder.appIcon.setImageDrawable(mAnomalyEntries.get(position).icon);
        holder.appName.setText(mAnomalyEntries.get(position).name);
        holder.appDescription.setText(mAnomalyEntries.get(position).description);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound before data arrives.
        return mAnomalyEntries != null ? mAnomalyEntries.size() : 0;
    }
}
