/*
 * Binds a list of CoinProd items to LiCoinProdBinding rows, filling the coin count and a rupee
 * price. A Buy tap hands the row position to the OnItemClickListener. It works the same way as
 * CoinProdAdptr, except that the price prefix is written as a Unicode escape.
 */
package com.evrovex.coins.adptrs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovex.activities.databinding.LiCoinProdBinding;
import com.evrovex.coins.models.CoinProd;
import com.evrovex.interfaces.OnItemClickListener;

import java.util.ArrayList;

public class TestCoinProdAdptr extends RecyclerView.Adapter<TestCoinProdAdptr.MyViewHolder>{

    private Context ctx;
    /**
     * The caller's list, kept by reference rather than copied.
     */
    private final ArrayList<CoinProd> items;
    private OnItemClickListener onItemClickListener;

    public TestCoinProdAdptr(ArrayList<CoinProd> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public TestCoinProdAdptr.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        return new MyViewHolder(LiCoinProdBinding.inflate(LayoutInflater.from(ctx), parent, false));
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
        private LiCoinProdBinding binding;

        MyViewHolder(LiCoinProdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void setData(int pos) {
            // The item is read from the list at bind time, so the row reflects the list's contents
            // when it is bound.
            CoinProd item = items.get(pos);
            binding.txtCoins.setText(item.getCoins());
            String strPrice = "\u20B9" + item.getPriceInInr();
            binding.txtPrice.setText(strPrice);
            // The click captures the position from bind time, and the listener has no null guard.
            // setOnItemClickListener must run before the first tap.
            binding.btnBuy.setOnClickListener(view -> onItemClickListener.onClicked(pos));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
