/*
 * Shows the signed-in account screen and keeps its cached user in step with the server. It fills
 * the view from the user stored in Prefs: name, avatar initial, phone, WhatsApp number, user ID,
 * seller and member badges, and version text. It also wires buttons to the order lists, sharing,
 * about, privacy and app-rules screens. During view creation it sends two asynchronous Volley
 * POSTs to the admin API. One refetches the user, caches it and refreshes the UPI line; the other
 * decides whether the UPI edit row appears. The `user` field is shared state: each successful
 * reply replaces it and saves it to Prefs, and the UPI text and dialog read from it.
 */
package com.evrovex.frags;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.evrovex.activities.AboutAct;
import com.evrovex.activities.BrowserAct;
import com.evrovex.activities.databinding.FragAccountBinding;
import com.evrovex.activities.recharge.MyOrdersActivity;
import com.evrovex.api.Api;
import com.evrovex.coins.acts.PlayProdsAct;
import com.evrovex.debug.Print;
import com.evrovex.model.User;
import com.evrovex.mrech.acts.MyMrOrdersAct;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Anims;
import com.evrovex.utils.Methods;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.System;
import com.evrovex.utils.Vars;
import com.evrovex.utils.ViewUtils;
import com.evrovex.utils.Visibility;
import com.evrovex.widgets.ProgressDialog;

import in.staria.R;

import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountFrag extends Fragment {

    /**
     * Captured in onAttach. Every request, dialog and Prefs call goes through it, so none of them
     * work before the fragment is attached.
     */
    private Context ctx;
    /**
     * Inflated in onCreateView; network callbacks write into it after that method has already
     * returned.
     */
    private FragAccountBinding b;
    /**
     * Starts as the Prefs copy. It is replaced, and written back to Prefs, by each OK reply from
     * loadUser, updateProfile and the UPI save.
     */
    private User user;
    /**
     * Shared by updateProfile through showUpdateProgress; it is built anew on each view creation.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        ctx = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragAccountBinding.inflate(inflater, container, false);

        progressDialog = new ProgressDialog(ctx);
        // Not cancelable, so the back key cannot close it while an update is still running.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.updating));

        user = new Prefs(ctx).getUser();

        String isUserVerified = user.getVerified();
        // The badge shows only when the verified value passes Vars.isValid and is exactly "1"; any
        // other value, such as "0", hides it.
        Visibility.show(b.layoutVerifiedUser, Vars.isValid(isUserVerified) && isUserVerified.equals("1"));

        // A fixed literal, not read from the installed package.
        String versionName = "v3.6.0 (Build 40)";
        b.textVersion.setText(versionName);


        // With no user stored, Prefs gives an empty placeholder whose id is "".
        if (user != null && Vars.isValid(user.getId())) {
            // The avatar is the first character of the name, so the name needs at least one
            // character or substring throws.
            b.textAvatar.setText(user.getName().substring(0, 1));
            b.textName.setText(user.getName());
        } else {
            // The host activity is closed and the bare root is returned early, so no listeners are
            // set and no requests are sent. The cast assumes the context from onAttach is an
            // Activity.
            Alerts.toast(ctx, "Something went wrong, please login again");
            ((Activity) ctx).finish();
            return b.getRoot();
        }

        // Example: a stored mobile of 9876543210 is shown as +919876543210.
        String phoneStr = "+91" + user.getMobile();
        b.txtPhone.setText(phoneStr);

        // The row is hidden first and only reshown when a number exists, so an empty number never
        // leaves a stale row visible.
        Visibility.hide(b.layoutWhatsAppNo);
        String whatsAppNo = user.getWhatsAppNo();
        if(Vars.isValid(whatsAppNo)) {
            Visibility.show(b.layoutWhatsAppNo);
            String whatsAppStr = "+91" + whatsAppNo;
            b.txtWhatsAppNo.setText(whatsAppStr);
        }

        b.textUserId.setText(user.getId());
        // One listener serves both the ID text and the copy button. It reads user.getId() at click
        // time, so it copies the ID of whichever user the field holds then, including one replaced
        // by loadUser.
        View.OnClickListener copyUserId = v -> System.copy(ctx, user.getId(), "User ID Copied");
        b.textUserId.setOnClickListener(copyUserId);
        b.btnCopyUserId.setOnClickListener(copyUserId);

        // The label is "Regular" only for that exact type string; every other type, including "2",
        // reads "Seller".
        b.textUserType.setText(user.getUserType().equals("regular_diamondk") ? "Regular" : "Seller");
        // The type row is visible only for type "2", so the visible label is then always "Seller".
        Visibility.show(b.layoutUserType, user.getUserType().equals("2"));

        // For type "2", a member badge takes the avatar's place. Level-1 is set first as the
        // default, member type "2" switches to Level-2, "3" switches to VIP, and any other value
        // keeps Level-1.
        if (user.getUserType().equals("2")) {
            Visibility.show(b.layoutMemberType);
            Visibility.hide(b.textAvatar);
            String type = "Level-1 Member";
            b.imgMemberType.setImageResource(R.drawable.l_one);
            if (user.getMemberType().equals("2")) {
                type = "Level-2 Member";
                b.imgMemberType.setImageResource(R.drawable.l_two);
            } else if (user.getMemberType().equals("3")) {
                type = "VIP Member";
                b.imgMemberType.setImageResource(R.drawable.l_three);
            }
            b.textMemberType.setText(type);
        } else {
            Visibility.show(b.textAvatar);
            Visibility.hide(b.layoutMemberType);
        }

        b.btnMyOrders.setOnClickListener(v -> {
            startActivity(new Intent(ctx, MyOrdersActivity.class));
            Anims.fadeIn(ctx);
        });

        b.btnMyMOrders.setOnClickListener(v -> {
            startActivity(new Intent(ctx, MyMrOrdersAct.class));
            Anims.fadeIn(ctx);
        });

        // Sends a plain-text share intent with a fixed invitation message straight to
        // startActivity, without a chooser.
        b.btnShareApp.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Hey checkout this app, I'm pretty sure you'll love this https://app.example/")));

        b.btnAboutUs.setOnClickListener(v -> {
            startActivity(new Intent(ctx, AboutAct.class));
            Anims.fadeIn(ctx);
        });

        b.btnPrivacyPolicy.setOnClickListener(v -> openPrivacyDialog());

        // Once the Prefs flag is set, a tap goes straight to the play products screen. Otherwise
        // it opens BrowserAct with the app-rules content from the cached Prefs data and the rules
        // title.
        b.btnAppRules.setOnClickListener(view -> {
            if(new Prefs(ctx).isRegisteredForMdhPlayPurchase()) {
                ActivityUtils.open(ctx, new Intent(ctx, PlayProdsAct.class));
            } else {
                ActivityUtils.open(
                        ctx,
                        new Intent(ctx, BrowserAct.class)
                                .putExtra("data", new Prefs(ctx).getData().getAppRules())
                                .putExtra("title", ctx.getString(R.string.item_app_rules))
                );
            }
        });
        // long press asks for an access code that unlocks the play products screen
        b.btnAppRules.setOnLongClickListener(view -> {
            if(new Prefs(ctx).isRegisteredForMdhPlayPurchase()) {
                ActivityUtils.open(ctx, new Intent(ctx, PlayProdsAct.class));
            } else {
                // A plain dialog holds the code field. Its window is made full width with a
                // transparent background, so the layout's own shape is what shows.
                Dialog dialog = new Dialog(ctx);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dia_enter_access_code);
                Objects.requireNonNull(dialog.getWindow()).setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);
                dialog.show();

                TextInputEditText fieldCode = dialog.findViewById(R.id.fieldCode);
                dialog.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
                    String code = ViewUtils.getText(fieldCode);
                    // The entered text is compared, ignoring case, against two fixed codes. On a
                    // match the flag is saved in Prefs, so later taps and long presses skip this
                    // dialog.
                    if(code.equalsIgnoreCase("mdh") || code.equalsIgnoreCase("tarun")) {
                        dialog.dismiss();
                        new Prefs(ctx).setIsRegisteredForMdhPlayPurchase(true);
                        ActivityUtils.open(ctx, new Intent(ctx, PlayProdsAct.class));
                    } else {
                        // A wrong code leaves the dialog open, refocuses the field and shows an
                        // error on it.
                        fieldCode.requestFocus();
                        fieldCode.setError("Invalid code/format");
                    }
                });
            }
            // Returning true consumes the long press, so the normal click listener does not also
            // run.
            return true;
        });

        // The view shows the Prefs copy until this reply arrives and replaces it.
        loadUser();

        b.btnLogout.setOnClickListener(v -> new Methods(ctx).clickLogin());

        // enable/disable edit upi info layout
        getUpiIdEditAccess();

        return b.getRoot();
    }

    /**
     * Posts update_profile with the user's id, name and mobile. On an OK reply it replaces the
     * user with the first object of the reply's data array, caches it and redraws the name and
     * avatar. Any other code shows the server message as a toast.
     */
    private void updateProfile(String name, String mobile) {
        showUpdateProgress(true);
        StringRequest request = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                response -> {
                    // The progress dialog is dismissed first on any reply, so it also closes when
                    // parsing the reply fails.
                    showUpdateProgress(false);
                    Print.d(ctx, response, "updateProfile");
                    try {
                        JSONObject object = new JSONObject(response);
                        int responseCode = Network.responseCode(object);
                        String message = Network.responseMessage(object);
                        if (responseCode == Api.OK) {
                            JSONObject json = Network.firstObjFromDataArr(object);
                            user = new Gson().fromJson(json.toString(), User.class);
                            new Prefs(ctx).saveUser(user);

                            // update ui
                            if (user != null) {
                                b.textAvatar.setText(user.getName().substring(0, 1));
                                b.textName.setText(user.getName());
                            } else {
                                Alerts.toast(ctx, "Something went wrong, please login again");
                            }

                            Alerts.toast(ctx, "Updated Successfully");
                        } else {
                            Alerts.toast(ctx, message);
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "updateProfile", true);
                    }
                },
                error -> Print.volleyError(ctx, error, "updateProfile", true)
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when building the request body, so the id is read from the
                // user field at send time, not when the method was called.
                Map<String, String> data = Api.formData(ctx, "update_profile");
                data.put("id", user.getId());
                data.put("name", name);
                data.put("mobile", mobile);
                Print.d(ctx, data.toString(), "updateProfile");
                return data;
            }
        };
        Network.addRequest(ctx, request);
    }

    private void showUpdateProgress(boolean show) {
        if (show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Renders the privacy policy HTML cached in Prefs' about data inside a WebView dialog. An
     * inline style block, using a font from the app's assets, is put before it.
     */
    public void openPrivacyDialog() {
        Dialog dialog = new Dialog(ctx, android.R.style.Theme_Material_Light_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_privacy);
        WebView webViewPrivacy = dialog.findViewById(R.id.webViewPrivacy);
        webViewPrivacy.getSettings().setJavaScriptEnabled(true);
        String htmlPrivacyPolicy = new Prefs(ctx).getAbout().getAppPrivacyPolicy();
        Print.d(ctx, "htmlPrivacyPolicy = " + htmlPrivacyPolicy, "openPrivacyDialog");
        webViewPrivacy.setBackgroundColor(Color.TRANSPARENT);
        String myCustomStyleString = "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/regular.ttf\")}body,* {font-family: MyFont;color: #000000; font-size: 13px;text-align: justify;}a{color:#018fed; text-decoration:none; font-weight:bold;}img{max-width:100%;height:auto; border-radius: 3px;}</style>";
        // The policy is wrapped in a div after the style block so that the CSS rules apply to all
        // of its content.
        webViewPrivacy.loadDataWithBaseURL("", myCustomStyleString + "<div>" + htmlPrivacyPolicy + "</div>", "text/html", "utf-8", null);
        dialog.show();
        Window window = dialog.getWindow();
        // getWindow() may return null, hence the check before sizing.
        if (window != null)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Offline it only shows a toast. Otherwise it posts get_user_by_id carrying only the fields
     * Api.formData builds, with no user id added here. An OK reply marks the session logged in,
     * replaces and caches the user, offers the risky-transaction dialog and refreshes the UPI
     * line.
     */
    private void loadUser() {
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            return;
        }

        StringRequest request = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                response -> {
                    Print.d(ctx, response, "loadUser");
                    try {
                        JSONObject object = new JSONObject(response);
                        int responseCode = Network.responseCode(object);
                        if (responseCode == Api.OK) {
                            new Prefs(ctx).setLoggedIn(true);
                            JSONObject json = Network.firstObjFromDataArr(object);
                            user = new Gson().fromJson(json.toString(), User.class);
                            new Prefs(ctx).saveUser(user);
                            // The tab may have been left before the reply; then it has no fragment manager.
                            if (isAdded()) System.showRiskyTxnDialog(ctx, getParentFragmentManager());
                            // Redraws the UPI line from the freshly loaded user.
                            handleUpiInfo();
                        } else {
                            Alerts.toast(ctx, Network.responseMessage(object));
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "loadUser", true);
                    }
                },
                error -> Print.volleyError(ctx, error, "loadUser", true)
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> data = Api.formData(ctx, "get_user_by_id");
                Print.d(ctx, data.toString(), "loadUser");
                return data;
            }
        };
        Network.addRequest(ctx, request);
    }

    /**
     * Example: an id of abc@bank is shown as "UPI ID: ABC@BANK". An empty or invalid id shows the
     * add-details prompt instead.
     */
    private void handleUpiInfo() {
        String upiId = user.getUpi_id();
        if(Vars.isValid(upiId)) {
            String upiInfoStr = "UPI ID: " + upiId.toUpperCase();
            b.txtUpiInfo.setText(upiInfoStr);
        } else {
            b.txtUpiInfo.setText(ctx.getText(R.string.add_upi_details));
        }
    }

    /**
     * Opens the UPI edit dialog prefilled from the current user and posts update_profile with
     * upi_id and upi_ac_nm. The dialog closes only after an OK reply. A failed reply or a network
     * error leaves it open with its inputs usable again.
     */
    private void showEditUpiInfoDialog() {
        Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_edit_upi_info, false);
        dialog.show();

        TextInputEditText fieldUpiId = dialog.findViewById(R.id.fieldUpiId);
        TextInputEditText fieldAcName = dialog.findViewById(R.id.fieldAcName);

        TextView btnNeg = dialog.findViewById(R.id.btnNeg);
        TextView btnNegDis = dialog.findViewById(R.id.btnNegDis);
        TextView btnPos = dialog.findViewById(R.id.btnPos);
        TextView btnPosDis = dialog.findViewById(R.id.btnPosDis);

        // The layout has paired active and disabled buttons. This is the idle state: active pair
        // shown, disabled pair hidden.
        Visibility.hide(btnNegDis, btnPosDis);
        Visibility.show(btnNeg, btnPos);

        if (Vars.isValid(user.getUpi_id()))
            fieldUpiId.setText(user.getUpi_id());
        if (Vars.isValid(user.getUpi_ac_nm()))
            fieldAcName.setText(user.getUpi_ac_nm());

        btnNeg.setOnClickListener(view -> dialog.dismiss());
        btnPos.setOnClickListener(view -> {
            String upiId = ViewUtils.getText(fieldUpiId);
            String acName = ViewUtils.getText(fieldAcName);
            // Both fields must be valid to send. Otherwise the UPI id is checked first, so when
            // both are blank only the UPI field gets the error.
            if (Vars.isValid(upiId, acName)) {
                if (Network.isNotConnected(ctx)) {
                    Alerts.toast(ctx, "No internet!");
                    return;
                }

                // While the request is in flight, the disabled buttons take the place of the
                // active ones and the fields are locked, so a second submit cannot be started.
                Visibility.show(btnNegDis, btnPosDis);
                Visibility.hide(btnNeg, btnPos);
                ViewUtils.disableViews(fieldUpiId, fieldAcName);

                StringRequest request = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                        response -> {
                            // The idle state is restored on every reply, whether OK or not. The
                            // error callback does the same.
                            Visibility.hide(btnNegDis, btnPosDis);
                            Visibility.show(btnNeg, btnPos);
                            ViewUtils.enableViews(fieldUpiId, fieldAcName);
                            Print.d(ctx, response, "updateProfile");
                            try {
                                JSONObject object = new JSONObject(response);
                                int responseCode = Network.responseCode(object);
                                String message = Network.responseMessage(object);
                                if (responseCode == Api.OK) {
                                    JSONObject json = Network.firstObjFromDataArr(object);
                                    user = new Gson().fromJson(json.toString(), User.class);
                                    new Prefs(ctx).saveUser(user);

                                    // update ui
                                    if (user != null) {
                                        b.textAvatar.setText(user.getName().substring(0, 1));
                                        b.textName.setText(user.getName());
                                    } else {
                                        Alerts.toast(ctx, "Something went wrong, please login again");
                                    }

                                    Alerts.toast(ctx, "Updated Successfully");
                                    dialog.dismiss();
                                    // The UPI line on the account screen is refreshed from the
                                    // newly saved user.
                                    handleUpiInfo();
                                } else {
                                    Alerts.toast(ctx, message);
                                }
                            } catch (JSONException e) {
                                Print.e(ctx, e.getMessage(), "updateProfile", true);
                            }
                        },
                        error -> {
                            Print.volleyError(ctx, error, "updateProfile", true);
                            Visibility.hide(btnNegDis, btnPosDis);
                            Visibility.show(btnNeg, btnPos);
                            ViewUtils.enableViews(fieldUpiId, fieldAcName);
                        }
                ) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> data = Api.formData(ctx, "update_profile");
                        data.put("id", user.getId());
                        data.put("upi_id", upiId);
                        data.put("upi_ac_nm", acName);
                        Print.d(ctx, data.toString(), "updateProfile");
                        return data;
                    }
                };
                Network.addRequest(ctx, request);
            } else if (!Vars.isValid(upiId)) {
                fieldUpiId.requestFocus();
                fieldUpiId.setError("Required");
            } else {
                fieldAcName.requestFocus();
                fieldAcName.setError("Required");
            }
        });
    }

    /**
     * Unlike loadUser it does nothing at all when offline, not even a toast, so the edit row keeps
     * whatever visibility the layout gives it.
     */
    private void getUpiIdEditAccess() {
        if (Network.isNotConnected(ctx)) return;

        StringRequest request = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                response -> {
                    Print.d(ctx, response, "getUpiIdEditAccess");
                    try {
                        JSONObject object = new JSONObject(response);
                        if (Network.responseCode(object) == Api.OK) {
                            // The server value is parsed as an integer, and any value above zero
                            // counts as enabled. Example: "1" shows the row, "0" hides it.
                            boolean isAccessEnabled = Integer.parseInt(Network.dataObj(object).getString("is_access_enabled")) > 0;
                            Visibility.show(b.laytEditUpiInfo, isAccessEnabled);
                            // The edit button gets its listener only after an OK reply, so it does
                            // nothing before then.
                            b.btnEditUpiInfo.setOnClickListener(view -> showEditUpiInfoDialog());
                        } else {
                            Alerts.toast(ctx, Network.responseMessage(object));
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "getUpiIdEditAccess", true);
                    }
                },
                error -> Print.volleyError(ctx, error, "getUpiIdEditAccess", true)
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> data = Api.formData(ctx, "get_upi_id_edit_access");
                // The id is taken from Prefs when the body is built, not from the user field.
                data.put("user_id", new Prefs(ctx).getUser().getId());
                Print.d(ctx, data.toString(), "getUpiIdEditAccess");
                return data;
            }
        };

        Network.addRequest(ctx, request);
    }

}
