/*
 * Lists Circle items in a RecyclerView and narrows them with a case-insensitive name search. The
 * full list stays in items, while filteredItems holds the rows on screen; the item count, binding
 * and clicks all read filteredItems. The Filter swaps filteredItems when it publishes, then tells
 * the found listener whether anything matched. Both listeners are called without a null check, so
 * they must be set before any filtering happens or any row is tapped.
 */
package com.evrovex.mrech.adptrs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrovex.mrech.models.Circle;

import in.staria.R;

import java.util.ArrayList;

public class CircleAdptr extends RecyclerView.Adapter<CircleAdptr.MyViewHolder> implements Filterable {

    private Context ctx;
    /**
     * Never replaced. Every search scans this list, so clearing the query brings back every row.
     */
    private final ArrayList<Circle> items;
    private ArrayList<Circle> filteredItems;
    private OnSelectedListener onSelectedListener;
    private OnCirclesFoundListener onCirclesFoundListener;

    /**
     * The same list object is both the source and the initial displayed list, so nothing is copied
     * until the first non-empty filter.
     */
    public CircleAdptr(ArrayList<Circle> items) {
        this.items = items;
        filteredItems = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View view = LayoutInflater.from(ctx).inflate(R.layout.li_circle, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CircleAdptr.MyViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<Circle> result;
                // An empty query returns the original list itself rather than a copy.
                if (charString.isEmpty()) {
                    result = items;
                } else {
                    ArrayList<Circle> filteredList = new ArrayList<>();
                    for (Circle row : items) {
                        // name match condition
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter runs publishResults on the UI thread, so swapping the list and notifying
                // the adapter here is allowed.
                filteredItems = (ArrayList<Circle>) filterResults.values;
                CircleAdptr.this.notifyDataSetChanged();
                // Passes true when at least one circle matched and false when the result is empty.
                onCirclesFoundListener.onCirclesFound(filteredItems.size() > 0);
            }
        };
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final View view;

        MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
        }

        private void setData(int pos) {
            // The position indexes the filtered list, which agrees with getItemCount.
            Circle item = filteredItems.get(pos);
            TextView txtName = view.findViewById(R.id.txtName);
            txtName.setText(item.getName());
            // The listener is set again on each bind, so a recycled row reports the circle it
            // currently shows.
            view.findViewById(R.id.layoutParent).setOnClickListener(v -> onSelectedListener.onSelected(item));
        }

    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(Circle item);
    }

    public void setOnCirclesFoundListener(OnCirclesFoundListener onCirclesFoundListener) {
        this.onCirclesFoundListener = onCirclesFoundListener;
    }

    public interface OnCirclesFoundListener {
        void onCirclesFound(boolean result);
    }

}
