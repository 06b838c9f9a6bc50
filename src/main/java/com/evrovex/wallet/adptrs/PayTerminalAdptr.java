/*
 * Renders each payment terminal as a list row showing its title, the signed-in user's ID with a
 * copy button, an optional tutorial link button, the layouts for the terminal's type, and either a
 * clickable active layout or a disabled one. Each bind reads the user from Prefs through the
 * adapter's context. The user's access flags, together with the terminal's primary and deposit
 * flags, decide whether the row is enabled. Taps on an enabled row pass the bound position to the
 * listener given through setOnItemClickListener.
 */
package com.evrovex.wallet.adptrs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovex.activities.databinding.LiPayTerminalBinding;
import com.evrovex.interfaces.OnItemClickListener;
import com.evrovex.model.User;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.System;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;
import com.evrovex.wallet.models.PayTerminal;

import java.util.ArrayList;

public class PayTerminalAdptr extends RecyclerView.Adapter<PayTerminalAdptr.MyViewHolder> {

    /**
     * The list passed to the constructor is kept as is, not copied, so getItemCount and setData
     * always read the caller's current list.
     */
    private final ArrayList<PayTerminal> items;

    /**
     * Taken from the parent in onCreateViewHolder and used by every setData call, so binding
     * depends on a holder having been created first.
     */
    private Context ctx;
    /**
     * Read inside the click lambda when the tap happens, not at bind time, so a listener set after
     * rows are bound still receives their clicks.
     */
    private OnItemClickListener onItemClickListener;

    public PayTerminalAdptr(ArrayList<PayTerminal> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        return new MyViewHolder(LiPayTerminalBinding.inflate(LayoutInflater.from(ctx), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setData(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private LiPayTerminalBinding b;

        MyViewHolder(LiPayTerminalBinding binding) {
            super(binding.getRoot());
            b = binding;
        }

        /**
         * Rebuilds the whole row for one position, because a recycled holder still carries the
         * previous item's views and listeners.
         */
        private void setData(int position) {

            // Reads the user again on every bind, so the shown ID and the access checks follow
            // whatever user Prefs holds at that moment.
            User user = new Prefs(ctx).getUser();

            PayTerminal item = items.get(position);

            b.txtTitleActive.setText(item.getTitle());
            b.txtTitleDisabled.setText(item.getTitle());

            b.txtUserId.setText(user.getId());

            b.btnCopyUserId.setOnClickListener(v ->
                    System.copy(ctx, user.getId(), "User ID copied"));

            // The else branch hides the button so that a recycled row cannot keep the previous
            // terminal's tutorial link.
            if (Vars.isValid(item.getTutLink())) {
                Visibility.show(b.btnTutLink);
                b.btnTutLink.setOnClickListener(v ->
                        ActivityUtils.openLink(ctx, item.getTutLink()));
            } else {
                Visibility.hide(b.btnTutLink);
            }

            // Hide all views and make only type view visible
            Visibility.hide(
                    b.layoutAutoCaptureUpiPay, b.layoutAutoCaptureUpiPay2,
                    b.layoutQrPay, b.layoutQrPay2,
                    b.layoutShopeePay, b.layoutShopeePay2);

            //noinspection SwitchStatementWithoutDefaultBranch
            switch (item.getType()) {
                // A type other than "upi", "qr" or "shopee" leaves all six type layouts hidden by
                // the reset above.
                case "upi":
                    Visibility.show(
                            b.layoutAutoCaptureUpiPay, b.layoutAutoCaptureUpiPay2);
                    break;

                case "qr":
                    Visibility.show(
                            b.layoutQrPay, b.layoutQrPay2);
                    break;

                case "shopee":
                    Visibility.show(
                            b.layoutShopeePay, b.layoutShopeePay2);
                    break;
            }


            // A primary terminal is enabled without any other check. Otherwise the terminal needs
            // deposits enabled and the matching per-user flag. For example, ID "17" with deposits
            // "1" and the user's first auto-UPI access set to "1" is enabled, while ID "5" can
            // only be enabled as a primary.
            boolean isTerminalEnabled = false;

            if (item.getIsPrimary().equals("1")) {
                isTerminalEnabled = true;
            } else {

                if (item.getEnabledForDepo().equals("1")) {
                    String terminalId = item.getId();

                    // Only IDs 1–4 (QR), 17–18 (auto UPI) and 25–27 (Shopee) have user flags, and
                    // each ID is checked against its own flag.
                    if ((terminalId.equals("1") && user.getQrPayTer1Access().equals("1")) ||
                            (terminalId.equals("2") && user.getQrPayTer2Access().equals("1")) ||
                            (terminalId.equals("3") && user.getQrPayTer3Access().equals("1")) ||
                            (terminalId.equals("4") && user.getQrPayTer4Access().equals("1")) ||
                            (terminalId.equals("17") && user.getAutoUpiPayTer1Access().equals("1")) ||
                            (terminalId.equals("18") && user.getAutoUpiPayTer2Access().equals("1")) ||
                            (terminalId.equals("25") && user.getShopeePayTer1Access().equals("1")) ||
                            (terminalId.equals("26") && user.getShopeePayTer2Access().equals("1")) ||
                            (terminalId.equals("27") && user.getShopeePayTer3Access().equals("1"))) {
                        isTerminalEnabled = true;
                    }
                }
            }

            // Exactly one of the active and disabled layouts is shown, and only the active one
            // gets a click listener.
            if (isTerminalEnabled) {
                Visibility.show(b.layoutActive);
                Visibility.hide(b.layoutDisabled);

                // The position is captured when the row is bound, so it reflects the item index at
                // the time of the last bind.
                b.layoutActive.setOnClickListener(v ->
                        onItemClickListener.onClicked(position));

            } else {
                Visibility.hide(b.layoutActive);
                Visibility.show(b.layoutDisabled);
            }
        }
    }
}
