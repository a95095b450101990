// Stand-in for the support library's RecyclerView: shows its adapter's items, each made by
// onCreateViewHolder and filled by onBindViewHolder, in the container its LayoutManager gives,
// and scrolls them. It binds every item at once and keeps no pool of views to reuse.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    private final List<ItemDecoration> itemDecorations = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Only a hint that item changes never change this view's size; every change is laid out here. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        bindItems();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        itemDecorations.add(decoration);
        bindItems();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        bindItems();
    }

    @SuppressWarnings("unchecked")
    void bindItems() {
        removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        LinearLayout container = layoutManager.createContainer(getContext());
        for (ItemDecoration decoration : itemDecorations) {
            decoration.decorate(container);
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(container, 0);
            adapter.onBindViewHolder(holder, position);
            container.addView(holder.itemView);
        }
        addView(container);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.bindItems();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /** Places the items: gives the container they are laid out in. */
    public abstract static class LayoutManager {
        abstract LinearLayout createContainer(Context context);
    }

    /** Draws something with the items, e.g. dividers between them. */
    public abstract static class ItemDecoration {
        abstract void decorate(LinearLayout container);
    }
}
