/*
 * Lists game results as rows that show the result id and a heads or tails image, chosen from the
 * winner field.
 */
package com.evrovex.game.adptrs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovex.activities.databinding.LiGameResultBinding;
import com.evrovex.game.models.GameResult;
import com.evrovex.utils.Visibility;

import java.util.ArrayList;

public class GameResultAdptr extends RecyclerView.Adapter<GameResultAdptr.MyViewHolder> {
    private Context ctx;
    private final ArrayList<GameResult> items;
    
    public GameResultAdptr(ArrayList<GameResult> items) {
        this.items = items;
    }
    
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        return new MyViewHolder(LiGameResultBinding.inflate(LayoutInflater.from(ctx), parent, false));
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
        private LiGameResultBinding b;
    
        MyViewHolder(@NonNull LiGameResultBinding b) {
            super(b.getRoot());
            this.b = b;
        }
        
        private void setData(int position) {
            GameResult item = items.get(position);
            
            b.txtId.setText(item.getId());
    
            String winner = item.getWinner();
            // Both images are hidden before one is shown, since a recycled row may still display
            // the previous result's image.
            Visibility.hide(b.imgHeads, b.imgTails);
            
            // Only "h", in either case, shows heads; any other value, such as "t" or "x", falls
            // through to tails.
            if (winner.equalsIgnoreCase("h")) {
                Visibility.show(b.imgHeads);
            } else {
                Visibility.show(b.imgTails);
            }
        }
    }
}
