/*
 * Bottom sheet that lets the user pick a payment app and reports that app's Android package name.
 * Each of the six buttons stores a fixed package name in appPackageName and dismisses the sheet.
 * onDismiss then hands the stored value to the listener set through setOnSelectedListener.
 */
package com.evrovex.wallet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evrovex.activities.databinding.FragSelectAppBinding;

import in.staria.R;

public class SelectAppFrag extends BottomSheetDialogFragment {

    private Context ctx;
    /**
     * Starts empty, so dismissing without tapping a button delivers "" to the listener.
     */
    private String appPackageName = "";
    private OnSelectedListener onSelectedListener;
    private FragSelectAppBinding binding;

    @Override
    public void onAttach(Context context) {
        ctx = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the custom bottom sheet
        // theme applies.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragSelectAppBinding.inflate(inflater, container, false);

        // The name must be set before dismiss, because onDismiss reads it.
        binding.btnPhonePe.setOnClickListener((view) -> {appPackageName = "com.phonepe.app"; dismiss();});
        binding.btnPaytm.setOnClickListener((view) -> {appPackageName = "net.one97.paytm"; dismiss();});
        binding.btnGPay.setOnClickListener((view) -> {appPackageName = "com.google.android.apps.nbu.paisa.user"; dismiss();});
        binding.btnAmznPay.setOnClickListener((view) -> {appPackageName = "in.amazon.mShop.android.shopping"; dismiss();});
        binding.btnFamPay.setOnClickListener((view) -> {appPackageName = "com.fampay.in"; dismiss();});
        binding.btnWhatsApp.setOnClickListener((view) -> {appPackageName = "com.whatsapp"; dismiss();});

        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Called on every dismissal; a recreated sheet has no listener, so the pick is then not delivered.
        if (onSelectedListener != null) onSelectedListener.onSelected(appPackageName);
        super.onDismiss(dialog);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * Callers implement this to receive the chosen package name, or "" when nothing was picked.
     */
    public interface OnSelectedListener {
        void onSelected(String packageName);
    }
}
