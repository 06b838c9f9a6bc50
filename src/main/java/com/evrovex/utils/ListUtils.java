package com.evrovex.utils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView layout helpers.
 */
public class ListUtils {

    public static void setGridLayoutManager(Context ctx, RecyclerView list, int spanCount) {
        list.setLayoutManager(new GridLayoutManager(ctx, spanCount));
    }

    /**
     * Match cards get 12dp at the sides and 6dp between them; the first card gets 12dp above it
     * and the last 12dp below it.
     */
    public static void setMatchLayoutMargins(Context ctx, CardView card, int position, int itemCount) {
        int side = Converter.dpToPx(ctx, 12), gap = Converter.dpToPx(ctx, 6);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
        lp.setMargins(side, position == 0 ? side : gap, side, position == itemCount - 1 ? side : gap);
        card.setLayoutParams(lp);
    }
}
