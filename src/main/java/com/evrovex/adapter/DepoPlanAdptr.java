/*
 * Lists DepoPlan deposit amounts, each row inflated from li_depo_plan and showing the amount
 * prefixed with the rupee sign. Taps on a row's layoutParent view are forwarded to the
 * OnItemClickListener with the row position, so that listener has to be set through
 * setOnItemClickListener before rows are tapped.
 */
package com.evrovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrovex.interfaces.OnItemClickListener;
import com.evrovex.model.DepoPlan;

import in.staria.R;

import java.util.ArrayList;

public class DepoPlanAdptr extends RecyclerView.Adapter<DepoPlanAdptr.MyViewHolder> {
    private final ArrayList<DepoPlan> items;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public DepoPlanAdptr(ArrayList<DepoPlan> items) {
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.li_depo_plan, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DepoPlan item = items.get(position);
        holder.setData(item);
        // The click listener is replaced on each bind, so a recycled view reports the position it
        // was last bound at.
        holder.itemView.findViewById(R.id.layoutParent).setOnClickListener(v -> {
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

        private final TextView txtAmnt;

        MyViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so later binds only set text.
            txtAmnt = itemView.findViewById(R.id.txtAmnt);
        }

        private void setData(DepoPlan item) {
            txtAmnt.setText("\u20B9"+item.getAmnt());

        }


    }
}
