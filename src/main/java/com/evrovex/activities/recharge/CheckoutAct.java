/*
 * Shows one recharge plan, collects whatever buyer details that plan asks for, and then runs a
 * chain of server checks before handing off to payment or to WhatsApp. The plan either arrives as
 * JSON in the launching intent or is fetched by id, and in both cases resume() fills the screen
 * from the shared prod field. Buy Now validates every required field and copies the inputs into
 * prod and into saved recharge details. It then calls checkRecoveryCode (only when a code was
 * typed), checkIfOfferAlreadyClaimed, getSettings and checkCategoryStatus in that order, each one
 * started from the previous one's success callback. The final step opens PaymentActivity or
 * openWhatsApp, depending on the plan's WhatsApp number and the wallet balance fetched in
 * onResume. Every request is a Volley POST to the same admin endpoint, told apart by the action
 * name given to Api.formData.
 */
package com.evrovex.activities.recharge;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.evrovex.activities.R;
import com.evrovex.activities.databinding.ActCheckoutBinding;
import com.evrovex.activities.payment.PaymentActivity;
import com.evrovex.adapter.SimilarProdAdptr;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.model.ExtraField;
import com.evrovex.model.PlanCat;
import com.evrovex.model.Prod;
import com.evrovex.model.RechargeDetails;
import com.evrovex.model.Setting;
import com.evrovex.model.User;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Anims;
import com.evrovex.utils.Inputs;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.SharedPref;
import com.evrovex.utils.System;
import com.evrovex.utils.ViewUtils;
import com.evrovex.utils.Visibility;
import com.evrovex.widgets.ProgressDialog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.evrovex.utils.Vars.isValid;

/**
 * Holds a single plan in prod for its whole life, and every step from layout to payment reads and
 * writes that same instance.
 */
public class CheckoutAct extends AppCompatActivity {

    /**
     * View binding inflated in onCreate, and nearly every view access goes through it.
     */
    private ActCheckoutBinding binding;
    /**
     * Alias for this activity, used as the context for every helper, dialog, preference store and
     * request.
     */
    private final Context ctx = this;
    /**
     * Only setAccountType writes this value, and the Buy Now checks, the focus validators and
     * isValidBackupCode read it.
     */
    private String socialAccType = "0"; // 0 = none, 1 = Google, 2 = Facebook, 3 = VK, 4 = X
    public static final String KEY_PLAN_CAT_ID = "plan_cat_id";
    /**
     * Link opened by btnRecoveryTut. setAccountType replaces it with the guide for the chosen
     * account type, and the button stays hidden while the link fails isValid.
     */
    private String backupTutorialLink;
    /**
     * Set from intent JSON or from the first plan getItems returns, then filled with the buyer's
     * inputs by Buy Now before it is sent on as JSON or into WhatsApp text.
     */
    private Prod prod;
    /**
     * Copied from prod when the plan loads; openWhatsApp maps "1" to Diamonds and "2" to UCs.
     */
    private String unitType;
    /**
     * Kept as a string and parsed as a double only in checkCategoryStatus; it stays "0" until
     * getWalletBalance answers.
     */
    private String walletBalance = "0";

    /**
     * Wraps the base context with ViewPump so inflated views pass through its interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActCheckoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        System.setEdgeToEdgeEnforcement(this, this, binding.layoutParent);
        ((TextView) findViewById(R.id.textToolbarTitle)).setText("Plan Details");

        // Consumes clicks so views below the progress overlay can't be tapped
        binding.layoutProgress.layoutProgress.setClickable(true);

        Visibility.hide(binding.btnRecoveryTut);

        binding.btnRecoveryTut.setOnClickListener(v -> {
            if (isValid(backupTutorialLink)) {
                ActivityUtils.openLink(ctx, backupTutorialLink);
            }
        });

        binding.btnCharSupportInfo.setOnClickListener(v -> {
            Dialog dialog = Alerts.setDialog(ctx, R.layout.dialog_char_support);
            dialog.show();
            dialog.findViewById(R.id.btnOk).setOnClickListener(view -> dialog.dismiss());
        });

        // A plan passed as JSON is shown at once. Otherwise only its id is known, and getItems
        // fetches the plan and calls resume() when the answer arrives.
        if (getIntent().hasExtra("plan")) {
            prod = new Gson().fromJson(getIntent().getStringExtra("plan"), Prod.class);
            unitType = prod.getUnitType();
            resume();
        } else {
            getItems(getIntent().getStringExtra("plan_id"));
        }

        // Tutorial link
        Visibility.hide(binding.btnTutLink);
        // Runs straight after the branch above, so it only ever sees a plan that came in the
        // intent; while getItems is still loading, prod is null here and the link stays hidden.
        if (prod != null) {
            String tutLink = prod.getTutLink();
            if (isValid(tutLink)) {
                Visibility.show(binding.btnTutLink);
                binding.btnTutLink.setText(prod.getTutLinkTitle());
                binding.btnTutLink.setOnClickListener(view -> ActivityUtils.openLink(ctx, tutLink));
            }
        }

        // Same timing rule: similar offers are fetched only for a plan passed in the intent that
        // has a valid offer id, and the section stays hidden unless getSimilarItems finds items.
        String offerId = prod != null ? prod.getOfferId() : null;
        Visibility.hide(binding.laytSimilarItems);
        if (isValid(offerId)) {
            getSimilarItems(offerId);
        }
    }

    /**
     * Both refreshes run every time the screen comes back to the front, including on return from
     * PaymentActivity, so the balance and user flags that Buy Now relies on stay current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWalletBalance();
        loadUser();
    }

    /**
     * Fills every view from prod, so prod must already be set. It is called once per load, from
     * onCreate or from the success callback of getItems, and it first hides the overlay that
     * getItems shows.
     */
    private void resume() {
        showProgress(false);

        if (isValid(prod.getImg())) {
            // The image path is appended under /images/ on the image API base, and Picasso shows a
            // flat colour placeholder while loading.
            String imgUrl = new Api(ctx).imageApi() + "/images/" + prod.getImg();
            Print.d(ctx, "imgUrl = " + imgUrl);
            Picasso.get().load(imgUrl).placeholder(R.color.color_fg_5).into(binding.imgItem);
        } else {
            // With no image, plans of type "3" get the redeem-code picture and every other type
            // gets the regular product picture.
            if (prod.getType().equals("3")) {
                binding.imgItem.setImageResource(R.drawable.img_reedem_code);
            } else {
                binding.imgItem.setImageResource(R.drawable.img_regular_prod);
            }
        }

        // A Player ID saved in Prefs locks the field to that value in a dimmer colour and shows
        // the textPlayerId label. With none saved, the field is editable in the normal colour.
        if (!new Prefs(ctx).getPid().isEmpty()) {
            binding.fieldPidReq.setText(new Prefs(ctx).getPid());
            binding.fieldPidReq.setEnabled(false);
            binding.fieldPidReq.setTextColor(getResources().getColor(R.color.color_fg_75));
            binding.textPlayerId.setVisibility(View.VISIBLE);
        } else {
            binding.textPlayerId.setVisibility(View.GONE);
            binding.fieldPidReq.setEnabled(true);
            binding.fieldPidReq.setTextColor(getResources().getColor(R.color.color_fg));
        }

        // The refund note comes from the Setting stored in Prefs, which getSettings replaces
        // before each purchase.
        binding.textInstantRefundNote.setText(new Prefs(ctx).getSetting().getInstantRefundNote());
        binding.txtTitle.setText(prod.getTitle());
        // Details and terms are given as HTML and rendered through ViewUtils; the terms block is
        // hidden when the plan has none.
        ViewUtils.setTextViewHTML(ctx, binding.txtDetails, prod.getDetails());
        if (isValid(prod.getTerms())) {
            Visibility.show(binding.layoutTerms);
            ViewUtils.setTextViewHTML(ctx, binding.txtTerms, prod.getTerms());
        } else {
            Visibility.hide(binding.layoutTerms);
        }

        // Concatenate price
        String buyNowBtnTitle = "Buy Now ( ₹" + System.formatToINRStyle(prod.getPrice()) + " )";
        binding.btnBuyNow.setText(buyNowBtnTitle);

        // Show buy now layout
        if (prod.getIsInStock().equals("1")) {
            Visibility.show(binding.btnBuyNow);
            Visibility.hide(binding.btnBuyNowDisabled);
        } else {
            Visibility.show(binding.btnBuyNowDisabled);
            Visibility.hide(binding.btnBuyNow);
        }

        // Login required
        Visibility.show(binding.layoutLoginCred, prod.getLoginCredentialRequired().equals("1"));
        Visibility.show(binding.rbCredGoo, prod.getLoginGooReq().equals("1"));
        Visibility.show(binding.rbCredFb, prod.getLoginFbReq().equals("1"));
        Visibility.show(binding.rbCredX, prod.getLoginXReq().equals("1"));
        Visibility.show(binding.rbCredVk, prod.getLoginVkReq().equals("1"));
        // When several types are allowed, later blocks overwrite earlier ones, so the preselected
        // type follows the priority Google, then Facebook, then X, then VK. Example: Fb and VK
        // both "1" leaves Facebook checked and socialAccType set to "2".
        if (prod.getLoginCredentialRequired().equals("1")) {
            if (prod.getLoginVkReq().equals("1")) {
                binding.rbCredVk.setChecked(true);
                setAccountType("3");
            }
            if (prod.getLoginXReq().equals("1")) {
                binding.rbCredX.setChecked(true);
                setAccountType("4");
            }
            if (prod.getLoginFbReq().equals("1")) {
                binding.rbCredFb.setChecked(true);
                setAccountType("2");
            }
            if (prod.getLoginGooReq().equals("1")) {
                binding.rbCredGoo.setChecked(true);
                setAccountType("1");
            }
        }

        // Show layouts
        Visibility.show(binding.tilNameReq, prod.getIsNameRequired().equals("1"));
        Visibility.show(binding.tilMobiReq, prod.getIsMobiRequired().equals("1"));
        Visibility.show(binding.tilMobiReq2, prod.getIsMobiRequired2().equals("1"));
        Visibility.show(binding.tilPidReq, prod.getIsPidRequired().equals("1"));

        // Extra Fields
        try {
            // All four extra slots start hidden, so a plan with fewer extras shows only the slots
            // it defines.
            Visibility.hide(binding.laytExtras.layoutExtras1,
                    binding.laytExtras.layoutExtras2,
                    binding.laytExtras.layoutExtras3,
                    binding.laytExtras.layoutExtras4);

            // extraFields is a JSON array of ExtraField objects. Entries map by position to slots
            // 1 to 4, and any entry past the fourth is parsed but never shown.
            String extraFields = prod.getExtraFields();
            if (isValid(extraFields)) {
                JSONArray extraFieldsArr = new JSONArray(extraFields);
                for (int i = 0; i < extraFieldsArr.length(); i++) {
                    ExtraField extraField;
                    extraField = new Gson().fromJson(extraFieldsArr.get(i).toString(), ExtraField.class);

                    // The slot title comes from the entry's field title and the input hint from
                    // its field hint.
                    if (i == 0) {
                        Visibility.show(binding.laytExtras.layoutExtras1);
                        binding.laytExtras.txtExtras1Title.setText(extraField.getFieldTitle());
                        binding.laytExtras.tilExtras1Hint.setHint(extraField.getFieldHint());

                    } else if (i == 1) {
                        Visibility.show(binding.laytExtras.layoutExtras2);
                        binding.laytExtras.txtExtras2Title.setText(extraField.getFieldTitle());
                        binding.laytExtras.tilExtras2Hint.setHint(extraField.getFieldHint());

                    } else if (i == 2) {
                        Visibility.show(binding.laytExtras.layoutExtras3);
                        binding.laytExtras.txtExtras3Title.setText(extraField.getFieldTitle());
                        binding.laytExtras.tilExtras3Hint.setHint(extraField.getFieldHint());

                    } else if (i == 3) {
                        Visibility.show(binding.laytExtras.layoutExtras4);
                        binding.laytExtras.txtExtras4Title.setText(extraField.getFieldTitle());
                        binding.laytExtras.tilExtras4Hint.setHint(extraField.getFieldHint());

                    }
                }

            }

        } catch (JSONException e) {
            // A malformed extras string stops slot setup at the failing entry, logs and toasts the
            // parser message, and the rest of resume() still runs.
            Print.e(ctx, e.getMessage());
            Alerts.toast(ctx, e.getMessage());
        }
        // The in-game name block follows its own flag, separate from the Player ID field.
        Visibility.show(binding.layoutPlayerName, prod.getIsInGameRequired().equals("1"));

        // Checks the ID only when the field loses focus and is not empty. These errors are hints
        // only and do not block Buy Now, which runs its own checks.
        binding.fieldFbEmail.setOnFocusChangeListener((v, hasFocus) -> {
            String email = Objects.requireNonNull(binding.fieldFbEmail.getText()).toString();
            if (!hasFocus) {
                if (!email.isEmpty()) {
                    // A Google account must pass isValGooUid.
                    if (socialAccType.equals("1") && !Inputs.isValGooUid(email)) {
                        binding.fieldFbEmail.setError("Invalid email");

                    } else if (!Inputs.isValFbUid(email) || !Inputs.isValVKUid(email) || !Inputs.isValTwtUid(email)) {
                        // The message depends on whether isUidIsMobiNum thinks the text is a
                        // mobile number.
                        if (Inputs.isUidIsMobiNum(email)) {
                            binding.fieldFbEmail.setError("Invalid mobile number");
                        } else {
                            binding.fieldFbEmail.setError("Invalid email");
                        }

                    }
                }
            }
        });

        // When focus leaves a non-empty field, the code is checked against the rules for the
        // current socialAccType.
        binding.fieldBkupCode.setOnFocusChangeListener((v, hasFocus) -> {
            String code = Objects.requireNonNull(binding.fieldBkupCode.getText()).toString();
            if (!hasFocus) {
                if (!code.isEmpty()) {
                    if (!Inputs.isValidBackupCode(code, socialAccType)) {
                        binding.fieldBkupCode.setError("Invalid recovery code");
                    }
                }

            }
        });

        // Each change reconfigures the credential fields through setAccountType, which also clears
        // the typed ID and password. Any id other than Google, Facebook or VK falls through to
        // type "4".
        binding.rgAccType.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.rbCredGoo) {
                setAccountType("1");
            } else if (checkedId == R.id.rbCredFb) {
                setAccountType("2");
            } else if (checkedId == R.id.rbCredVk) {
                setAccountType("3");
            } else {
                setAccountType("4");
            }
        });

        // All inputs are read once at the start. Each check below focuses the field, sets its
        // error and returns at the first failure, so the user fixes one field at a time.
        findViewById(R.id.btnBuyNow).setOnClickListener(view -> {
            // trim() followed by replace(" ", "") removes every space, not only the ends. Example:
            // " 12 345 67 " becomes "1234567". The password in fbPass is kept exactly as typed.
            String providedName = Objects.requireNonNull(binding.fieldNameReq.getText()).toString().trim().replace(" ", "");
            String providedMobile = Objects.requireNonNull(binding.fieldMobiReq.getText()).toString().trim().replace(" ", "");
            String providedMobile2 = Objects.requireNonNull(binding.fieldMobiReq2.getText()).toString().trim().replace(" ", "");
            String providedPid = Objects.requireNonNull(binding.fieldPidReq.getText()).toString().trim().replace(" ", "");
            String inGameName = Objects.requireNonNull(binding.fieldInGameName.getText()).toString().trim().replace(" ", "");
            String fbEmail = Objects.requireNonNull(binding.fieldFbEmail.getText()).toString().trim().replace(" ", "");
            String fbPass = Objects.requireNonNull(binding.fieldFbPass.getText()).toString();
            String recoveryCode = Objects.requireNonNull(binding.fieldBkupCode.getText()).toString().trim().replace(" ", "");
            String paytmNoOrUpi = Objects.requireNonNull(binding.fieldPaytmNoOrUpi.getText()).toString().trim().replace(" ", "");

            if (prod.getIsNameRequired().equals("1") && !isValid(providedName)) {
                binding.fieldNameReq.requestFocus();
                binding.fieldNameReq.setError("Required");
                return;
            }

            // The error text tells an empty field ("Required") apart from a rejected number
            // ("Invalid Number").
            if (prod.getIsMobiRequired().equals("1") && !Inputs.validMobile(providedMobile)) {
                binding.fieldMobiReq.requestFocus();
                binding.fieldMobiReq.setError(!providedMobile.isEmpty() ? "Invalid Number" : "Required");
                return;
            }

            if (prod.getIsMobiRequired2().equals("1") && !Inputs.validMobile(providedMobile2)) {
                binding.fieldMobiReq2.requestFocus();
                binding.fieldMobiReq2.setError(!providedMobile2.isEmpty() ? "Invalid Number" : "Required");
                return;
            }

            // A Player ID shorter than 7 characters after spaces are removed fails. Example: "123
            // 456" becomes "123456", length 6, so the error is Invalid Player ID.
            if (prod.getIsPidRequired().equals("1") && providedPid.length() < 7) {
                binding.fieldPidReq.requestFocus();
                binding.fieldPidReq.setError(!providedPid.isEmpty() ? "Invalid Player ID" : "Required");
                return;
            }

            // An in-game name needs at least 3 characters once spaces are removed.
            if (prod.getIsInGameRequired().equals("1") && inGameName.length() < 3) {
                binding.fieldInGameName.requestFocus();
                binding.fieldInGameName.setError(!inGameName.isEmpty() ? "Invalid In-game Name" : "Required");
                return;
            }

            // Extras fields
            String extras1 = ViewUtils.getText(binding.laytExtras.fieldExtras1);
            String extras2 = ViewUtils.getText(binding.laytExtras.fieldExtras2);
            String extras3 = ViewUtils.getText(binding.laytExtras.fieldExtras3);
            String extras4 = ViewUtils.getText(binding.laytExtras.fieldExtras4);

            // A slot is mandatory only when the plan's extras array defines an entry for it with a
            // valid title.
            if (isExtrasRequired("1") && !isValid(extras1)) {
                binding.laytExtras.fieldExtras1.requestFocus();
                binding.laytExtras.fieldExtras1.setError("Required");
                return;
            }

            if (isExtrasRequired("2") && !isValid(extras2)) {
                binding.laytExtras.fieldExtras2.requestFocus();
                binding.laytExtras.fieldExtras2.setError("Required");
                return;
            }

            if (isExtrasRequired("3") && !isValid(extras3)) {
                binding.laytExtras.fieldExtras3.requestFocus();
                binding.laytExtras.fieldExtras3.setError("Required");
                return;
            }

            if (isExtrasRequired("4") && !isValid(extras4)) {
                binding.laytExtras.fieldExtras4.requestFocus();
                binding.laytExtras.fieldExtras4.setError("Required");
                return;
            }

            // Stays empty when no extra has a value. Otherwise it becomes a JSON array of title
            // and value pairs for the filled slots only, each titled with the slot's visible
            // label. Example: if only slot 2 is filled, the array has one element with slot 2's
            // title and its rechecked value.
            String extraFields = "";
            if (isValid(extras1) || isValid(extras2) || isValid(extras3) || isValid(extras4)) {
                try {
                    JSONArray extraFieldsValueArr = new JSONArray();

                    if (isValid(extras1)) {
                        JSONObject obj = new JSONObject();
                        obj.put("title", binding.laytExtras.txtExtras1Title.getText().toString());
                        obj.put("value", Inputs.recheck(extras1));
                        extraFieldsValueArr.put(obj);
                    }
                    if (isValid(extras2)) {
                        JSONObject obj = new JSONObject();
                        obj.put("title", binding.laytExtras.txtExtras2Title.getText().toString());
                        obj.put("value", Inputs.recheck(extras2));
                        extraFieldsValueArr.put(obj);
                    }
                    if (isValid(extras3)) {
                        JSONObject obj = new JSONObject();
                        obj.put("title", binding.laytExtras.txtExtras3Title.getText().toString());
                        obj.put("value", Inputs.recheck(extras3));
                        extraFieldsValueArr.put(obj);
                    }
                    if (isValid(extras4)) {
                        JSONObject obj = new JSONObject();
                        obj.put("title", binding.laytExtras.txtExtras4Title.getText().toString());
                        obj.put("value", Inputs.recheck(extras4));
                        extraFieldsValueArr.put(obj);
                    }

                    // Guards against storing "[]"; extraFields stays empty when nothing was added.
                    if (extraFieldsValueArr.length() > 0) {
                        extraFields = extraFieldsValueArr.toString();
                    }

                } catch (JSONException e) {
                    // A JSON error here stops the purchase with a snackbar rather than going on
                    // with the extras left out.
                    Print.e(ctx, e.getMessage());
                    Alerts.snackBar(binding.layoutParent, e.getMessage());
                    return;
                }
            }

            // Because && binds before ||, each type test pairs with its own validator. The block
            // fails when no type is chosen, when the chosen type's validator rejects the ID, or
            // when the password is empty.
            if (prod.getLoginCredentialRequired().equals("1")) {
                // Validation social login|account
                if (socialAccType.equals("0") ||
                        socialAccType.equals("1") && !Inputs.isValGooUid(fbEmail) ||
                        socialAccType.equals("2") && !Inputs.isValFbUid(fbEmail) ||
                        socialAccType.equals("3") && !Inputs.isValVKUid(fbEmail) ||
                        socialAccType.equals("4") && !Inputs.isValTwtUid(fbEmail) ||
                        fbPass.isEmpty()) {

                    // The branches repeat the condition to pick one message. The last else is
                    // reached only when the ID passed and the password is empty.
                    if (socialAccType.equals("0")) {
                        Alerts.snackBar(binding.layoutParent, "Please select an account type");

                    } else if (socialAccType.equals("1") && !Inputs.isValGooUid(fbEmail)) {
                        binding.fieldFbEmail.setError(!fbEmail.isEmpty() ? "Invalid email" : "Required");

                    } else if (
                            socialAccType.equals("2") && !Inputs.isValFbUid(fbEmail) ||
                                    socialAccType.equals("3") && !Inputs.isValVKUid(fbEmail) ||
                                    socialAccType.equals("4") && !Inputs.isValTwtUid(fbEmail)) {
                        if (Inputs.isUidIsMobiNum(fbEmail)) {
                            binding.fieldFbEmail.setError(!fbEmail.isEmpty() ? "Invalid mobile number" : "Required");
                        } else {
                            binding.fieldFbEmail.setError(!fbEmail.isEmpty() ? "Invalid email" : "Required");
                        }

                    } else {
                        binding.fieldFbPass.requestFocus();
                        binding.fieldFbPass.setError("Mandatory field");
                    }
                    return;
                }
            }

            // A typed recovery code must pass isValidBackupCode for the current type, except for
            // types "3" and "4", where an invalid code is let through.
            if (!recoveryCode.isEmpty()) {
                if (!Inputs.isValidBackupCode(recoveryCode, socialAccType)) {
                    if (!socialAccType.equals("4") && !socialAccType.equals("3")) {
                        binding.fieldBkupCode.setError("Invalid recovery code");
                        return;
                    }
                }
            }

            // Validation 2nd layer
            if (new Prefs(ctx).getUser().getIsBkupRequired().equals("1")) {
                if (!Inputs.isValidBackupCode(recoveryCode, socialAccType)) {
                    if (prod.getLoginCredentialRequired().equals("1")) {
                        if (!socialAccType.equals("4") && !socialAccType.equals("3")) {
                            binding.fieldBkupCode.setError(!recoveryCode.isEmpty() ? "Invalid recovery code" : "Required");
                            return;
                        }
                    }
                }
            }

            // A Google account always needs a recovery code, whatever the two checks above
            // allowed.
            if (socialAccType.equals("1") && !isValid(recoveryCode)) {
                binding.fieldBkupCode.requestFocus();
                binding.fieldBkupCode.setError("Required");
                Alerts.toast(ctx, "Please provide google recovery/backup code for your google account.");
                return;
            }

            // The validated inputs go two ways: saved as RechargeDetails through SharedPref, and
            // written onto prod below. Name and mobile become empty strings when isValid rejects
            // them, and the plain mobile field is always cleared.
            RechargeDetails details = new RechargeDetails();
            details.setProvidedName(isValid(providedName) ? providedName : "");
            details.setProvidedMobile(isValid(providedMobile) ? providedMobile : "");
            details.setProvidedMobile2(isValid(providedMobile2) ? providedMobile2 : "");
            details.setProvidedPid(providedPid);
            details.setEmail(fbEmail);
            details.setPass(fbPass);
            details.setRecoveryCode(recoveryCode);
            details.setInGameName(inGameName);
            details.setMobile("");
            details.setPaytmOrUpi(paytmNoOrUpi);
            new SharedPref(ctx).saveRechargeDetails(details);

            prod.setProvidedName(isValid(providedName) ? providedName : "");
            prod.setProvidedMobile(isValid(providedMobile) ? providedMobile : "");
            prod.setProvidedMobile2(isValid(providedMobile2) ? providedMobile2 : "");
            prod.setProvidedPid(providedPid);
            prod.setFbEmail(fbEmail);
            prod.setFbPass(fbPass);
            prod.setRecoveryCode(recoveryCode);
            prod.setInGameName(inGameName);
            prod.setMobile("");
            prod.setPaytmNo(paytmNoOrUpi);
            // Stores the account type next to the credentials; openWhatsApp reads it back to label
            // the account.
            prod.setFbType(socialAccType);
            // The extras JSON, or the empty string, goes through Inputs.recheck before it is
            // stored on prod.
            prod.setExtraFields(Inputs.recheck(extraFields));

            // A typed code is checked by the server first, and only its success moves on to the
            // offer check. Without a code, the chain starts at the offer check.
            if (isValid(recoveryCode)) {
                checkRecoveryCode(recoveryCode);

            } else {
                checkIfOfferAlreadyClaimed();
            }

        });
    }

    /**
     * Returns true when the plan's extras array has an entry at position extraFieldNo minus one
     * whose title passes isValid. Example: a two-entry array gives true for "1" and "2" and false
     * for "3" and "4". It re-parses prod's extras on each call, and on a JSON error it shows a
     * snackbar and returns false, so that slot is not enforced.
     */
    private boolean isExtrasRequired(String extraFieldNo) {
        boolean res = false;
        try {
            String extraFields = prod.getExtraFields();
            if (isValid(extraFields)) {
                JSONArray extraFieldsArr = new JSONArray(extraFields);
                ExtraField extraField1, extraField2, extraField3, extraField4;

                // Any number other than "1" to "4" matches no case and leaves the result false.
                switch (extraFieldNo) {
                    case "1":
                        if (extraFieldsArr.length() > 0) {
                            extraField1 = new Gson().fromJson(extraFieldsArr.get(0).toString(), ExtraField.class);
                            if (isValid(extraField1.getFieldTitle())) {
                                res = true;
                            }
                        }
                        break;
                    case "2":
                        if (extraFieldsArr.length() > 1) {
                            extraField2 = new Gson().fromJson(extraFieldsArr.get(1).toString(), ExtraField.class);
                            if (isValid(extraField2.getFieldTitle())) {
                                res = true;
                            }
                        }
                        break;
                    case "3":
                        if (extraFieldsArr.length() > 2) {
                            extraField3 = new Gson().fromJson(extraFieldsArr.get(2).toString(), ExtraField.class);
                            if (isValid(extraField3.getFieldTitle())) {
                                res = true;
                            }
                        }
                        break;
                    case "4":
                        if (extraFieldsArr.length() > 3) {
                            extraField4 = new Gson().fromJson(extraFieldsArr.get(3).toString(), ExtraField.class);
                            if (isValid(extraField4.getFieldTitle())) {
                                res = true;
                            }
                        }

                        break;

                }

            }

        } catch (JSONException e) {
            Print.e(ctx, e.getMessage());
            Alerts.snackBar(binding.layoutParent, e.getMessage());
        }
        return res;
    }

    /**
     * Reconfigures the shared ID and password fields for one account type ("1" Google, "2"
     * Facebook, "3" VK, "4" X) and loads that type's backup-guide link from the Prefs data. It
     * records the type last.
     */
    private void setAccountType(String accountType) {
        switch (accountType) {
            case "1":
                binding.tilFbEmail.setHint(getString(R.string.hint_gmail_uid));
                binding.tilFbPass.setHint(getString(R.string.hint_gmail_pass));

                binding.fieldFbEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                binding.fieldFbEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                binding.btnRecoveryTut.setText(getString(R.string.find_gmail_bkup));
                backupTutorialLink = new Prefs(ctx).getData().getGmailBkpLink();
                // Google and Facebook show the backup code section.
                Visibility.show(binding.layoutBkupCode);
                break;
            case "2":
                binding.tilFbEmail.setHint(getString(R.string.hint_fb_uid));
                binding.tilFbPass.setHint(getString(R.string.hint_fb_pass));

                binding.fieldFbEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                binding.fieldFbEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                binding.btnRecoveryTut.setText(getString(R.string.find_fb_bkup));
                backupTutorialLink = new Prefs(ctx).getData().getFbBkpLink();
                Visibility.show(binding.layoutBkupCode);
                break;
            case "3":

                binding.tilFbEmail.setHint(getString(R.string.hint_vk_uid));
                binding.tilFbPass.setHint(getString(R.string.hint_vk_pass));

                binding.fieldFbEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                binding.fieldFbEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                binding.btnRecoveryTut.setText(getString(R.string.find_vk_bkup));
                backupTutorialLink = new Prefs(ctx).getData().getVkBkpLink();
                // VK and X hide the backup code section, and the Buy Now checks also let an
                // invalid code pass for these two types.
                Visibility.hide(binding.layoutBkupCode);
                break;
            case "4":
                binding.tilFbEmail.setHint(getString(R.string.hint_twt_uid));
                binding.tilFbPass.setHint(getString(R.string.hint_twt_pass));

                binding.fieldFbEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                binding.fieldFbEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                binding.btnRecoveryTut.setText(getString(R.string.find_twt_bkup));
                backupTutorialLink = new Prefs(ctx).getData().getTwtBkpLink();
                Visibility.hide(binding.layoutBkupCode);
                break;
        }

        // Uses the link just loaded. A value matching no case leaves the previous link and field
        // setup in place.
        Visibility.show(binding.btnRecoveryTut, isValid(backupTutorialLink));

        // Typed credentials are cleared on every switch, so an ID entered for one type never
        // carries over to another.
        binding.fieldFbEmail.setText("");
        binding.fieldFbPass.setText("");

        // Assigned after the views are set; a value matching no case is still stored here.
        socialAccType = accountType;
    }

    /**
     * Loads a plan by id when the intent carried no plan JSON. On success it takes the first plan
     * returned into prod and unitType and calls resume(). An empty list, a non-OK code, bad JSON
     * or a network error shows an error and leaves prod null.
     */
    private void getItems(String planIdValue) {
        showProgress(true);

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    showProgress(false);
                    Print.d(ctx, response, "getItems");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK) {
                            // Gson needs a TypeToken to read the data array as a list of Prod.
                            ArrayList<Prod> items = new Gson().fromJson(Network.data(respObj), new TypeToken<List<Prod>>() {
                            }.getType());

                            if (items != null && items.size() > 0) {
                                prod = items.get(0);
                                unitType = prod.getUnitType();
                                resume();
                            } else {
                                Alerts.toast(ctx, "No recharge plan found");
                                System.showError(ctx, Network.responseMessage(respObj));
                            }
                        } else {
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                            System.showError(ctx, Network.responseMessage(respObj));
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "getItems", true);
                        System.showError(ctx, e.getMessage());
                    }
                },
                error -> {
                    Print.volleyError(ctx, error, "getItems", true);
                    System.showError(ctx, error.getMessage());
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // The action name picks the server operation, and the plan id narrows it to one
                // plan.
                Map<String, String> formData = Api.formData(ctx, "recharge_plans");
                formData.put("id", planIdValue);
                Print.d(ctx, formData.toString(), "getItems");
                return formData;
            }
        };

        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Asks the server to accept the recovery code, and only an OK answer moves on to
     * checkIfOfferAlreadyClaimed. A rejected code puts the server's message on the backup field.
     * Parse and network failures go only to Print, so the buyer stays on this screen.
     */
    private void checkRecoveryCode(String codeValue) {
        // Stops before any request when there is no connection, so the chain never starts.
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            return;
        }
        ProgressDialog pd = new ProgressDialog(ctx);
        pd.setCancelable(false);
        pd.setMessage("Initiating...");

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    pd.dismiss();
                    Print.d(ctx, response, "checkRecoveryCode");

                    try {
                        JSONObject respObj = new JSONObject(response);
                        int respCode = Network.responseCode(respObj);
                        String respMsg = Network.responseMessage(respObj);

                        // The server's message is shown as-is, since the server decides why the
                        // code fails.
                        if (respCode == Api.OK) {
                            checkIfOfferAlreadyClaimed();

                        } else {
                            binding.fieldBkupCode.requestFocus();
                            binding.fieldBkupCode.setError(respMsg);
                        }

                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "checkRecoveryCode", true);
                    }

                }, error -> {
            pd.dismiss();
            Print.volleyError(ctx, error, "checkRecoveryCode", true);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> formData = Api.formData(ctx, "check_recover_code");
                formData.put("code", codeValue);
                // Only the keys are logged so the recovery code stays out of the logs
                Print.d(ctx, "formData = " + formData.keySet(), "checkRecoveryCode");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Guards one-time offers. When the plan has an offer id and a Player ID is entered, it asks
     * whether that player already claimed the offer. Not claimed moves on to getSettings; claimed
     * shows a dialog naming the ID, flags the field and ends the chain.
     */
    private void checkIfOfferAlreadyClaimed() {
        String offerId = prod.getOfferId();
        // Reads the Player ID field directly rather than prod's space-stripped copy.
        String inGameId = ViewUtils.getText(binding.fieldPidReq);

        // Without both values there is nothing to check, so the chain skips ahead to settings.
        if (!isValid(offerId, inGameId)) {
            getSettings();
            return;
        }

        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            return;
        }
        ProgressDialog pd = new ProgressDialog(ctx);
        pd.setCancelable(false);
        pd.setMessage("Checking offer status ...");

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    pd.dismiss();
                    Print.d(ctx, response, "checkIfOfferAlreadyClaimed");

                    try {
                        JSONObject respObj = new JSONObject(response);
                        int respCode = Network.responseCode(respObj);
                        String respMsg = Network.responseMessage(respObj);

                        if (respCode == Api.OK) {
                            // optBoolean gives false when the key is missing, so a reply without
                            // isClaimed counts as not claimed.
                            boolean isClaimed = Network.dataObj(respObj).optBoolean("isClaimed");
                            if (!isClaimed) {
                                getSettings();

                            } else {
                                Dialog dialog = Alerts.setDialog(ctx, R.layout.dialog_alert_no_title);
                                dialog.show();
                                TextView textMessage = dialog.findViewById(R.id.textMessage);
                                String msg = "Sorry! \uD83D\uDE14" +
                                        "\n\nYou have already claimed this offer on this Player ID " +
                                        "(" + ViewUtils.getText(binding.fieldPidReq) + ")." +
                                        " Please purchase a different plan.";
                                textMessage.setText(msg);

                                binding.fieldPidReq.requestFocus();
                                binding.fieldPidReq.setError("One-time already purchased");
                                dialog.findViewById(R.id.btnOk).setOnClickListener(v1 -> dialog.dismiss());
                            }

                        } else {
                            System.showError(ctx, respMsg);
                        }

                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "checkIfOfferAlreadyClaimed", true);
                        System.showError(ctx, e.getMessage());
                    }

                }, error -> {
            pd.dismiss();
            Print.volleyError(ctx, error, "checkIfOfferAlreadyClaimed", true);
            System.showError(ctx, error.getMessage());
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Sends the offer id and the Player ID captured before the request was queued.
                Map<String, String> formData = Api.formData(ctx, "check_offer_status");
                formData.put("offer_id", offerId);
                formData.put("in_game_id", inGameId);
                Print.d(ctx, "formData = " + formData, "checkIfOfferAlreadyClaimed");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Fetches fresh app settings before every purchase. It copies the Paytm MID into the stored
     * Api config and saves the Setting in Prefs. If recharge is closed ("0") it stops with the
     * recharge notes dialog, a check that user id "1" skips. Otherwise it moves on to
     * checkCategoryStatus.
     */
    private void getSettings() {
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            return;
        }

        ProgressDialog pd = new ProgressDialog(ctx);
        pd.setCancelable(false);
        pd.setMessage(getString(R.string.processsing));
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    pd.dismiss();
                    Print.d(ctx, response, "getSettings");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        int respCode = Network.responseCode(respObj);
                        String respMsg = Network.responseMessage(respObj);
                        if (respCode == Api.OK) {
                            // Only the first element of the data array is used; an empty array
                            // shows "Settings not found" and ends the chain.
                            JSONArray dataArr = respObj.getJSONArray("data");
                            if (dataArr.length() > 0) {
                                Setting setting = new Gson().fromJson(dataArr.getJSONObject(0).toString(), Setting.class);

                                // This Api is the model class from com.evrovex.api.model, written
                                // out in full because Api already names the request helper. It is
                                // read, changed and written back.
                                com.evrovex.api.model.Api api = new Api(ctx).get();
                                api.setGetPaytmMid(setting.getPaytmMid());
                                new Api(ctx).set(api);

                                new Prefs(ctx).saveSetting(setting);
                                // The setting is read back from Prefs right after saving, so the
                                // closed check sees this reply's values.
                                if (!new Prefs(ctx).getUser().getId().equals("1")) {
                                    if (new Prefs(ctx).getSetting() != null && new Prefs(ctx).getSetting().getRechargeOpen().equals("0")) {
                                        Dialog dialog = Alerts.setDialog(ctx, R.layout.dialog_alert);
                                        dialog.show();
                                        TextView textMessage = dialog.findViewById(R.id.textMessage);
                                        textMessage.setText(new Prefs(ctx).getSetting().getRechargeNotes());
                                        TextView textTitle = dialog.findViewById(R.id.textTitle);
                                        textTitle.setText(ctx.getString(R.string.sorry_excl));
                                        dialog.findViewById(R.id.btnOk).setOnClickListener(view -> dialog.dismiss());

                                    } else {
                                        checkCategoryStatus();
                                    }

                                } else {
                                    checkCategoryStatus();
                                }
                            } else {
                                System.showError(ctx, "Settings not found");
                            }

                        } else {
                            System.showError(ctx, respMsg);

                        }

                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "getSettings", true);
                        System.showError(ctx, e.getMessage());
                    }

                }, error -> {
            pd.dismiss();
            Print.volleyError(ctx, error, "getSettings", true);
            System.showError(ctx, error.getMessage());
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> formData = Api.formData(ctx, "app_setting");
                Print.d(ctx, "formData = " + formData, "getSettings");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Last gate: loads the plan's category for prod's provided Player ID. Status "1" means open. A
     * category whose one-time use is already claimed shows its own message; otherwise the buyer
     * goes to WhatsApp or PaymentActivity.
     */
    private void checkCategoryStatus() {
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            return;
        }

        ProgressDialog pd = new ProgressDialog(ctx);
        pd.setCancelable(false);
        pd.setMessage(getString(R.string.processsing));

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    pd.dismiss();
                    Print.d(ctx, response, "checkCategoryStatus");

                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK) {
                            PlanCat planCat = new Gson().fromJson(Network.firstObjFromDataArr(respObj).toString(), PlanCat.class);
                            if (planCat.getStatus().equals("1")) {
                                if (!planCat.getOneTimeUseClaimed().equals("1")) {
                                    // WhatsApp is used only when the plan has a WhatsApp number
                                    // and the wallet cannot cover the price. Example: balance "50"
                                    // and price "99" gives 50 >= 99 false, so the buyer goes to
                                    // WhatsApp; with "120" the buyer goes to PaymentActivity.
                                    if (!prod.getWhatsAppNo().isEmpty() &&
                                            !(Double.parseDouble(walletBalance) >= Double.parseDouble(prod.getPrice()))) {
                                        openWhatsApp();

                                    } else {
                                        // The plan, now holding the buyer's inputs, and the
                                        // category are passed as JSON strings under "plan" and
                                        // "cat".
                                        Intent intent = new Intent(ctx, PaymentActivity.class)
                                                .putExtra("plan", new Gson().toJson(prod))
                                                .putExtra("cat", new Gson().toJson(planCat));
                                        startActivity(intent);
                                        Anims.fadeIn(ctx);
                                    }

                                } else {
                                    // Shows the category's own one-time-use message.
                                    Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_otu_msg);
                                    TextView txtMsg = dialog.findViewById(R.id.txtMsg);
                                    txtMsg.setText(planCat.getOneTimeUseMsg());
                                    dialog.findViewById(R.id.btnOk).setOnClickListener(view -> dialog.dismiss());
                                    dialog.show();
                                }

                            } else {
                                // Any status other than "1" means the category is closed, and the
                                // chain ends here.
                                Dialog dialog = Alerts.setDialog(ctx, R.layout.dialog_plan_cat_closed, false);
                                dialog.show();
                                dialog.findViewById(R.id.btnOk).setOnClickListener(view -> {
                                    dialog.dismiss();
                                });
                            }

                        } else {
                            System.showError(ctx, Network.responseMessage(respObj));
                        }

                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "checkCategoryStatus", true);
                        System.showError(ctx, e.getMessage());
                    }

                }, error -> {
            pd.dismiss();
            Print.volleyError(ctx, error, "checkCategoryStatus", true);
            System.showError(ctx, error.getMessage());
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> formData = Api.formData(ctx, "plan_cats");
                formData.put("id", prod.getCategoryId());
                formData.put("pid", prod.getProvidedPid());
                Print.d(ctx, formData.toString(), "checkCategoryStatus");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Shows or removes the full-screen overlay, which also swallows taps while visible.
     */
    private void showProgress(boolean show) {
        if (show) {
            binding.layoutProgress.layoutProgress.setVisibility(View.VISIBLE);
        } else {
            binding.layoutProgress.layoutProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a WhatsApp click-to-chat link with the order as prefilled text and opens it through
     * ACTION_VIEW. A unitType of "1" reads Diamonds, "2" reads UCs, and any other value leaves the
     * unit blank.
     */
    private void openWhatsApp() {
        String unitTypeStr = "";
        if (unitType.equals("1")) { // 1=diamond, 2=uc
            unitTypeStr = "Diamonds";

        } else if (unitType.equals("2")) {
            unitTypeStr = "UCs";
        }

        // The country code 91 is put in front of the stored number. The underscores and asterisks
        // in the text are WhatsApp's italic and bold markers.
        String whatsAppLink = "https://api.whatsapp.com/send/?phone=91" +
                prod.getWhatsAppNo() +
                "&text=" +
                "_Hello, I want to purchase_ _*" +
                prod.getDiamond() +
                " " + unitTypeStr + "*_ _worth rupees_ _*₹" +
                prod.getPrice() +
                "*_" +
                "\n----------------------" +
                "\n_Player ID:_ _*" +
                prod.getProvidedPid() +
                "*_" +
                "\n_Name:_ _*" +
                prod.getInGameName() +
                "*_" +
                "\n_Mobile:_ _*" +
                prod.getMobile() +
                "*_";

        // Credentials are appended only for plans that need a login. The account label is Google
        // for type "1", Facebook for "2" and VK otherwise.
        if (prod.getLoginCredentialRequired().equals("1")) {
            String acc = "VK";
            if (prod.getFbType().equals("1")) {
                acc = "Google";
            } else if (prod.getFbType().equals("2")) {
                acc = "Facebook";
            }

            whatsAppLink += "\n_Account:_ _*" +
                    acc +
                    "*_" +
                    "\n_Email:_ _*" +
                    prod.getFbEmail() +
                    "*_" +
                    "\n_Password:_ _*" +
                    prod.getFbPass() +
                    "*_";
        }
        whatsAppLink += "\n----------------------";
        // The whole text is passed inside the link string to Uri.parse.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(whatsAppLink));
        startActivity(i);
    }

    /**
     * Refreshes walletBalance and saves it to Prefs on each onResume; checkCategoryStatus compares
     * it with the price. A non-OK code, bad JSON or a network error closes this screen with a
     * fade.
     */
    private void getWalletBalance() {
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    Print.d(ctx, response, "getWalletBalance");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK) {
                            // A reply without wallet_bal makes getString throw JSONException,
                            // which also closes the screen.
                            walletBalance = Network.firstObjFromDataArr(respObj).getString("wallet_bal");
                            new Prefs(ctx).saveWalletBal(walletBalance);

                        } else {
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                            finish();
                            Anims.fadeOut(ctx);
                        }

                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "getWalletBalance", true);
                        finish();
                        Anims.fadeOut(ctx);
                    }
                },
                error -> {
                    Print.volleyError(ctx, error, "getWalletBalance", true);
                    finish();
                    Anims.fadeOut(ctx);
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> formData = Api.formData(ctx, "get_wal_bal");
                Print.d(ctx, formData.toString(), "getWalletBalance");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Fetches other plans that share this offer id and shows them in a two-column grid; an empty
     * result leaves the section hidden. With no connection it returns silently, with no toast.
     */
    private void getSimilarItems(String offerIdValue) {
        if (Network.isNotConnected(ctx)) {
            return;
        }
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    showProgress(false);
                    Print.d(ctx, response, "getSimilarItems");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK) {
                            ArrayList<Prod> items = new Gson().fromJson(Network.data(respObj), new TypeToken<List<Prod>>() {
                            }.getType());

                            if (items != null && !items.isEmpty()) {
                                // The layout manager and adapter are set only when items exist.
                                binding.listSimilarItems.setLayoutManager(new GridLayoutManager(ctx, 2));
                                SimilarProdAdptr adptr = new SimilarProdAdptr(items);
                                binding.listSimilarItems.setAdapter(adptr);
                                Visibility.show(binding.laytSimilarItems);
                            }
                        } else {
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                            System.showError(ctx, Network.responseMessage(respObj));
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "getSimilarItems", true);
                        System.showError(ctx, e.getMessage());
                    }
                },
                error -> {
                    Print.volleyError(ctx, error, "getSimilarItems", true);
                    System.showError(ctx, error.getMessage());
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> formData = Api.formData(ctx, "recharge_plans");
                // Sends the offer id to the same recharge_plans action used by getItems.
                formData.put("for_user_app", "1");
                formData.put("offer_id", offerIdValue);
                Print.d(ctx, formData.toString(), "getItems");
                return formData;
            }
        };

        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Refreshes the signed-in user. On OK it marks the user logged in and saves the User that the
     * Buy Now backup-code rule reads, then lets System.showRiskyTxnDialog decide whether to warn.
     * Failures only toast or log, and the screen stays open.
     */
    private void loadUser() {
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            return;
        }

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    Print.d(ctx, response, "loadUser");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK) {
                            new Prefs(ctx).setLoggedIn(true);
                            JSONObject userObj = Network.firstObjFromDataArr(respObj);
                            User user = new Gson().fromJson(userObj.toString(), User.class);

                            new Prefs(ctx).saveUser(user);
                            com.evrovex.utils.System.showRiskyTxnDialog(ctx, getSupportFragmentManager());

                        } else {
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "loadUser", true);
                    }
                },
                error -> Print.volleyError(ctx, error, "loadUser", true)
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> formData = Api.formData(ctx, "get_user_by_id");
                Print.d(ctx, formData.toString(), "loadUser");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Public with a single View parameter, the form a layout onClick attribute calls; it routes to
     * onBackPressed so every exit runs the same animation.
     */
    public void back(View view) {
        onBackPressed();
    }

    /**
     * Runs the default back handling first, then the fade-out transition, then finish().
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Anims.fadeOut(ctx);
        finish();
    }

}
