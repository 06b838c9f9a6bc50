/*
 * Lists Contact items with an initial-letter avatar, the name and the number, and narrows them
 * with a case-insensitive name search. The full list is kept in items, and the displayed subset is
 * in filteredItems, which counting, binding and clicks all read. The Filter replaces filteredItems
 * when it publishes and reports to the found listener whether any contact matched. Both listeners
 * must be set before filtering or tapping, because they are called directly.
 */
package com.evrovex.mrech.adptrs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovex.mrech.models.Contact;
import com.evrovex.utils.Avatar;
import com.evrovex.utils.Vars;

import in.staria.R;

import java.util.ArrayList;

public class ContactAdptr extends RecyclerView.Adapter<ContactAdptr.MyViewHolder> implements Filterable {

    private Context ctx;
    /**
     * The unfiltered source. Filtering reads from it and never changes it.
     */
    private final ArrayList<Contact> items;
    private ArrayList<Contact> filteredItems;
    private OnSelectedListener onSelectedListener;
    private OnContactsFoundListener onContactsFoundListener;

    public ContactAdptr(ArrayList<Contact> items) {
        this.items = items;
        filteredItems = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here, and setData uses it later for the avatar tint;
        // RecyclerView creates a holder before it binds one.
        ctx = parent.getContext();
        View view = LayoutInflater.from(ctx).inflate(R.layout.li_contact, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactAdptr.MyViewHolder holder, int position) {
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
                ArrayList<Contact> result;
                if (charString.isEmpty()) {
                    result = items;
                } else {
                    ArrayList<Contact> filteredList = new ArrayList<>();
                    for (Contact row : items) {
                        // name match condition
                        if (row.getName() != null && row.getName().toLowerCase().contains(charString.toLowerCase())) {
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
                // The cast matches what performFiltering stored: either items itself or a new
                // filtered list.
                filteredItems = (ArrayList<Contact>) filterResults.values;
                ContactAdptr.this.notifyDataSetChanged();
                onContactsFoundListener.onContactsFound(filteredItems.size() > 0);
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
            Contact item = filteredItems.get(pos);
            TextView txtAvatar = view.findViewById(R.id.txtAvatar);
            TextView txtName = view.findViewById(R.id.txtName);
            TextView txtNumber = view.findViewById(R.id.txtNumber);

            String name = item.getName();
            // When Vars.isValid rejects the name, "Unknown" is used, so substring(0, 1) always has
            // a character to take. A name "alpha" gives the avatar "A", and a rejected name shows
            // "Unknown" with "U".
            if (!Vars.isValid(name)) {
                name = "Unknown";
            }
            txtAvatar.setText(name.substring(0, 1).toUpperCase());
            txtName.setText(name);
            txtNumber.setText(item.getNumber());
            // The avatar tint comes from Avatar.getAvatarBgColor on each bind, so a recycled row
            // gets its tint set again.
            txtAvatar.setBackgroundTintList(ContextCompat.getColorStateList(ctx, Avatar.getAvatarBgColor(ctx)));

            view.findViewById(R.id.layoutParent).setOnClickListener(v -> onSelectedListener.onSelected(item));
        }

    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(Contact item);
    }

    public void setOnContactsFoundListener(OnContactsFoundListener onContactsFoundListener) {
        this.onContactsFoundListener = onContactsFoundListener;
    }

    public interface OnContactsFoundListener {
        void onContactsFound(boolean result);
    }

}
