/*
 * Shows operators in a RecyclerView, one li_operator row per item, with the name as text and a
 * logo that Picasso loads from a URL built by Api from the item's image value. The list passed to
 * the constructor is held by reference, not copied, so changes to it appear once the caller
 * notifies the adapter. Tapping a row passes that row's Operator to the listener given through
 * setOnSelectedListener.
 */
package com.evrovex.mrech.adptrs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.mrech.models.Operator;

import de.hdodenhof.circleimageview.CircleImageView;

import in.staria.R;

import java.util.ArrayList;

public class OperatorAdptr extends RecyclerView.Adapter<OperatorAdptr.MyViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first row is created.
     * setData reads it for Api and logging.
     */
    private Context ctx;
    private final ArrayList<Operator> items;
    private OnSelectedListener onSelectedListener;

    public OperatorAdptr(ArrayList<Operator> items){
        this.items = items;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View view = LayoutInflater.from(ctx).inflate(
                R.layout.li_operator, parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private final View iv;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.iv = itemView;
        }

        /**
         * Looks up the row's views again on each bind and sets the click handler again, so a
         * recycled row always reports the item now at pos.
         */
        private void setData(int pos){

            Operator item = items.get(pos);
            TextView txtName = iv.findViewById(R.id.txtName);
            txtName.setText(item.getName());

            CircleImageView imgLogo = iv.findViewById(R.id.imgLogo);
            String imgUrl = new Api(ctx).getImgUrl(item.getImg());
            Print.d(ctx, "imgUrl = " + imgUrl, "imgLogo");
            Picasso.get().load(imgUrl).into(imgLogo);

            // setOnSelectedListener must be called before any row can be tapped, since this
            // handler calls the listener without a check.
            iv.findViewById(R.id.layoutParent).setOnClickListener(v ->
                    onSelectedListener.onSelected(item));

        }

    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener){
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener{
        void onSelected(Operator item);
    }

}
