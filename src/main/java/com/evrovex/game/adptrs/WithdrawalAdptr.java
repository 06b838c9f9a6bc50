/*
 * Binds withdrawal records to rows showing the amount without minus signs, the creation time, an
 * optional cancellation reason, a status label and the destination. The UPI ID is appended to the
 * destination when one is present.
 */
package com.evrovex.game.adptrs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovex.activities.databinding.LiGameWalWithTranBinding;
import com.evrovex.game.models.Tran;
import com.evrovex.utils.TimeUtils;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;

import java.util.ArrayList;

public class WithdrawalAdptr extends RecyclerView.Adapter<WithdrawalAdptr.MyViewHolder> {
    private Context ctx;
    private final ArrayList<Tran> items;
    
    public WithdrawalAdptr(ArrayList<Tran> items) {
        this.items = items;
    }
    
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        return new MyViewHolder(LiGameWalWithTranBinding.inflate(LayoutInflater.from(ctx), parent, false));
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
        private LiGameWalWithTranBinding b;
    
        MyViewHolder(@NonNull LiGameWalWithTranBinding b) {
            super(b.getRoot());
            this.b = b;
        }
        
        private void setData(int position) {
            Tran item = items.get(position);
            
            // Every minus sign is removed, so a stored "-250" shows as the currency sign followed
            // by 250.
            b.txtAmnt.setText("\u20b9" + item.getAmnt().replace("-", ""));
            b.txtDate.setText(TimeUtils.getDateTime(item.getCreatedAt()));
            
            String cancellationReason = item.getCancellationReason();
            // The reason view is shown or hidden on every bind, so recycled rows never keep
            // another record's reason.
            if (Vars.isValid(cancellationReason)) {
                Visibility.show(b.txtCancellationReason);
                b.txtCancellationReason.setText(cancellationReason);
            } else {
                Visibility.hide(b.txtCancellationReason);
            }
    
            // Default for codes the switch does not list: "0" gives In Verification ..., "1" gives
            // Successful and "9" gives Failed, while any other code, such as "2", keeps this text.
            String statusStr = "In verification";
            
            switch (item.getWithdrawalStatus()) {
                case "0":
                    statusStr = "In Verification ...";
                    break;
                case "1":
                    statusStr = "Successful";
                    break;
                case "9":
                    statusStr = "Failed";
                    break;
            }
    
            b.txtStatus.setText(statusStr);
            
            // Any destination other than exactly UPI_ID shows as Shop Wallet. A UPI record whose
            // ID passes Vars.isValid shows UPI ID followed by that ID in brackets.
            String withdrawTo = "Shop Wallet";
            
            if (item.getWithdrawnTo().equals("UPI_ID")) {
                withdrawTo = "UPI ID";
                
                String upiId = item.getUpiId();
                if (Vars.isValid(upiId)) {
                    withdrawTo += " (" + upiId + ")";
                }
            }
            
            b.txtWithdrawnTo.setText(withdrawTo);
        }
    }
}
