/*
 * Shows Prod items in a RecyclerView, drawing each row in one of three layout variants chosen by
 * the item's design code, and styles rows from optional JSON color data. setData points the
 * holder's shared view fields (txtTitle, btnBuyNow, imgProd and others) at the chosen variant's
 * views, then fills the image, title, body, price and buy-button state. setColors resets default
 * colors and applies overrides through those same fields, so it has to run after the design switch
 * has assigned them. Clicks go to the adapter's own OnItemClickListener, whose second argument
 * tells a buy tap (false) from a same-offer products tap (true).
 */
package com.evrovex.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.evrovex.activities.databinding.LiProdBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.model.Prod;
import com.evrovex.model.ProdListColors;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.StringUtils;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;

import in.staria.R;

import java.util.ArrayList;

public class ProdAdptr extends RecyclerView.Adapter<ProdAdptr.MyViewHolder> {
    private final ArrayList<Prod> items;
    private Context ctx;
    private OnItemClickListener onItemClickListener;
    /**
     * False unless set by the two-argument constructor; it gates the same-offer products button
     * together with the item's offer id.
     */
    private boolean showSameOfferProductsBtn;

    public ProdAdptr(ArrayList<Prod> items) {
        this.items = items;
    }
    public ProdAdptr(ArrayList<Prod> items,boolean showSameOfferProductsBtn) {
        this.items = items;
        this.showSameOfferProductsBtn = showSameOfferProductsBtn;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        return new MyViewHolder(LiProdBinding.inflate(LayoutInflater.from(ctx), parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setData(position);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the first item whose selected flag is set, or null when none is.
     */
    public Prod selectedItem() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                return items.get(i);
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Its own listener type, so that a click can carry which button was pressed along with the
     * position.
     */
    public interface OnItemClickListener {
        void onClicked(int position, boolean isSearchByOfferIdClicked);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private final LiProdBinding b;

        /**
         * Reassigned on each bind to the views of the active design, so these fields hold
         * whichever variant was bound last.
         */
        private TextView txtTitle, txtBody, txtPrice, btnBuyNow, btnBuyNowDisabled;
        private ImageView imgProd;

        MyViewHolder(LiProdBinding b) {
            super(b.getRoot());
            this.b = b;

        }

        private void setData(int position) {
            Prod item = items.get(position);

            // All variants are hidden first, so a recycled row shows only the one chosen below.
            Visibility.hide(b.design1, b.design2, b.design3);

            // Pick the views of the layout variant selected by the item's design
            switch (item.getDesign()) {
                case "1":
                    Visibility.show(b.design1);
                    txtTitle = b.txtTitle;
                    txtBody = b.txtBody;
                    txtPrice = b.txtPrice;
                    btnBuyNow = b.btnBuyNow;
                    btnBuyNowDisabled = b.btnBuyNowDisabled;
                    imgProd = b.imgProd;
                    break;
                case "2":
                    Visibility.show(b.design2);
                    txtTitle = b.txtTitle2;
                    txtBody = b.txtBody2;
                    txtPrice = b.txtPrice2;
                    btnBuyNow = b.btnBuyNow2;
                    btnBuyNowDisabled = b.btnBuyNowDisabled2;
                    imgProd = b.imgProd2;
                    break;
                case "3":
                    Visibility.show(b.design3);
                    txtTitle = b.txtTitle3;
                    txtBody = b.txtBody3;
                    txtPrice = b.txtPrice3;
                    btnBuyNow = b.btnBuyNow3;
                    btnBuyNowDisabled = b.btnBuyNowDisabled3;
                    imgProd = b.imgProd3;
                    break;
            }

            // A remote image loads with a placeholder color. With no image name, type "3" items
            // get the redeem-code drawable and all other types get the regular product drawable.
            if (Vars.isValid(item.getImg())) {
                String imgUrl = new Api(ctx).imageApi() + "/images/" + item.getImg();
                Print.d(ctx, "imgUrl = " + imgUrl);
                Picasso.get().load(imgUrl).placeholder(R.color.color_fg_5).into(imgProd);
            } else {
                if (item.getType().equals("3")) {
                    imgProd.setImageResource(R.drawable.img_reedem_code);
                } else {
                    imgProd.setImageResource(R.drawable.img_regular_prod);
                }
            }

            String itemType = item.getUnitType();


            txtTitle.setText(item.getTitle());

            // The details text may contain HTML tags, which are stripped before display.
            txtBody.setText(StringUtils.removeHtmlTags(item.getDetails()));

            // Price formatting is delegated to formatToINRStyle with its flag set to true.
            txtPrice.setText(com.evrovex.utils.System.formatToINRStyle(item.getPrice(),true));

            // A buy tap reports the row position with false as the same-offer flag.
            View.OnClickListener viewItem = v -> onItemClickListener.onClicked(position,false);
            btnBuyNow.setOnClickListener(viewItem);

            // In-stock status "1" normally shows the live buy button; any other value shows only
            // the disabled one.
            if (item.getIsInStock().equals("1")) {

                // Buying stays disabled for this particular account
                String mobile = new Prefs(ctx).getUser().getMobile();
                if (Vars.isValid(mobile) && mobile.equals("9000000001")) {
                    Visibility.show(btnBuyNowDisabled);
                    Visibility.hide(btnBuyNow);
                }else{
                    Visibility.show(btnBuyNow);
                    Visibility.hide(btnBuyNowDisabled);
                }
            } else {
                Visibility.show(btnBuyNowDisabled);
                Visibility.hide(btnBuyNow);
            }

            // Called last so that it colors the views just selected for this item's design.
            setColors(position);

            // Shows the same-offer button only when the item has a valid offer id and the
            // constructor flag is set; tapping it reports the position with true.
            Visibility.show(b.btnSameOfferProducts,Vars.isValid(item.getOfferId())&&showSameOfferProductsBtn);
            b.btnSameOfferProducts.setOnClickListener(view -> {
                onItemClickListener.onClicked(position,true);
            });

        }

        private void setColors(int pos) {
            Prod item = items.get(pos);

            // The defaults are reapplied on each bind, so colors from a previously bound item do
            // not carry over to a recycled row.
            txtTitle.setTextColor(ctx.getResources().getColor(R.color.color_fg_90));
            txtBody.setTextColor(ctx.getResources().getColor(R.color.color_fg_75));
            txtPrice.setTextColor(ctx.getResources().getColor(R.color.color_black));
            btnBuyNow.setTextColor(ctx.getResources().getColor(R.color.color_white));

            ColorStateList buttonDefaultColorStateList =
                    ColorStateList.valueOf(ctx.getResources().getColor(R.color.color_black, ctx.getTheme()));
            btnBuyNow.setBackgroundTintList(buttonDefaultColorStateList);


            // Only design 1 uses the stroked button holder, and it starts with a black stroke.
            if (item.getDesign().equals("1")) {
                b.layoutBtnHolder.setBackground(getRippleDrawable(ctx, null));
            }


            String colorsObjStr = item.getColors();

            if (!Vars.isValid(colorsObjStr)) {
                return;
            }

            // Gson parses the colors string into ProdListColors. Each color is optional, so data
            // that carries only a title color leaves the other views at the defaults set above.
            ProdListColors prodListColors = new Gson().fromJson(colorsObjStr, ProdListColors.class);

            String titleTextColor = prodListColors.getTitleTextColor();
            String bodyTextColor = prodListColors.getBodyTextColor();
            String priceTextColor = prodListColors.getPriceTextColor();
            String buttonThemeColor = prodListColors.getButtonThemeColor();
            String buttonTextColor = prodListColors.getButtonTextColor();

            if (Vars.isValid(titleTextColor)) {
                // Color.parseColor accepts hex forms such as "#RRGGBB" or "#AARRGGBB".
                txtTitle.setTextColor(Color.parseColor(titleTextColor));
            }
            if (Vars.isValid(bodyTextColor)) {
                txtBody.setTextColor(Color.parseColor(bodyTextColor));
            }
            if (Vars.isValid(priceTextColor)) {
                txtPrice.setTextColor(Color.parseColor(priceTextColor));
            }
            // The button theme color tints the buy button and, for design 1, also colors the
            // holder's stroke.
            if (Vars.isValid(buttonThemeColor)) {

                ColorStateList buttonCustomColorStateList =
                        ColorStateList.valueOf(Color.parseColor(buttonThemeColor));

                btnBuyNow.setBackgroundTintList(buttonCustomColorStateList);

                if (item.getDesign().equals("1")) {
                    b.layoutBtnHolder.setBackground(getRippleDrawable(ctx, buttonThemeColor));
                }

            }
            if (Vars.isValid(buttonTextColor)) {
                btnBuyNow.setTextColor(Color.parseColor(buttonTextColor));
            }

        }

        /**
         * Loads btn_buy_now_stroked as a RippleDrawable and mutates it, so changing its stroke
         * does not alter other drawables loaded from the same resource.
         */
        private RippleDrawable getRippleDrawable(Context ctx, String hexColor) {
            RippleDrawable rippleDrawable =
                    (RippleDrawable)
                            AppCompatResources.getDrawable(ctx, R.drawable.btn_buy_now_stroked);

            if (rippleDrawable != null) {
                rippleDrawable = (RippleDrawable) rippleDrawable.mutate();
                // Get the background drawable from the RippleDrawable
                Drawable backgroundDrawable =
                        rippleDrawable.findDrawableByLayerId(android.R.id.background);

                // The stroke, 1sdp wide, is changed only when the background layer is a
                // GradientDrawable; otherwise the drawable is returned as loaded.
                if (backgroundDrawable instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable = (GradientDrawable) backgroundDrawable;

                    // Stroke uses the given color, or black when none is given
                    if (Vars.isValid(hexColor)) {
                        gradientDrawable.setStroke(
                                ctx.getResources().getDimensionPixelSize(R.dimen._1sdp),
                                Color.parseColor(hexColor));
                    } else {
                        gradientDrawable.setStroke(
                                ctx.getResources().getDimensionPixelSize(R.dimen._1sdp),
                                ctx.getResources().getColor(R.color.color_black));
                    }
                }
            }

            return rippleDrawable;
        }
    }

}
