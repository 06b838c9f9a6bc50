/*
 * Binds the deposit transactions loaded by the wallet screen to rows showing a currency-prefixed
 * amount and the creation time formatted by TimeUtils.
 */
package com.evrovex.game.adptrs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovex.activities.databinding.LiGameWalTranBinding;
import com.evrovex.game.models.Tran;
import com.evrovex.utils.TimeUtils;

import java.util.ArrayList;

public class GameTranAdptr extends RecyclerView.Adapter<GameTranAdptr.MyViewHolder> {
    private Context ctx;
    private final ArrayList<Tran> items;
    
    public GameTranAdptr(ArrayList<Tran> items) {
        this.items = items;
    }
    
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        return new MyViewHolder(LiGameWalTranBinding.inflate(LayoutInflater.from(ctx), parent, false));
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
        private LiGameWalTranBinding b;
    
        MyViewHolder(@NonNull LiGameWalTranBinding b) {
            super(b.getRoot());
            this.b = b;
        }
        
        private void setData(int position) {
            Tran item = items.get(position);
            
            // The amount string is shown as received, with only the currency sign prepended; any
            // sign or decimals come from the server value.
            b.txtAmnt.setText("\u20b9" + item.getAmnt());
            // TimeUtils.getDateTime turns the raw created-at value into the displayed date and
            // time.
            b.txtDate.setText(TimeUtils.getDateTime(item.getCreatedAt()));
        }
    }
}
