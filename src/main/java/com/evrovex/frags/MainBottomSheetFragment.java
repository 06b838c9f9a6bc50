/*
 * Shows the stored user's profile summary in a bottom sheet: name, initial avatar, phone, copyable
 * user id, verified badge and user or member type. It also wires buttons to the order lists, the
 * about screen, a share intent, a privacy-policy dialog and logout. init runs from onCreateView
 * and reads the user once from Prefs; without a valid id it toasts and finishes the host activity.
 * updateProfile posts new details and, on success, replaces both the user field and the Prefs
 * copy, then refreshes the name views that init bound. openPrivacyDialog renders cached policy
 * HTML in a WebView with injected styling.
 */
package com.evrovex.frags;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.evrovex.activities.AboutAct;
import com.evrovex.activities.recharge.MyOrdersActivity;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.model.User;
import com.evrovex.mrech.acts.MyMrOrdersAct;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Anims;
import com.evrovex.utils.Methods;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;
import com.evrovex.widgets.ProgressDialog;

import in.staria.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Captured in onAttach, which the fragment lifecycle runs before onCreateView, so init can
     * rely on it; it is also cast to Activity to close the host when no user is stored.
     */
    private Context ctx;
    /**
     * Kept as fields because updateProfile's response rewrites them after init has bound them.
     */
    private TextView textAvatar, textName;
    /**
     * Loaded in init and replaced by the parsed response in updateProfile; the copy listener reads
     * it at click time, so it sees the latest user.
     */
    private User user;
    /**
     * Non-cancelable spinner shown while updateProfile's request is pending and dismissed in its
     * success handler.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        this.ctx = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_main_bottom_sheet, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        // Rebuilt each time the view is created; setCancelable(false) keeps the back key from
        // closing it mid-request.
        progressDialog = new ProgressDialog(ctx);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.updating));

        user = new Prefs(ctx).getUser();


        //show badge
        LinearLayout layoutVerifiedUser = view.findViewById(R.id.layoutVerifiedUser);
        // The badge shows only when verified is exactly "1" and also passes Vars.isValid; a null
        // user or a value such as "0" hides it.
        String isUserVerified = user != null ? user.getVerified() : null;
        Visibility.show(layoutVerifiedUser, isUserVerified != null && Vars.isValid(isUserVerified) && isUserVerified.equals("1"));

        TextView textVersion = view.findViewById(R.id.textVersion);
        // The version label is a fixed string rather than one read from package info.
        String strVersion = "V 3.6.0 (Build 40)";
        textVersion.setText(strVersion);

        textName = view.findViewById(R.id.textName);
        textAvatar = view.findViewById(R.id.textAvatar);

        
        // With no user stored, Prefs gives an empty placeholder whose id is "".
        if (user != null && Vars.isValid(user.getId())) {
        	// substring(0, 1) takes the first character as the avatar initial, so a name of "Ravi"
        	// shows "R"; an empty name would throw StringIndexOutOfBoundsException.
        	textAvatar.setText(user.getName().substring(0, 1));
        	textName.setText(user.getName());
        } else {
            // Returning here, before any other view is bound or listener set, lets the rest of
            // init assume a non-null user with a valid id.
            Alerts.toast(ctx, "Something went wrong, please login again");
            ((Activity) ctx).finish();
            return;
        }

        TextView txtPhone = view.findViewById(R.id.txtPhone);
        // The prefix is prepended to the stored number as is, so 9876543210 displays as
        // +919876543210.
        String phoneStr = "+91" + user.getMobile();
        txtPhone.setText(phoneStr);

        TextView textUserId = view.findViewById(R.id.textUserId);
        TextView textUserType = view.findViewById(R.id.textUserType);
        LinearLayout layoutUserType = view.findViewById(R.id.layoutUserType);
        textUserId.setText(user.getId());

        // One listener serves both the id text and the copy button.
        View.OnClickListener copyUserId = v -> com.evrovex.utils.System.copy(ctx, user.getId(), "User ID Copied");

        textUserId.setOnClickListener(copyUserId);
        view.findViewById(R.id.btnCopyUserId).setOnClickListener(copyUserId);

        // Any user type other than exactly "regular_diamondk" is labelled "Seller".
        textUserType.setText(user.getUserType().equals("regular_diamondk") ? "Regular" : "Seller");
        if (user.getUserType().equals("2")) layoutUserType.setVisibility(View.VISIBLE);
        else layoutUserType.setVisibility(View.GONE);

        TextView textMemberType = view.findViewById(R.id.textMemberType);
        ImageView imgMemberType = view.findViewById(R.id.imgMemberType);
        LinearLayout layoutMemberType = view.findViewById(R.id.layoutMemberType);
        // For user type "2", the member badge image replaces the initial avatar. Member type "2"
        // gives Level-2, "3" gives VIP, and any other value keeps the Level-1 default set just
        // below.
        if (user.getUserType().equals("2")) {
            layoutMemberType.setVisibility(View.VISIBLE);
            textAvatar.setVisibility(View.GONE);
            String type = "Level-1 Member";
            imgMemberType.setImageResource(R.drawable.l_one);

            if (user.getMemberType().equals("2")) {
                type = "Level-2 Member";
                imgMemberType.setImageResource(R.drawable.l_two);
            } else if (user.getMemberType().equals("3")) {
                type = "VIP Member";
                imgMemberType.setImageResource(R.drawable.l_three);
            }

            textMemberType.setText(type);
        } else {
            layoutMemberType.setVisibility(View.GONE);
            textAvatar.setVisibility(View.VISIBLE);
        }

        // Each navigation button starts its screen and then calls Anims.fadeIn for the transition.
        view.findViewById(R.id.btnMyOrders).setOnClickListener(v -> {
            startActivity(new Intent(ctx, MyOrdersActivity.class));
            Anims.fadeIn(ctx);
        });

        view.findViewById(R.id.btnMyMOrders).setOnClickListener(v -> {
            startActivity(new Intent(ctx, MyMrOrdersAct.class));
            Anims.fadeIn(ctx);
        });

        // Sends a plain-text ACTION_SEND intent directly, with no chooser wrapper.
        view.findViewById(R.id.btnShareApp).setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Hey checkout this app, I'm pretty sure you'll love this https://shareapp.example/")));

        view.findViewById(R.id.btnAboutUs).setOnClickListener(v -> {
            startActivity(new Intent(ctx, AboutAct.class));
            Anims.fadeIn(ctx);
        });

        view.findViewById(R.id.btnPrivacyPolicy).setOnClickListener(v->{
            openPrivacyDialog();
        });

        // Logout is handed to Methods.clickLogin.
        view.findViewById(R.id.btnLogout).setOnClickListener(v -> new Methods(ctx).clickLogin());
    }

    /**
     * Method to update the profile.
     *
     * @param name The new name
     * @param mobile The new mobile number
     */
    private void updateProfile(String name, String mobile) {
        showUpdateProgress(true);
        // Volley calls getParams lazily when it sends the request, so the id is read from user at
        // that moment.
        StringRequest request = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            showUpdateProgress(false);
            Print.d(ctx, response, "updateProfile");
            try {
                JSONObject respObj = new JSONObject(response);
                int respCode = Network.responseCode(respObj);
                String respMsg = Network.responseMessage(respObj);

                // Only Api.OK counts as success; any other code toasts the server's message
                // instead.
                if (respCode == Api.OK) {
                    // The first element of the data array becomes the new User, and it is saved so
                    // later Prefs reads return it.
                    user = new Gson().fromJson(Network.firstObjFromDataArr(respObj).toString(), User.class);
                    new Prefs(ctx).saveUser(user);

                    if (user != null) {
                        textAvatar.setText(user.getName().substring(0, 1));
                        textName.setText(user.getName());
                    } else {
                        Alerts.toast(ctx, "Something went wrong, please login again");
                    }

                    Alerts.toast(ctx, "Updated Successfully");
                }
                else Alerts.toast(ctx, respMsg);
            } catch (JSONException e) {
                // Malformed JSON is only logged through Print.e.
                Print.e(ctx, e.getMessage(), "updateProfile", true);
            }
        }, error -> Print.volleyError(ctx, error, "updateProfile", true)) {
            @Override
            protected Map<String, String> getParams() {
                // Api.formData seeds the map for the "update_profile" action, and the profile
                // fields are added on top.
                HashMap<String, String> formData = Api.formData(ctx, "update_profile");
                formData.put("id", user.getId());
                formData.put("name", name);
                formData.put("mobile", mobile);
                Print.d(ctx, formData.toString(), "updateProfile");
                return formData;
            }
        };
        Network.addRequest(ctx, request);
    }

    private void showUpdateProgress(boolean show) {
        if (show) progressDialog.show();
        else progressDialog.dismiss();
    }


    public void openPrivacyDialog() {
        Dialog dialog = new Dialog(ctx, android.R.style.Theme_Material_Light_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features must be requested before content is set, so requestWindowFeature has to
        // stay above setContentView.
        dialog.setContentView(R.layout.dialog_privacy);

        WebView webViewPrivacy = dialog.findViewById(R.id.webViewPrivacy);
        webViewPrivacy.getSettings().setJavaScriptEnabled(true);
        // The policy HTML comes from the About data cached in Prefs, not from a network call.
        String htmlPrivacyPolicy = new Prefs(ctx).getAbout().getAppPrivacyPolicy();
        Print.d(ctx, "htmlPrivacyPolicy = " + htmlPrivacyPolicy, "openPrivacyDialog");
        webViewPrivacy.setBackgroundColor(Color.TRANSPARENT);
        // The prepended CSS applies the bundled asset font and black 13px justified text to every
        // element, and scales images to the view width.
        String myCustomStyleString = "<style type=\"text/css\">" + "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/regular.ttf\")}" + "body,* {font-family: MyFont;color: #000000; font-size: 13px;text-align: justify;}" + "a{color:#018fed; text-decoration:none; font-weight:bold;}" + "img{max-width:100%;height:auto; border-radius: 3px;}</style>";
        webViewPrivacy.loadDataWithBaseURL("", myCustomStyleString + "<div>" + htmlPrivacyPolicy + "</div>", "text/html", "utf-8", null);

        dialog.show();
        // Set after show() so the full-width layout applies to the shown window; the height wraps
        // the content.
        Window window = dialog.getWindow();
        if (window != null) window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }


}
