/*
 * Binds CoinTran records to LiCoinTranBinding rows for a coin history list. Each row shows the
 * formatted date and the unsigned amount. The amount's sign picks the credit or debit marker, and
 * a numeric type code becomes a label. A store purchase state can replace the marker with a
 * pending or failed tag.
 */
package com.evrovex.coins.adptrs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovex.activities.databinding.LiCoinTranBinding;
import com.evrovex.coins.models.CoinTran;
import com.evrovex.utils.TimeUtils;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;

import java.util.ArrayList;

public class CoinTranAdptr extends RecyclerView.Adapter<CoinTranAdptr.MyViewHolder>{

    private Context ctx;
    private final ArrayList<CoinTran> items;

    public CoinTranAdptr(ArrayList<CoinTran> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public CoinTranAdptr.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        return new MyViewHolder(LiCoinTranBinding.inflate(LayoutInflater.from(ctx), parent, false));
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
        private LiCoinTranBinding binding;

        MyViewHolder(LiCoinTranBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void setData(int position) {
            CoinTran item = items.get(position);
            binding.txtDate.setText(TimeUtils.getDateTime(item.getcAt()));
            // Both markers are hidden first because recycled rows keep the visibility from their
            // last bind. An amount of exactly 0 shows neither.
            Visibility.hide(binding.txtDebit, binding.txtCredit);
            String amnt = item.getAmnt();
            if (Double.parseDouble(amnt) > 0) {
                Visibility.show(binding.txtCredit);
            } else if (Double.parseDouble(amnt) < 0) {
                Visibility.show(binding.txtDebit);
            }
            // Only the minus sign is removed; the marker conveys the direction. Example: "-20"
            // shows "20" with the debit marker.
            binding.txtAmnt.setText(amnt.replace("-", ""));
            String type = item.getType();
            // A code outside 1–10 leaves the raw code string as the label.
            switch (type) {
                case "1":
                    type = "Received for Leaderboard";
                    break;
                case "2":
                    type = "Received for Product Purchase";
                    break;
                case "3":
                    type = "Converted to Rupee";
                    break;
                case "4":
                    type = "Deposited by Admin ";
                    // Code 4 covers both directions, so the sign picks the wording. Example: type
                    // "4" with "-20" reads "Deducted by Admin ".
                    if (Double.parseDouble(amnt) < 0) {
                        type = "Deducted by Admin ";
                    }
                    break;
                case "5":
                    type = "Used for Premium Subscription";
                    break;
                case "6":
                    type = "Purchased";
                    break;
                case "7":
                    type = "Tournament Fee";
                    break;
                case "8":
                    type = "Refund (Tournament)";
                    break;
                case "9":
                    type = "Winnings (Tournament)";
                    break;
                case "10":
                    type = "Refund";
                    break;
            }
            binding.txtType.setText(type);

            String purchaseState = item.getGpPurchaseState();
            // Reset for the same recycling reason as the markers.
            Visibility.hide(binding.txtPending, binding.txtFailed);
            if (Vars.isValid(purchaseState)) {
                // State "2" shows pending and "4" shows failed; either one also hides the credit
                // or debit marker. Any other valid state leaves the row as the amount set it.
                if (purchaseState.equals("2") || purchaseState.equals("4")) {
                    if (purchaseState.equals("2")) {
                        Visibility.show(binding.txtPending);
                    } else
                        Visibility.show(binding.txtFailed);
                    Visibility.hide(binding.txtCredit, binding.txtDebit);
                }
            }
        }

    }
}
