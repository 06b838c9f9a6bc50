/*
 * Shows a list of PlanCat categories in a RecyclerView, one LiCatBinding row each, and reports row
 * taps by position through the OnItemClickListener. onCreateViewHolder captures the parent's
 * Context in a shared field. setData later uses that Context to read the stored user type for the
 * discount badge and to build the image URL. setOnItemClickListener has to be called before any
 * row is tapped, because the click handler calls the listener directly.
 */
package com.evrovex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evrovex.activities.databinding.LiCatBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.interfaces.OnItemClickListener;
import com.evrovex.model.PlanCat;
import com.evrovex.utils.Prefs;

import in.staria.R;

import java.util.ArrayList;

public class CatAdptr extends RecyclerView.Adapter<CatAdptr.MyViewHolder> {
    /**
     * Kept by reference, so changes the caller makes to this list show after the adapter is
     * notified.
     */
    private final ArrayList<PlanCat> items;
    /**
     * Assigned on every onCreateViewHolder and read by the inner holders through the outer
     * instance.
     */
    private Context context;
    private OnItemClickListener onItemClickListener;

    public CatAdptr(ArrayList<PlanCat> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public CatAdptr.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new CatAdptr.MyViewHolder(LiCatBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CatAdptr.MyViewHolder holder, int position) {
        PlanCat cat = items.get(position);
        holder.setData(position);
        // The listener is replaced on every bind, so a recycled row reports the position it was
        // last bound at.
        holder.itemView.findViewById(R.id.layoutParent).setOnClickListener(v -> {
            onItemClickListener.onClicked(position);
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override

    public int getItemCount() {
        return items.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private LiCatBinding b;

        MyViewHolder(LiCatBinding b) {
            super(b.getRoot());
            this.b = b;

        }

        @SuppressLint("SetTextI18n")
        private void setData(int pos) {
            PlanCat item = items.get(pos);

            b.itemTitle.setText(item.getName());

            String discount = item.getDiscount();

            // The signed-in user is read from Prefs on each bind, and the badge depends on that
            // user's type.
            String userType = new Prefs(context).getUser().getUserType();

            // Discount badge is shown only for user type "2" with a non-zero discount
            if (!userType.equals("2") || discount==null|| discount.isEmpty() || discount.equals("0")) {
                b.textDiscount.setVisibility(View.GONE);
            } else {
                b.textDiscount.setVisibility(View.VISIBLE);
                // For a discount of "15" the badge reads "15% OFF".
                discount += "% OFF";
                b.textDiscount.setText(discount);
            }

            // The URL is the image API base followed by "/images/" and the item's image name, so
            // an image "a.png" gives base + "/images/a.png".
            String imgUrl = new Api(context).imageApi() + "/images/" + item.getImage();
            Print.d(context, "imgUrl = " + imgUrl, "itemImg");
            Picasso.get().load(imgUrl).into(b.itemImg);

        }

        private boolean isPositionEven(int number) {
            return (number + 1) % 2 == 0;
        }
    }



}
