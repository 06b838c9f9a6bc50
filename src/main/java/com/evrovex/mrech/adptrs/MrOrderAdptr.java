/*
 * Renders MrOrder rows: the operator logo loaded with Picasso, the order id, a formatted date, a
 * rupee amount, the mobile number and a coloured status label. The list is shown as given, with no
 * filtering. Tapping a row opens MrOrderDetailsAct with the order id. The context is taken from
 * the parent when a view is created, and binding relies on it.
 */
package com.evrovex.mrech.adptrs;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.mrech.acts.MrOrderDetailsAct;
import com.evrovex.mrech.models.MrOrder;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import in.staria.R;

import java.util.ArrayList;

public class MrOrderAdptr extends RecyclerView.Adapter<MrOrderAdptr.MyViewHolder> {

    /**
     * Set in onCreateViewHolder, which runs before any bind, so setData can use it for resources
     * and the image URL.
     */
    private Context ctx;
    private final ArrayList<MrOrder> items;

    public MrOrderAdptr(ArrayList<MrOrder> items) {
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View view = LayoutInflater.from(ctx).inflate(R.layout.li_mr_order, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MrOrderAdptr.MyViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final View view;

        MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
        }

        private void setData(int pos) {
            MrOrder item = items.get(pos);
            CircleImageView imgOperator = view.findViewById(R.id.imgOperator);
            // The logo path from the order is turned into a full URL by Api.getImgUrl, then
            // Picasso loads it into the circular view.
            String imgUrl = new Api(ctx).getImgUrl(item.getOperatorLogo());
            Print.d(ctx, "imgUrl = " + imgUrl, "imgOperator");
            Picasso.get().load(imgUrl).into(imgOperator);
            TextView txtOrderId = view.findViewById(R.id.txtOrderId);
            String orderId = "Order ID #" + item.getId();
            txtOrderId.setText(orderId);
            TextView txtDate = view.findViewById(R.id.txtDate);
            txtDate.setText(TimeUtils.getDateTime(item.getCreatedAt()));
            TextView txtAmount = view.findViewById(R.id.txtAmount);
            txtAmount.setText(ctx.getString(R.string.amount_with_rupee, item.getPrice()));
            TextView txtNumber = view.findViewById(R.id.txtNumber);
            txtNumber.setText(item.getMobile());

            TextView txtStatus = view.findViewById(R.id.txtStatus);
            // Pending is applied first on every bind, because a recycled row would otherwise keep
            // the previous order's label, background and colour.
            String statusStr = ctx.getString(R.string.pending);
            String status = item.getStatus();
            txtStatus.setBackgroundResource(R.drawable.label_order_pending);
            txtStatus.setTextColor(ctx.getResources().getColor(R.color.colorBlue));
            // Status "1" shows successful in green, "9" shows failed in red, and any other value
            // keeps the pending style.
            if (status.equals("1")) {
                statusStr = ctx.getString(R.string.successful);
                txtStatus.setBackgroundResource(R.drawable.label_order_success);
                txtStatus.setTextColor(ctx.getResources().getColor(R.color.color_green));
            } else if (status.equals("9")) {
                statusStr = ctx.getString(R.string.failed);
                txtStatus.setBackgroundResource(R.drawable.label_order_failed);
                txtStatus.setTextColor(ctx.getResources().getColor(R.color.color_red));
            }
            // Runs after the chain above, so status "0" with processed "1" shows processed in the
            // pending colours, while status "0" with processed "0" stays pending.
            if (status.equals("0") && item.getProcessed().equals("1")) {
                statusStr = ctx.getString(R.string.processed);
                txtStatus.setBackgroundResource(R.drawable.label_order_pending);
                txtStatus.setTextColor(ctx.getResources().getColor(R.color.colorBlue));
            }
            txtStatus.setText(statusStr);

            view.findViewById(R.id.layoutParent).setOnClickListener(v -> {
                // Only the id is passed, under the "order_id" extra.
                ActivityUtils.open(ctx, new Intent(ctx, MrOrderDetailsAct.class)
                        .putExtra("order_id", item.getId()));
            });
        }

    }

}
