/*
 * RecyclerView adapter over a list of Prize items. Each bound row is filled by its holder's
 * setData from the list entry at that position. The context used for the currency string is
 * captured from the parent in onCreateViewHolder, which RecyclerView runs before any bind.
 */
package com.evrovex.matches.adptrs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovex.activities.databinding.LiPrizeBinding;
import com.evrovex.matches.models.Prize;

import in.staria.R;

import java.util.ArrayList;

/**
 * Binds one rank prize row: the rank is the row's place (#1 first), the amount in coins.
 */
public class PrizeAdapter extends RecyclerView.Adapter<PrizeAdapter.MyViewHolder> {

    private final ArrayList<Prize> items;
    /**
     * Not final: it is set on each onCreateViewHolder and read by setData.
     */
    private Context ctx;

    public PrizeAdapter(ArrayList<Prize> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        return new MyViewHolder(LiPrizeBinding.inflate(LayoutInflater.from(ctx), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final LiPrizeBinding b;

        MyViewHolder(LiPrizeBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        private void setData(int position) {
            // Ranks are one-based: position 0 shows "#1" and position 4 shows "#5".
            String rank = "#" + (position + 1);
            b.textRank.setText(rank);
            // The amount is shown as given, followed by a space and the currency name.
            String amount = items.get(position).getAmount() + " " + ctx.getString(R.string.coins_currency_name);
            b.txtAmount.setText(amount);
        }
    }
}
