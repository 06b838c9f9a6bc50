/*
 * Renders wallet transactions as list rows. Each row shows a signed, formatted amount, pending and
 * failed markers, the date, a request or transaction ID, an optional message, and markers for
 * admin-added entries, coin conversion and coin purchase. When the transaction carries an order,
 * the row also shows the order's title and a status worked out from the order's type, processed
 * flag and status code, plus a note for game-wallet transfers. Tapping a row opens either an order
 * details screen or the deposit screen, chosen by the order ID and order type. Every visibility
 * toggle sets both the shown and hidden case, so recycled rows do not keep stale state.
 */
package com.evrovex.wallet.adptrs;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrovex.activities.databinding.LiTranBinding;
import com.evrovex.activities.recharge.GetOrderDetailsAct;
import com.evrovex.mrech.acts.MrOrderDetailsAct;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.System;
import com.evrovex.utils.TimeUtils;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;
import com.evrovex.wallet.AddDepoAct;
import com.evrovex.wallet.models.Tran;

import in.staria.R;

import java.util.ArrayList;

public class TranAdapter extends RecyclerView.Adapter<TranAdapter.MyViewHolder> {

    /**
     * Kept as passed, not copied; rows read the caller's list by position.
     */
    private final ArrayList<Tran> items;

    /**
     * Set from the parent in onCreateViewHolder, and then needed by setData for resources,
     * clipboard copy and starting activities.
     */
    private Context ctx;

    public TranAdapter(ArrayList<Tran> items) {
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        return new MyViewHolder(LiTranBinding.inflate(LayoutInflater.from(ctx), parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private LiTranBinding b;

        MyViewHolder(LiTranBinding binding) {
            super(binding.getRoot());
            b = binding;
        }

        private void setData(int position) {

            Tran item = items.get(position);

            // The amount string is parsed as a double to pick the sign. "-250" becomes "- "
            // followed by the formatted "250", with the minus removed first so it is not shown
            // twice. "100" becomes "+ " and the formatted "100". A zero amount also takes the "- "
            // branch.
            String amount = item.getAmount();

            if (Double.parseDouble(amount) <= 0) {
                amount = "- " + System.formatToINRStyle(amount.replace("-", ""), true);
                b.textAmount.setText(amount);
            } else {
                amount = "+ " + System.formatToINRStyle(amount, true);
                b.textAmount.setText(amount);
            }

            // Only payment status "0" together with method "7" counts as pending. That case gets
            // the amber color and the pending view, and every other case gets the normal
            // foreground color.
            if (item.getpStatus().equals("0") && item.getpMethod().equals("7")) {
                b.textAmount.setTextColor(ctx.getResources().getColor(R.color.color_amber));
            } else {
                b.textAmount.setTextColor(ctx.getResources().getColor(R.color.color_fg));
            }

            Visibility.show(b.avPendingAmount, item.getpStatus().equals("0") && item.getpMethod().equals("7"));
            // Status "9" shows the failed label; it is hidden for any other status.
            Visibility.show(b.txtFailed, item.getpStatus().equals("9"));

            b.textDate.setText(TimeUtils.getDateTime(item.getCreatedAt()));

            // Method "7" labels the value as a request ID and shows the record ID. Other methods
            // label it as a transaction ID and show txnId when it is valid, falling back to the
            // record ID.
            if (item.getpMethod().equals("7")) {
                b.txtReqIdTitle.setText(ctx.getString(R.string.req_id_col));
                b.txtReqId.setText(item.getId());
            } else {
                b.txtReqIdTitle.setText(ctx.getString(R.string.txn_id_col));
                b.txtReqId.setText(Vars.isValid(item.getTxnId()) ? item.getTxnId() : item.getId());
            }

            if (Vars.isValid(item.getMsg())) {
                Visibility.show(b.layoutMsg);
                b.txtMsg.setText(item.getMsg());
            } else {
                Visibility.hide(b.layoutMsg);
            }

            String addedBy = item.getAddedBy();

            // The marker shows only for the exact value "admin"; a missing or other value hides
            // it.
            if (Vars.isValid(addedBy) && addedBy.equals("admin")) {
                Visibility.show(b.layoutAddedBy);
            } else {
                Visibility.hide(b.layoutAddedBy);
            }

            // Coin conversion flag "1" shows one marker, and order type "4" shows the
            // purchased-coins marker.
            Visibility.show(b.layoutConvertedFromCoins, item.getIsConvertedFromCoins().equals("1"));
            Visibility.show(b.laytPurchasedCoins, item.getOrderType().equals("4"));

            String orderId = item.getOrderId();
            String orderType = item.getOrderType();

            // The whole order block depends on a valid order ID, and its contents are filled only
            // in that case.
            Visibility.show(b.layoutOrderDetails, Vars.isValid(orderId));

            if (Vars.isValid(orderId)) {

                Visibility.show(b.layoutOrderTitle, Vars.isValid(item.getOrderTitle()));
                // The title row is hidden when the title is invalid, yet its text is still set to
                // "Not found".
                b.txtOrderTitle.setText(Vars.isValid(item.getOrderTitle())
                        ? item.getOrderTitle()
                        : "Not found");

                // Starts empty, so a type or status not matched below leaves the status text
                // blank.
                String statusStr = "";
                String orderStatus = item.getOrderStatus();
                String orderProcessed = item.getOrderProcessed();

                // For type "2", the processed check comes first. Processed "1" with status "0"
                // shows "Processed" in blue rather than "Pending"; otherwise status "0", "1" or
                // "9" maps to Pending, Successful or Failed.
                if (Vars.isValid(orderType) && orderType.equals("2")) {

                    if (Vars.isValid(orderProcessed)
                            && orderProcessed.equals("1") && Vars.isValid(orderStatus)
                            && orderStatus.equals("0")) {

                        statusStr = "Processed";

                        b.txtOrderStatus.setTextColor(
                                ctx.getResources().getColor(R.color.colorBlue));

                    } else if (Vars.isValid(orderStatus)) {

                        //noinspection SwitchStatementWithoutDefaultBranch
                        switch (orderStatus) {
                            case "0":
                                statusStr = "Pending";
                                b.txtOrderStatus.setTextColor(
                                        ctx.getResources().getColor(R.color.color_amber));
                                break;

                            case "1":
                                statusStr = "Successful";
                                b.txtOrderStatus.setTextColor(
                                        ctx.getResources().getColor(R.color.color_green));
                                break;

                            case "9":
                                statusStr = "Failed";
                                b.txtOrderStatus.setTextColor(
                                        ctx.getResources().getColor(R.color.color_red));
                                break;
                        }
                    }

                } else if (Vars.isValid(orderType) && orderType.equals("0")) {

                    // Type "0" uses the same processed rule, but its status mapping treats "2" and
                    // "3" as Canceled and has no case for "9".
                    if (Vars.isValid(orderProcessed)
                            && orderProcessed.equals("1") && Vars.isValid(orderStatus)
                            && orderStatus.equals("0")) {

                        statusStr = "Processed";

                        b.txtOrderStatus.setTextColor(
                                ctx.getResources().getColor(R.color.colorBlue));


                    } else if (Vars.isValid(orderStatus)) {
                        //noinspection SwitchStatementWithoutDefaultBranch
                        switch (orderStatus) {
                            case "0":
                                statusStr = "Pending";
                                b.txtOrderStatus.setTextColor(
                                        ctx.getResources().getColor(R.color.color_amber));
                                break;

                            case "1":
                                statusStr = "Successful";
                                b.txtOrderStatus.setTextColor(
                                        ctx.getResources().getColor(R.color.color_green));
                                break;

                            // Both codes fall through to the same Canceled label and red color.
                            case "2":
                            case "3":
                                statusStr = "Canceled";
                                b.txtOrderStatus.setTextColor(
                                        ctx.getResources().getColor(R.color.color_red));
                                break;
                        }
                    }

                }

                // Always written while an order is present, including an empty string, so the
                // previous row's status text is replaced.
                b.txtOrderStatus.setText(statusStr);
            }

            // Type "3" marks a game-wallet transfer. The direction comes from the sign: a positive
            // amount reads "Received from Game Wallet", and zero or a negative amount keeps
            // "Transferred to Game Wallet".
            if (Vars.isValid(orderType) && orderType.equals("3")) {
                Visibility.show(b.txtTransferredToGameWallet);

                String msg = "Transferred to Game Wallet";

                if (Double.parseDouble(item.getAmount()) > 0) {
                    msg = "Received from Game Wallet";
                }

                b.txtTransferredToGameWallet.setText(msg);
            } else {
                Visibility.hide(b.txtTransferredToGameWallet);
            }


            // Copies the record ID even when the row displays txnId instead.
            b.btnCopyReqId.setOnClickListener(v ->
                    System.copy(ctx, item.getId(), "Request ID Copied"));

            // orderId and orderType are captured at bind time, so the tap routes by the values of
            // the row as it was last bound.
            b.layoutParent.setOnClickListener(v -> {

                if (Vars.isValid(orderId)) {

                    // Type "2" opens MrOrderDetailsAct, and every other type, including a missing
                    // one, opens GetOrderDetailsAct; both receive the ID as "order_id".
                    if (Vars.isValid(orderType) && orderType.equals("2")) {
                        ActivityUtils.open(ctx, new Intent(ctx, MrOrderDetailsAct.class)
                                .putExtra("order_id", orderId));
                    } else {
                        ActivityUtils.open(ctx, new Intent(ctx, GetOrderDetailsAct.class)
                                .putExtra("order_id", orderId));
                    }


                } else {
                    // A transaction without an order opens AddDepoAct with its own record ID
                    // passed as "depo_id".
                    ActivityUtils.open(ctx, new Intent(ctx, AddDepoAct.class)
                            .putExtra("depo_id", item.getId()));
                }
            });
        }
    }
}
