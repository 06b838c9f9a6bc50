/*
 * A read-only bottom sheet that shows the game wallet balance and the required wager amount, both
 * from GameMemory. Tapping the wager row opens a game alert whose explanation includes that
 * amount. The back and close buttons both just dismiss; the sheet has no listener and returns no
 * result.
 */
package com.evrovex.game.frags;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evrovex.activities.databinding.FragWagerRequiredBinding;
import com.evrovex.game.utils.GameMemory;
import com.evrovex.utils.Alerts;

import in.staria.R;

public class WagerRequiredFrag extends BottomSheetDialogFragment {

    private Context ctx;
    private FragWagerRequiredBinding b;

    @Override
    public void onAttach(@NonNull Context context) {
        this.ctx = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AddGameBalBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragWagerRequiredBinding.inflate(inflater, container, false);

        b.btnBack.setOnClickListener(v -> dismiss());
        b.btnClose.setOnClickListener(v -> dismiss());

        // Read once as text, so the label and the explanation show the same value.
        String wagerAmnt = GameMemory.getWagerAmntStr(ctx);

        b.txtGameWalBal.setText(GameMemory.getGameWalletBalStr(ctx));
        b.txtWagerAmnt.setText(wagerAmnt);

        // Built when the view is created, so it keeps the amount read at that moment even if the
        // stored value changes while the sheet is open.
        String errDetails = "You have to play more to reach the total wager amount. Your required wager amount is " + wagerAmnt + ". (Example: If your required wager amount is 1000 and you are placing 100 rupees in each bet, then you have to bet 10 times to reach your wager amount).";

        b.layoutWagerAmnt.setOnClickListener(v -> Alerts.showGameAlertDialog(ctx, errDetails));

        return b.getRoot();
    }
}
