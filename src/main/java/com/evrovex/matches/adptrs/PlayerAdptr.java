/*
 * Shows the players of a match in a RecyclerView, one row per Player, inflating li_player and
 * caching its child views in each holder. Names are masked through Inputs.maskString, using the
 * player name when present and otherwise the team name. Rank, winnings, kills and joining number
 * are shown only when present, and hidden otherwise so that reused rows don't keep stale values.
 */
package com.evrovex.matches.adptrs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovex.matches.models.Player;
import com.evrovex.utils.Inputs;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;

import de.hdodenhof.circleimageview.CircleImageView;

import in.staria.R;

import java.util.ArrayList;

public class PlayerAdptr extends RecyclerView.Adapter<PlayerAdptr.MyViewHolder> {

    private final ArrayList<Player> items;
    /**
     * Taken from the parent in onCreateViewHolder.
     */
    private Context ctx;

    public PlayerAdptr(ArrayList<Player> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View view = LayoutInflater.from(ctx).inflate(R.layout.li_player, parent, false);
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

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView textRank;
        private final TextView textName;
        private final TextView textWinning;
        private final TextView textKills;
        private final LinearLayout layoutRank;
        private final CircleImageView imgPlayer;
        private final LinearLayout laytJoiningNo;
        private final TextView txtJoiningNo;

        /**
         * Child views are looked up once per holder so rebinding does not repeat findViewById.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            View view = itemView;
            textRank = view.findViewById(R.id.textRank);
            textName = view.findViewById(R.id.textName);
            textWinning = view.findViewById(R.id.textWinning);
            textKills = view.findViewById(R.id.textKills);
            layoutRank = view.findViewById(R.id.layoutRank);
            imgPlayer = view.findViewById(R.id.imgPlayer);
            laytJoiningNo = view.findViewById(R.id.laytJoiningNo);
            txtJoiningNo = view.findViewById(R.id.txtJoiningNo);
        }

        private void setData(int position) {

            final Player item = items.get(position);

            String joiningNo = item.getJoining_no();
            // Hidden when invalid or exactly "0"; there is no numeric parse, so a value such as
            // "00" is still shown.
            if (Vars.isValid(joiningNo) && !joiningNo.equals("0")) {
                Visibility.show(laytJoiningNo);
                txtJoiningNo.setText(joiningNo);
            } else {
                Visibility.hide(laytJoiningNo);
            }


            String playerName = item.getPlayerName();
            // A null or empty player name falls back to the masked team name.
            if (playerName != null && !playerName.isEmpty()) {
                textName.setText(Inputs.maskString(playerName));
            } else {
                textName.setText(Inputs.maskString(item.getTeamName()));
            }

            String rank = item.getRank();
            if (rank != null && !rank.isEmpty()) {
                Visibility.show(layoutRank);
                textRank.setText(rank);
            } else {
                Visibility.hide(layoutRank);
            }

            String winning = item.getWinning();

            // Kills appear only alongside winnings and are wrapped in parentheses, so "5" becomes
            // "(5)"; with no winnings both are hidden.
            if (winning != null && !winning.isEmpty()) {
                String kills = item.getKills();
                if (kills != null && !kills.isEmpty()) {
                    kills = "(" + kills + ")";
                    textKills.setText(kills);
                    Visibility.show(textKills);
                } else {
                    Visibility.hide(textKills);
                }

                textWinning.setText(winning);
                Visibility.show(textWinning);

            } else {
                Visibility.hide(textWinning, textKills);
            }

            // The rank text is written even when layoutRank is hidden, so a null or empty rank
            // clears any text left by a reused row.
            textRank.setText(item.getRank());
            // Every row uses the same bundled avatar image.
            imgPlayer.setImageResource(R.drawable.img_user_round);
        }
    }

}
