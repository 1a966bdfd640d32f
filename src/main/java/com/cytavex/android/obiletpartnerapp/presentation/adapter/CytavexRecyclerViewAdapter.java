package com.cytavex.android.obiletpartnerapp.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Base list adapter. It keeps the list given to setItems by reference, so a caller may change that
 * list and call a notify method itself. Subclasses create holders with getLayoutInflater(), which
 * inflates with the context given here, so rows see the activity as their context.
 */
public abstract class CytavexRecyclerViewAdapter<T, VH extends CytavexViewHolder<T>> extends RecyclerView.Adapter<VH> implements Filterable {

    private final LayoutInflater layoutInflater;

    /**
     * items is what the list shows; allItems is the list last given to setItems, which filtering
     * searches.
     */
    private List<T> items = new ArrayList<>();
    private volatile List<T> allItems = items;

    /**
     * Raised by setItems, so a filter result computed for an older list is dropped.
     */
    private volatile int itemsVersion;

    private OnItemClickListener onItemClickListener;

    private Filter filter;

    public CytavexRecyclerViewAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    protected LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    /**
     * Takes any list, as some callers declare a list of another element type than T; the elements
     * must still be T. A null list shows nothing.
     */
    @SuppressWarnings("unchecked")
    public void setItems(List<?> items) {
        this.items = items == null ? new ArrayList<>() : (List<T>) items;
        allItems = this.items;
        itemsVersion++;
        notifyDataSetChanged();
    }

    /**
     * Never null; while a filter is applied this is the filtered list.
     */
    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bindData(getItem(position));

        // Rows are made clickable only when a listener is set, so holders keep their own click
        // handling otherwise.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapterPosition);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        notifyDataSetChanged();
    }

    /**
     * Whether item matches the search text. The default keeps every item.
     */
    public boolean searchCondition(T item, String query) {
        return true;
    }

    /**
     * Filters the list last given to setItems with searchCondition. Matching runs off the main
     * thread and the result is shown on it.
     */
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    String query = constraint == null ? "" : constraint.toString();
                    List<T> source = allItems;
                    int version = itemsVersion;

                    List<T> matches = new ArrayList<>();
                    for (T item : new ArrayList<>(source)) {
                        if (searchCondition(item, query)) {
                            matches.add(item);
                        }
                    }

                    FilterResults results = new FilterResults();
                    results.values = new FilteredItems<>(version, matches);
                    results.count = matches.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    FilteredItems<T> filteredItems = (FilteredItems<T>) results.values;
                    // setItems was called while matching ran, so this result is out of date.
                    if (filteredItems == null || filteredItems.version != itemsVersion) {
                        return;
                    }
                    items = filteredItems.items;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static class FilteredItems<T> {
        final int version;
        final List<T> items;

        FilteredItems(int version, List<T> items) {
            this.version = version;
            this.items = items;
        }
    }
}
