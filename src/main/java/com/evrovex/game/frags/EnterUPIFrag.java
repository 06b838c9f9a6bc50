/*
 * A bottom sheet that asks for a UPI ID, prefilled from GameMemory, and saves it after a simple
 * format check. A valid submit makes saveUpiId store the ID, set stringResultData and dismiss.
 * onDismiss then hands stringResultData to the OnCompletedListener, so the listener gets null when
 * the sheet is closed any other way.
 */
package com.evrovex.game.frags;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evrovex.activities.databinding.FragEnterUpiBinding;
import com.evrovex.game.utils.GameMemory;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;

import in.staria.R;

public class EnterUPIFrag extends BottomSheetDialogFragment {

    private Context ctx;
    private FragEnterUpiBinding b;
    /**
     * upiId holds the field text read on submit; stringResultData is set only by a successful
     * save.
     */
    private String upiId, stringResultData;
    private OnCompletedListener onCompletedListener;

    @Override
    public void onAttach(@NonNull Context context) {
        ctx = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AddGameBalBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        b = FragEnterUpiBinding.inflate(inflater, container, false);

        b.btnBack.setOnClickListener(v -> dismiss());

        showErrorText(false, null);

        upiId = GameMemory.getUpiId(ctx);

        // Prefills the field only when a previously saved ID is present.
        if (Vars.isValid(upiId)) {
            b.fieldUpiId.setText(upiId);
        }

        b.btnSubmit.setOnClickListener(v -> {

            // Read again at submit, so edits made after the prefill are used.
            upiId = b.fieldUpiId.getText().toString();

            if (isValidUpi(upiId)) {
                saveUpiId();
            } else {
                showErrorText(true, "Please enter a valid UPI ID");
            }
        });

        return b.getRoot();
    }

    private boolean isValidUpi(String input) {

        // Expects the form x@y with at least 3 characters on each side of the '@'.

        if (input != null && input.length() > 5 && input.contains("@")) {

            // split drops trailing empty strings, so "abcd@" gives one part and fails. "abc@okx"
            // gives two three-letter parts and passes. "ab@cdefg" fails on its left side.
            String[] parts = input.split("@");

            return (parts.length == 2 && parts[0].length() >= 3 && parts[1].length() >= 3);

        } else {
            return false;
        }
    }

    /**
     * The ID is persisted and the result set before dismiss, so onDismiss already sees the value.
     */
    private void saveUpiId() {

        GameMemory.saveUpiId(ctx, upiId);

        stringResultData = upiId;

        dismiss();
    }

    /**
     * Shows the message in place of the submit layout for 2 seconds; a blank message or an error
     * already on screen is ignored.
     */
    private void showErrorText(boolean isShow, String error) {
        if (isShow && Vars.isValid(error) && !b.txtError.isShown()) {

            Visibility.show(b.txtError);
            Visibility.hide(b.layoutSubmitBtn);

            b.txtError.setText(error);

            new Handler(Looper.getMainLooper()).postDelayed(() -> {

                Visibility.hide(b.txtError);
                Visibility.show(b.layoutSubmitBtn);

            }, 2000);

        } else {
            Visibility.hide(b.txtError);
            Visibility.show(b.layoutSubmitBtn);
        }
    }

    public void setOnCompletedListener(OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
    }

    /**
     * Passes the saved ID, or null if nothing was saved, to the listener on every dismissal.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (onCompletedListener != null) onCompletedListener.onCompleted(stringResultData);
        super.onDismiss(dialog);
    }

    public interface OnCompletedListener {
        void onCompleted(String result);
    }
}
