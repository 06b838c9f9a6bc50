/*
 * Renders deposit plans as amount tiles and keeps at most one plan checked by changing the flags
 * on the shared item list. Each tap is reported, with the row's bound position, to the listener
 * given through setOnItemClickListener.
 */
package com.evrovex.game.adptrs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovex.activities.databinding.LiGameDepoPlanBinding;
import com.evrovex.game.models.GameDepoPlan;
import com.evrovex.interfaces.OnItemClickListener;
import com.evrovex.utils.Visibility;

import in.staria.R;

import java.util.ArrayList;

public class GameDepoPlanAdptr extends RecyclerView.Adapter<GameDepoPlanAdptr.MyViewHolder> {
    private Context ctx;
    private final ArrayList<GameDepoPlan> items;
    private OnItemClickListener onItemClickListener;
    
    public GameDepoPlanAdptr(ArrayList<GameDepoPlan> items) {
        this.items = items;
    }
    
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        return new MyViewHolder(LiGameDepoPlanBinding.inflate(LayoutInflater.from(ctx), parent, false));
    }
    
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setData(position);
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    
    class MyViewHolder extends RecyclerView.ViewHolder {
        private LiGameDepoPlanBinding b;
    
        MyViewHolder(@NonNull LiGameDepoPlanBinding b) {
            super(b.getRoot());
            this.b = b;
        }
        
        private void setData(int position) {
            GameDepoPlan item = items.get(position);
            // The same amount text feeds both views; only the one matching the checked state is
            // made visible.
            String amntStr = "\u20b9" + item.getAmnt();
            
            b.txtAmntDef.setText(amntStr);
            b.txtAmntChckd.setText(amntStr);
            
            String extra = item.getExtra();
            // Hidden first because holders are recycled, so a row with no bonus does not keep
            // another row's text. extra must be numeric, since parseDouble throws otherwise. For
            // example, "10" shows "10% extra", while "0" keeps the label hidden.
            Visibility.hide(b.txtExtra);
            if (Double.parseDouble(extra) > 0) {
                Visibility.show(b.txtExtra);
                b.txtExtra.setText(extra + "% extra");
            }
            
            // Both branches set the background and the visibility of both views, so a recycled row
            // always reflects this item's state.
            if (item.isChecked()) {
                b.layoutAmnt.setBackgroundResource(R.drawable.bg_game_depo_plan_chckd);
    
                Visibility.hide(b.txtAmntDef);
                Visibility.show(b.txtAmntChckd);
            } else {
                b.layoutAmnt.setBackgroundResource(R.drawable.bg_game_depo_plan_def);
    
                Visibility.show(b.txtAmntDef);
                Visibility.hide(b.txtAmntChckd);
            }
    
            // Single selection: uncheck all plans, then toggle the tapped one
            b.layoutAmnt.setOnClickListener(v -> {
                // Computed before the loop clears every flag. Tapping an already checked plan
                // therefore leaves no plan selected, while tapping any other plan selects only
                // that one.
                boolean action = !item.isChecked();
                
                for (int i = 0; i < getItemCount(); i++) {
                    GameDepoPlan plan = items.get(i);
                    plan.setChecked(false);
                    items.set(i, plan);
                }
                
                item.setChecked(action);
                // Rebinds every row so all tiles redraw with their new checked state.
                notifyDataSetChanged();
                
                // Reports the position captured at bind time; a listener must already be set when
                // the first tap happens.
                onItemClickListener.onClicked(position);
            });
        }
    }
}
