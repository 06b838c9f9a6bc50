/*
 * Binds a list of Match objects into RecyclerView rows. A model flagged for it shows a load-more
 * button or a progress spinner instead of the match details. The context saved in
 * onCreateViewHolder is shared by every holder for string lookups, dialogs and starting
 * activities, so binding relies on a holder having been created first. Row taps and the join
 * button serialize the match to JSON with Gson and send it as the "item" extra to the details or
 * join screen. Joined players of an open match can open a dialog showing room credentials through
 * viewRoomDetails.
 */
package com.evrovex.matches.adptrs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evrovex.activities.databinding.LiMatchBinding;
import com.evrovex.interfaces.OnLoadMoreBtnClickedListener;
import com.evrovex.matches.acts.JoinMatchAct;
import com.evrovex.matches.acts.MatchDetailsAct;
import com.evrovex.matches.models.Match;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Anims;
import com.evrovex.utils.ListUtils;
import com.evrovex.utils.TimeUtils;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;

import in.staria.R;

import java.util.ArrayList;
import java.util.Objects;

public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MyViewHolder>{

    /**
     * Replaced with the parent's context on each onCreateViewHolder call; the row-click lambda
     * casts it to Activity, so a non-Activity context would throw ClassCastException on tap.
     */
    private Context ctx;
    /**
     * The caller's own list is kept, not copied, so later edits to it show up once the adapter is
     * notified.
     */
    private final ArrayList<Match> items;
    /**
     * When true, each bind asks ListUtils to set the margins of the match info layout from the
     * row's position and the total item count.
     */
    private boolean setMarginsProgrammatically = false;


    public MatchAdapter(ArrayList<Match> items, boolean setMarginsProgrammatically) {
        this.items = items;
        this.setMarginsProgrammatically = setMarginsProgrammatically;
    }

    /**
     * Leaves the margin flag at its false default, so margins come from the layout alone.
     */
    public MatchAdapter(ArrayList<Match> items) {
        this.items = items;

    }


    /**
     * Receives the bound row position when a load-more button is tapped; it must be set before
     * such a row can be tapped, since the click calls it without a null check.
     */
    private OnLoadMoreBtnClickedListener onLoadMoreBtnClickedListener;

    public void setOnLoadMoreBtnClickedListener(OnLoadMoreBtnClickedListener onLoadMoreBtnClickedListener) {
        this.onLoadMoreBtnClickedListener = onLoadMoreBtnClickedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved here for use by every holder's setData, which has no context of its own.
        ctx = parent.getContext();
        View view = LayoutInflater.from(ctx).inflate(R.layout.li_match, parent, false);
        return new MyViewHolder(LiMatchBinding.inflate(LayoutInflater.from(ctx), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // All binding is delegated to the holder, which reads items and the shared ctx.
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private LiMatchBinding binding;

        MyViewHolder(LiMatchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Runs again on every rebind because RecyclerView reuses holders, so each branch both
         * shows and hides views to clear state left by a previous row.
         */
        private void setData(final int position) {

            if (setMarginsProgrammatically) {
                ListUtils.setMatchLayoutMargins(ctx, binding.laytMatchInfo, position, getItemCount());
            }

            final Match match = items.get(position);

            // Placeholder rows replace the info layout; when both flags are true, only the button
            // is shown, because the button check comes first.
            if (match.isShowBtnLoadMore() || match.isShowProgLoadMore()) {
                Visibility.hide(binding.laytMatchInfo, binding.laytLoadMore.btnLoadMore, binding.laytLoadMore.progLoadMore);
                if (match.isShowBtnLoadMore()) {
                    Visibility.show(binding.laytLoadMore.btnLoadMore);
                    // The lambda captures the position from bind time and passes it back to the
                    // listener.
                    binding.laytLoadMore.btnLoadMore.setOnClickListener(v -> onLoadMoreBtnClickedListener.onClicked(position));
                } else {
                    Visibility.show(binding.laytLoadMore.progLoadMore);
                }
            } else {
                Visibility.show(binding.laytMatchInfo);
                Visibility.hide(binding.laytLoadMore.btnLoadMore,
                        binding.laytLoadMore.progLoadMore);
            }

            // The bind position is stored in the match before serializing so the details screen
            // receives it; "act_name" carries the simple class name of the hosting activity.
            binding.laytMatchInfo.setOnClickListener(view -> {
                match.setPos(position);

                ctx.startActivity(new Intent(ctx, MatchDetailsAct.class)
                        .putExtra("item", new Gson().toJson(match))
                        .putExtra("act_name", ((Activity)ctx).getClass().getSimpleName())
                );

            });


            // Tapping the id copies the "#"-prefixed text, so id 42 copies "#42".
            String matchId = "#" + match.getId();
            binding.txtMatchId.setText(matchId);
            binding.txtMatchId.setOnClickListener(view -> com.evrovex.utils.System.copy(ctx, matchId, "Match ID Copied"));
            // Date and time labels are both formatted by TimeUtils from the same date field.
            String date = TimeUtils.getDate(match.getDate());
            String time = TimeUtils.getTime(match.getDate());
            binding.txtMatchDate.setText(date);
            binding.txtMatchTime.setText(time);

            if (match.getPrizeType().equals("2")) { // kill
                String killPrize = match.getKillPrize() + " Coins / 1 Kill";
            }
            // A fee that fails Vars.isValid is shown as "0".
            String fee = Vars.isValid(match.getFee()) ? match.getFee() : "0";
            binding.txtEntryFee.setText(fee);

            // All three join buttons are hidden first so that exactly one of them is shown below.
            Visibility.hide(binding.btnJoin, binding.btnJoinDisabled, binding.btnJoinNoSlots);

            /**
             * set button
             */
            if (match.getIsJoined().equals("1")) {
                // An already-joined match shows the disabled button whatever the slot count.
                Visibility.show(binding.btnJoinDisabled);
            } else {
                // Integer.parseInt throws on null or non-numeric text, and this also runs for
                // load-more placeholder rows, so every item needs numeric joined and max counts.
                int joinedSpots = Integer.parseInt(match.getJoinedTeams());
                int totalSpots = Integer.parseInt(match.getMaxPlayers());
                // For example, 48 of 50 joined shows Join, while 50 of 50 shows the no-slots
                // button.
                Visibility.show(joinedSpots < totalSpots ? binding.btnJoin : binding.btnJoinNoSlots);
            }



            int max = Integer.parseInt(match.getMaxPlayers());
            int joined = Integer.parseInt(match.getJoinedTeams());
            // Slots left is max minus joined, so 100 max and 37 joined gives 63.
            int n = max - joined;
            String totalSpots = "" + match.getMaxPlayers();


            binding.txtSlotsLeft.setText(String.valueOf(n));
            binding.txtTotalSlots.setText(totalSpots);


            String status = match.getStatus();
            if (status.equals("1")) {
            }
            // Types "2", "4" and "5" map to duo, squad and penta; any other value falls back to
            // solo.
            String txtType = ctx.getString(R.string.solo);
            int imgType = R.drawable.ic_type_solo;
            switch (match.getType()) {
                case "2":
                    txtType = ctx.getString(R.string.duo);
                    imgType = R.drawable.ic_type_duo;
                    break;
                case "4":
                    txtType = ctx.getString(R.string.squad);
                    imgType = R.drawable.ic_type_squad;
                    break;
                case "5":
                    txtType = ctx.getString(R.string.penta);
                    imgType = R.drawable.ic_type_penta;
                    break;
            }

            binding.txtType.setText(txtType);
            binding.imgType.setImageResource(imgType);

            binding.txtMap.setText(match.getMap());
            // Mode "2" shows FPP, and every other value shows TPP.
            String txtMode = ctx.getString(R.string.tpp);
            if (match.getMode().equals("2")) {
                txtMode = ctx.getString(R.string.fpp);
            }
            binding.txtMode.setText(txtMode);
            // The bar's range is max players and its progress is joined teams, matching the slot
            // counts above.
            binding.progBarSpots.setMax(Integer.parseInt(match.getMaxPlayers()));
            binding.progBarSpots.setProgress(Integer.parseInt(match.getJoinedTeams()));


            // Status "0" shows the action buttons, "1" the started banner, and any other value the
            // ended banner.
            Visibility.hide(binding.laytActionBtns, binding.laytMatchStarted, binding.laytMatchEnded);
            if (status.equals("0")) {
                Visibility.show(binding.laytActionBtns);
            }
            else if (status.equals("1")) { // started
                Visibility.show(binding.laytMatchStarted);
            } else {
                Visibility.show(binding.laytMatchEnded);
            }


            // Shown only for a joined match with a non-empty room id whose status is neither "2"
            // nor "3".
            if (!match.getRoomId().isEmpty() && match.getIsJoined().equals("1") && !match.getStatus().equals("2") && !match.getStatus().equals("3")) {
                Visibility.show(binding.btnRoomDetails);
                binding.btnRoomDetails.setOnClickListener(v -> viewRoomDetails(ctx, match));
            } else {
                Visibility.hide(binding.btnRoomDetails);
            }


            String joiningNo = match.getJoining_no();
            // Shown only when valid and above zero, so "0" hides the layout; a valid but
            // non-numeric value would throw from parseInt.
            if (Vars.isValid(joiningNo) && Integer.parseInt(joiningNo) > 0) {
                Visibility.show(binding.laytJoiningNo);
                binding.txtJoiningNo.setText(joiningNo);
            } else {
                Visibility.hide(binding.laytJoiningNo);
            }


            // A null error is shown as empty text; the error layout is visible only for status
            // "3".
            binding.textErr.setText(match.getErr() != null ? match.getErr() : "");
            Visibility.show(match.getStatus().equals("3"), binding.layoutErr);


            String ytLink = match.getYtLink();
            // The watch button is visible only when the link passes Vars.isValid.
            Visibility.show(binding.btnWatchMatch, Vars.isValid(ytLink));
            binding.btnWatchMatch.setOnClickListener(view -> ActivityUtils.openLink(ctx,  ytLink));

            // Opens the join screen with the serialized match, including its position, then plays
            // the Anims fade-in transition.
            binding.btnJoin.setOnClickListener(view -> {
                match.setPos(position);

                ctx.startActivity(new Intent(ctx, JoinMatchAct.class)
                        .putExtra("item", new Gson().toJson(match))
                );
                Anims.fadeIn(ctx);
            });


        }
    }









    /**
     * Static, so any caller with a context can show it; setCancelable(false) blocks back presses
     * and outside taps, so only the OK button closes the dialog, and each copy button copies the
     * raw room id or password.
     */
    public static void viewRoomDetails(Context ctx, Match match) {
        final Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_room_details);
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the dialog layout's own shape show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();

        final TextView textRoomId = dialog.findViewById(R.id.textRoomId);
        final TextView textRoomPass = dialog.findViewById(R.id.textRoomPass);

        textRoomId.setText(match.getRoomId());
        textRoomPass.setText(match.getRoomPass());


        dialog.findViewById(R.id.btnCopyRoomId)
                .setOnClickListener(v ->  com.evrovex.utils.System.copy(ctx, match.getRoomId(), true));

        dialog.findViewById(R.id.btnCopyRoomPass)
                .setOnClickListener(v ->  com.evrovex.utils.System.copy(ctx, match.getRoomPass(), true));

        dialog.findViewById(R.id.btnOk)
                .setOnClickListener(view -> dialog.dismiss());
    }

}
