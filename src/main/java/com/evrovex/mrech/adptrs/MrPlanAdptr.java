/*
 * Lists MrPlan offers with an optional struck-through old price, the current price, the validity
 * in days, an optional discount and HTML details in a WebView. A search matches against the price
 * text. The full list stays in items, and the displayed subset is in filteredItems, which the
 * Filter replaces on publish before it reports to the found listener whether any plan matched.
 * Tapping the row or its details area passes the plan to the selection listener. Both listeners
 * must be set before filtering or tapping.
 */
package com.evrovex.mrech.adptrs;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrovex.debug.Print;
import com.evrovex.mrech.models.MrPlan;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;

import in.staria.R;

import java.util.ArrayList;

public class MrPlanAdptr extends RecyclerView.Adapter<MrPlanAdptr.MyViewHolder> implements Filterable {

    private Context ctx;
    /**
     * The unfiltered source. An empty query brings back this exact list.
     */
    private final ArrayList<MrPlan> items;
    private ArrayList<MrPlan> filteredItems;
    private OnSelectedListener onSelectedListener;
    private OnPlansFoundListener onPlansFoundListener;

    public MrPlanAdptr(ArrayList<MrPlan> items) {
        this.items = items;
        filteredItems = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View view = LayoutInflater.from(ctx).inflate(R.layout.li_mr_plan, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MrPlanAdptr.MyViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<MrPlan> result;
                if (charString.isEmpty()) {
                    result = items;
                } else {
                    ArrayList<MrPlan> filteredList = new ArrayList<>();
                    for (MrPlan row : items) {
                        // price match condition
                        if (row.getPrice().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filteredItems = (ArrayList<MrPlan>) filterResults.values;
                MrPlanAdptr.this.notifyDataSetChanged();
                // Reports true when at least one plan matched the price query and false otherwise.
                onPlansFoundListener.onPlansFound(filteredItems.size() > 0);
            }
        };
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final View view;

        MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
        }

        private void setData(int pos) {
            MrPlan item = filteredItems.get(pos);
            TextView txtOldPrice = view.findViewById(R.id.txtOldPrice);
            TextView txtPrice = view.findViewById(R.id.txtPrice);
            TextView txtValidity = view.findViewById(R.id.txtValidity);
            TextView txtDiscount = view.findViewById(R.id.txtDiscount);
            // The old price is shown only when it is valid and is hidden otherwise, so a recycled
            // row does not keep another plan's old price.
            if (Vars.isValid(item.getOldPrice())) {
                Visibility.show(txtOldPrice);
                txtOldPrice.setText(ctx.getString(R.string.amount_with_rupee, item.getOldPrice()));
                // The OR adds the strike-through and keeps the paint flags already on the view.
                txtOldPrice.setPaintFlags(txtOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                Visibility.hide(txtOldPrice);
            }
            txtPrice.setText(ctx.getString(R.string.amount_with_rupee, item.getPrice()));
            // The validity value is shown with " days" appended, so "28" becomes "28 days".
            String validity = item.getValidity() + " days";
            txtValidity.setText(validity);

            if (Vars.isValid(item.getDiscount())) {
                Visibility.show(txtDiscount);
                // The discount value gets "% off" appended, so "10" becomes "10% off".
                String discount = item.getDiscount() + "% off";
                txtDiscount.setText(discount);
            } else {
                Visibility.hide(txtDiscount);
            }

            // The details WebView is reloaded on every bind, because recycled rows reuse the same
            // WebView.
            setDetails(pos);

            View.OnClickListener selectClickListener = v -> onSelectedListener.onSelected(item);
            view.findViewById(R.id.layoutParent).setOnClickListener(selectClickListener);
            // The WebView gets the same listener, so a tap on the details area selects the plan
            // just like a tap on the row.
            view.findViewById(R.id.wvDetails).setOnClickListener(selectClickListener);
        }

        private void setDetails(int pos) {
            MrPlan item = filteredItems.get(pos);
            WebView wvDetails = view.findViewById(R.id.wvDetails);
            wvDetails.getSettings().setJavaScriptEnabled(true);

            // A colour resource read as a string has the form "#AARRGGBB". For an 8-digit value
            // such as "#ff336699", substring(3) drops the "#" and the alpha pair, and the result
            // is "#336699", which the CSS below can use.
            String txtColor = ctx.getResources().getString(R.color.color_fg);
            if (txtColor.length() > 6) {
                txtColor = txtColor.substring(3);
                txtColor = "#" + txtColor;
            }
            String linkColor = ctx.getResources().getString(R.color.colorPrimary);
            if (linkColor.length() > 6) {
                linkColor = linkColor.substring(3);
                linkColor = "#" + linkColor;
            }
            Print.d(ctx, "txtColor = " + txtColor, "setDetails");
            Print.d(ctx, "linkColor = " + linkColor, "setDetails");
            // A transparent background lets the row's own background show behind the HTML.
            wvDetails.setBackgroundColor(ctx.getResources().getColor(android.R.color.transparent));
            // The long press is consumed and long clicks are disabled, so the WebView's own
            // long-press handling does not run on plan details.
            wvDetails.setOnLongClickListener(v -> true);
            wvDetails.setLongClickable(false);

            // The style block loads the app's regular font from assets and applies the resolved
            // text and link colours, justified text, and images scaled to the view width with
            // rounded corners.
            String htmlData = "<style type=\"text/css\">" +
                    "@font-face {font-family: MyFont;" +
                    "src: url(\"file:///android_asset/fonts/regular.ttf\")}" +
                    "body,* {font-family: MyFont;color: " + txtColor + ";text-align: justify;}" +
                    "a{color:" + linkColor + "; text-decoration:none; font-weight:bold;}" +
                    "img{max-width:100%;height:auto; border-radius: 4px;}</style>";
            wvDetails.loadDataWithBaseURL(
                    "", htmlData + "<div>" + item.getDetails() + "</div>",
                    "text/html", "utf-8", null);
        }

    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(MrPlan item);
    }

    public void setOnPlansFoundListener(OnPlansFoundListener onPlansFoundListener) {
        this.onPlansFoundListener = onPlansFoundListener;
    }

    public interface OnPlansFoundListener {
        void onPlansFound(boolean result);
    }

}
