package com.evrovex.chat_support.frags;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evrovex.activities.databinding.FragChatSupportTermsBinding;

import in.staria.R;

/**
 * Bottom sheet asking the user to accept the chat support terms. It reports the result through
 * OnCompletedListener when it is dismissed.
 */
public class ChatSupportTermsFrag extends BottomSheetDialogFragment {

    /**
     * Interface which should be implemented by the calling class
     */
    public interface OnCompletedListener {
        void onCompleted(boolean isTermsAccepted);
    }

    private Context ctx;
    private FragChatSupportTermsBinding binding;
    /**
     * Stays false unless Agree is tapped. Back, swipe or an outside tap all dismiss with false.
     */
    private boolean isTermsAccepted;
    private OnCompletedListener onCompletedListener;

    @Override
    public void onAttach(Context context) {
        this.ctx = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AddGameBalBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragChatSupportTermsBinding.inflate(inflater, container, false);

        binding.btnBack.setOnClickListener(v -> dismiss());

        binding.btnAgree.setOnClickListener(v -> {
            // Set before dismiss() so that onDismiss reports acceptance.
            isTermsAccepted = true;
            dismiss();
        });

        return binding.getRoot();
    }

    /**
     * Call this method before showing Chat Support terms fragment.
     */
    public void setOnCompletedListener(OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
    }

    /**
     * Runs on every dismissal path, including Agree. The listener is only called when it is set,
     * which may not be the case after the system recreates the sheet.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Tell the caller whether the terms are accepted or not
        if (onCompletedListener != null) {
            onCompletedListener.onCompleted(isTermsAccepted);
        }
        super.onDismiss(dialog);
    }
}
