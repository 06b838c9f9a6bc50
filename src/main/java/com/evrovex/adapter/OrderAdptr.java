/*
 * Renders order records (Req) in a RecyclerView, one LiOrderBinding row each, and passes row taps
 * to the OnItemClickListener by position. setData turns the string-coded fields of a Req into
 * visible text. The unit type picks the unit label and which of two layouts shows, and the
 * processed, status and payment flags pick a status word and its color. An error block appears
 * when error text exists, and a delivery line appears when a delivery time is set. The Context
 * captured in onCreateViewHolder supplies strings and colors and is used for opening links.
 */
package com.evrovex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrovex.activities.databinding.LiOrderBinding;
import com.evrovex.interfaces.OnItemClickListener;
import com.evrovex.model.Req;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.TimeUtils;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;

import in.staria.R;

import java.util.ArrayList;

public class OrderAdptr extends RecyclerView.Adapter<OrderAdptr.MyViewHolder> {
    private final ArrayList<Req> items;
    private Context ctx;
    private OnItemClickListener onItemClickListener;

    public OrderAdptr(ArrayList<Req> items) {
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        return new MyViewHolder(LiOrderBinding.inflate(LayoutInflater.from(ctx), parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Req item = items.get(position);
        holder.setData(item);
        holder.b.layoutParent.setOnClickListener(view -> {
            onItemClickListener.onClicked(position);
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private LiOrderBinding b;

        MyViewHolder(LiOrderBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @SuppressLint("SetTextI18n")
        private void setData(Req item) {

            // The payment status view is hidden on every bind, although its text is still set
            // further down.
            Visibility.hide(b.textPaymentStatus);

            String itemType = item.getUnitType();


            // Unit types "3" and "4" leave textUnit unchanged here, because those rows show
            // layout2 instead (see below).
            switch (itemType) {
                case "1":
                    b.textUnit.setText(ctx.getString(R.string.diamonds_col));
                    break;
                case "2":
                    b.textUnit.setText(ctx.getString(R.string.uc_col));
                    break;
                case "3":
                case "4":

                    break;
            }

            String diamond = item.getDiamond();
            b.textDiamond.setText(diamond);

            b.textPrice.setText(ctx.getString(R.string.amount_with_rupee,item.getPrice()));

            // createdAt holds a seconds count as a string. The formatter's date and time parts are
            // joined as "date (time)".
            String[] datetime = TimeUtils.getFormattedDateFromSeconds(Long.parseLong(item.getCreatedAt()));
            String date = datetime[0] + " (" + datetime[1] + ")";
            b.textDate.setText(date);

            // Payment status "1" selects the paid label; any other value selects the not-paid
            // label.
            b.textPaymentStatus.setText(item.getPaymentStatus().equals("1") ? ctx.getString(R.string.paid_under_brace) : ctx.getString(R.string.not_paid_under_bace));

            String statusTxt = "";

            // A processed order that is not yet successful shows "Processed" in blue, which takes
            // precedence over the status mapping below.
            if (item.getProcessed().equals("1") && !item.getStatus().equals("1")) {
                statusTxt = "Processed";
                b.textStatus.setTextColor(ctx.getResources().getColor(R.color.colorBlue));
            } else {
                int status;
                // Maps the status string to an int. Unknown strings become -1, which matches no
                // case below, so statusTxt stays empty and the text color is left as it was.
                switch (item.getStatus()) {
                    case "0":
                        status = 0;
                        break;
                    case "1":
                        status = 1;
                        break;
                    case "2":
                        status = 2;
                        break;
                    case "3":
                        status = 3;
                        break;
                    default:
                        status = -1;
                        break;
                }

                switch (status) {
                    case 0:
                        // Status "0" is split by payment: a paid order is still pending, while an
                        // unpaid one is shown as failed.
                        if (item.getPaymentStatus().equals("1")) {
                            statusTxt = "Pending";
                            b.textStatus.setTextColor(ctx.getResources().getColor(R.color.color_amber));
                        } else {
                            statusTxt = "Failed";
                            b.textStatus.setTextColor(ctx.getResources().getColor(R.color.color_red));
                        }
                        break;
                    case 1:
                        statusTxt = "Successful";
                        b.textStatus.setTextColor(ctx.getResources().getColor(R.color.color_green));
                        break;
                    case 2:
                    case 3:
                        statusTxt = "Canceled";
                        b.textStatus.setTextColor(ctx.getResources().getColor(R.color.color_red));
                        break;
                }
            }


            b.textStatus.setText(statusTxt);

            String err = item.getErr();

            if (Vars.isValid(err)) {

                b.layoutErr.setVisibility(View.VISIBLE);

                // Builds HTML with a grey "Error" label followed by the error text in red, then
                // rendered through Html.fromHtml.
                String errStr = "<font color='#808080'>Error</font> <font color='#FF6969'>" + err + "</font> ";
                b.txtErr.setText(Html.fromHtml(errStr), TextView.BufferType.SPANNABLE);

                // The button title sent with the item is used when present; otherwise a default
                // prompt is shown.
                if (Vars.isValid(item.getErrBtnTitle())) {
                    b.txtErrorAction.setText(item.getErrBtnTitle());
                } else {
                    String defBtnTxt = "How to solve this error?";
                    b.txtErrorAction.setText(defBtnTxt);
                }
                // The tutorial button is visible only when a tutorial link exists, and tapping it
                // opens that link.
                Visibility.show(b.btnErrorTutorial, Vars.isValid(item.getErrTutLink()));
                b.btnErrorTutorial.setOnClickListener(v -> {
                    ActivityUtils.openLink(ctx, item.getErrTutLink());
                });

            } else {
                b.layoutErr.setVisibility(View.GONE);
            }


            // Types "3" and "4" show layout2 with a title and a "Price ₹" line; every other type
            // shows layout1 with the unit label and diamond count.
            if(itemType.equals("3")||itemType.equals("4")){
                Visibility.show(b.layout2);
                Visibility.hide(b.layout1);

                b.txtTitle.setText(item.getTitle());
                String price="Price ₹"+item.getPrice();
                b.txtPrice2.setText(price);


            }else{
                Visibility.hide(b.layout2);
                Visibility.show(b.layout1);
            }

            // The delivery line appears only when a delivery time is present, formatted through
            // TimeUtils.getDateTime.
            if(Vars.isValid(item.getDeliveryAt())){
                Visibility.show(b.txtDeliveryAt);
                String delAtStr="Delivered at "+ TimeUtils.getDateTime(item.getDeliveryAt());
                b.txtDeliveryAt.setText(delAtStr);
            }else{
                Visibility.hide(b.txtDeliveryAt);
            }




        }
    }

}
