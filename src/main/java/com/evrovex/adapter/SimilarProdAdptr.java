/*
 * Lists Prod items as compact similar-product cards in a RecyclerView. Each LiSimilarProdBinding
 * row shows an image, a title and a formatted price, and taps anywhere on the card go to the
 * OnItemClickListener by position. The Context captured in onCreateViewHolder is used to build
 * image URLs for the cards.
 */
package com.evrovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evrovex.activities.databinding.LiSimilarProdBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.interfaces.OnItemClickListener;
import com.evrovex.model.Prod;
import com.evrovex.utils.Vars;

import in.staria.R;

import java.util.ArrayList;

public class SimilarProdAdptr extends RecyclerView.Adapter<SimilarProdAdptr.MyViewHolder> {
    private final ArrayList<Prod> items;
    private Context ctx;
    private OnItemClickListener onItemClickListener;

    public SimilarProdAdptr(ArrayList<Prod> items) {
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        return new MyViewHolder(LiSimilarProdBinding.inflate(LayoutInflater.from(ctx), parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setData(position);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Scans in order and returns the first selected item, or null when none is selected.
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


    class MyViewHolder extends RecyclerView.ViewHolder {
        private final LiSimilarProdBinding b;

        MyViewHolder(LiSimilarProdBinding b) {
            super(b.getRoot());
            this.b = b;

        }

        private void setData(int position) {
            Prod item = items.get(position);

            // The URL is the image API base plus "/images/" plus the image name, and Picasso shows
            // a placeholder color while the image loads.
            if (Vars.isValid(item.getImg())) {
                String imgUrl = new Api(ctx).imageApi() + "/images/" + item.getImg();
                Print.d(ctx, "imgUrl = " + imgUrl);
                Picasso.get().load(imgUrl).placeholder(R.color.color_fg_5).into(b.imgProd);
            } else {
                // With no image name, type "3" products get the redeem-code drawable and every
                // other type gets the regular product drawable.
                if (item.getType().equals("3")) {
                    b.imgProd.setImageResource(R.drawable.img_reedem_code);
                } else {
                    b.imgProd.setImageResource(R.drawable.img_regular_prod);
                }
            }

            b.txtTitle.setText(item.getTitle());

            // The price goes through formatToINRStyle with its flag set to true, the same call the
            // main product list uses.
            b.txtPrice.setText(com.evrovex.utils.System.formatToINRStyle(item.getPrice(),true));

            // The whole card is the tap target, and the listener is replaced on each bind, so it
            // reports the position last bound.
            View.OnClickListener viewItem = v -> onItemClickListener.onClicked(position);
            b.laytParent.setOnClickListener(viewItem);

        }

    }

}
