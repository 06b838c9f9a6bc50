/*
 * Hosts the signed-in home screen: a drawer layout with two bottom tabs (home and account), a
 * collapsible panel of support contact buttons, and a chain of POST requests to the admin API.
 * onCreate reads the cached user, wires navigation and starts two request chains. One runs
 * getAboutData, then getNotices, whose notice dialogs lead to the channel dialog and the
 * last-cancelled-order popup. The other runs getData, then handleDueBalance, then
 * checkSabPaisaTxnStatus and updateSabPaisaTxn, and starts from every tab load and from loadUser
 * on each resume. Results are stored in Prefs and later steps read them back, so the order of
 * these requests decides what each one sees.
 */
package com.evrovex.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrovex.activities.databinding.ActMainBinding;
import com.evrovex.activities.recharge.OrderDetailsAct;
import com.evrovex.api.Api;
import com.evrovex.chat_support.storage.Memory;
import com.evrovex.chat_support.utils.FragmentsUtils;
import com.evrovex.debug.Print;
import com.evrovex.frags.AccountFrag;
import com.evrovex.frags.HomeFrag;
import com.evrovex.frags.MainBottomSheetFragment;
import com.evrovex.model.About;
import com.evrovex.model.Data;
import com.evrovex.model.Req;
import com.evrovex.model.SupportOpt;
import com.evrovex.model.User;
import com.evrovex.notice.models.Notice;
import com.evrovex.payments.sabpaisa.utils.SabPaisaDecryptor;
import com.evrovex.payments.sabpaisa.utils.SabPaisaEncryptor;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Anims;
import com.evrovex.utils.Methods;
import com.evrovex.utils.Network;
import com.evrovex.utils.Permissions;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.TimeUtils;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;
import com.evrovex.wallet.WalletAct;
import com.evrovex.widgets.ProgressDialog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnBackStackChangedListener so onBackStackChanged can lock the drawer and swap the
 * toolbar icon depending on which fragment is in layoutContainer; the listener is registered in
 * onCreate.
 */
public class MainAct extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {

    /**
     * The activity itself, kept as a Context so lambdas and anonymous request classes can pass it
     * to Prefs, Alerts and Network.
     */
    private final Context ctx = this;
    private ActMainBinding b;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Tab index of the last loaded fragment: 0 before any tab is loaded, 1 for home, 2 for
     * account. loadFrag compares it with the new index to pick the transition animation.
     */
    private int lastTabPos = 0;
    /**
     * Messaging token set by the success callback in onCreate; updateFcmToken reads this field
     * when its request builds params, so it must be set before that request is sent.
     */
    private String fcmToken;
    /**
     * Request code sent with the notification permission request and matched again in
     * onRequestPermissionsResult.
     */
    private static final int RC_NOTIFICATIONS = 25;
    /**
     * Set after the first multiple-login check in this activity instance, so the warning dialog is
     * shown at most once even though loadUser runs checkLoggedInApp on every resume.
     */
    private boolean isMultipleLoginRelatedWarningShown = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActMainBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        // Applies the project's edge-to-edge handling to the root layout right after
        // setContentView, before any other view setup.
        com.evrovex.utils.System.setHomePageEdgeToEdgeEnforcement(this, b.layoutParent);

        // Back presses go to onExitPressed: an open drawer closes, otherwise the exit dialog
        // appears. The onBackPressed calls elsewhere in this class dispatch through this callback
        // too, so they end up here.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onExitPressed();
            }
        });

        // Cached user from Prefs; this field drives the chat-support button check and the user_id
        // in updateSabPaisaTxn. loadUser saves fresh users into a local variable, so this field
        // keeps the copy read here.
        user = new Prefs(ctx).getUser();

        // Registers this activity for onBackStackChanged callbacks from the support fragment
        // manager.
        getSupportFragmentManager().addOnBackStackChangedListener(this);

        // Get token
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(this, token -> {
                    fcmToken = token;
                    Print.d(ctx, "fcmToken = " + fcmToken);
                    // Sends the token only when it is valid and differs from the one in the cached
                    // user, so an unchanged token triggers no request.
                    if (Vars.isValid(fcmToken) && !new Prefs(ctx).getUser().getFcmToken().equals(fcmToken)) {
                        updateFcmToken();
                    }
                }).addOnFailureListener(this, e -> {
                    // A failed token fetch is only logged; nothing else in onCreate waits for the
                    // token.
                    Print.e(ctx, e.getMessage(), "onCreate");
                });

        // Builds the support panel from cached data, then collapses its option list so only the
        // show button is visible.
        initializeSupportItems();
        showSupportOpts(false);

        methods = new Methods(this);
        methods.forceRTLIfSupported(getWindow());

        fm = getSupportFragmentManager();

        // Drawer toggle created without a toolbar argument; syncState then aligns its indicator
        // with the drawer's current open or closed state.
        drawerToggle = new ActionBarDrawerToggle(
                this,
                b.drawerLayout,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );
        b.drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();


        // Loads HomeFrag as tab 1; since lastTabPos is still 0 it fades in, and loadFrag also
        // fires getData(false).
        selectNavMenuHome();
        // Only the default (unselected) tab buttons get click listeners; the checked variants are
        // just shown while their tab is active.
        b.btnMenuHomeDef.setOnClickListener(view -> selectNavMenuHome());
        b.btnMenuAccountDef.setOnClickListener(view -> {
            selectNavMenuAccount();
        });

        // Opens chat support through FragmentsUtils inside the root layout; whether the button is
        // visible at all is decided in resetNavMenuSelection.
        b.btnMenuChatSupport.setOnClickListener(view -> {
            FragmentsUtils.openChatSupport(ctx, getSupportFragmentManager(), b.layoutParent);
        });

        // Only the presence of the show_wallet key is checked, not its value; WalletAct is then
        // opened on top of this screen right away.
        if (getIntent().hasExtra("show_wallet")) {
            ActivityUtils.open(ctx, WalletAct.class);
        }
        askNotificationsPermission();
        // Starts the chain that loads about data, then notices, then the dialogs that follow a
        // closed notice.
        getAboutData();

    }

    /**
     * Hides all four tab buttons so each select method can show exactly its own checked button
     * plus the other tab's default button. The chat support button is shown only when
     * sup_chat_access is valid and equals "1", judged from the user field read in onCreate.
     */
    private void resetNavMenuSelection() {
        Visibility.hide(
                b.btnMenuHomeDef,
                b.btnMenuHomeChkd,
                b.btnMenuAccountDef,
                b.btnMenuAccountChkd
        );
        Visibility.show(b.btnMenuChatSupport, Vars.isValid(user.getSup_chat_access()) && user.getSup_chat_access().equals("1"));
    }

    /**
     * Example: coming from account, this shows btnMenuHomeChkd and btnMenuAccountDef, then
     * loadFrag goes from tab 2 to tab 1 and slides out.
     */
    private void selectNavMenuHome() {
        resetNavMenuSelection();
        Visibility.show(b.btnMenuHomeChkd);
        Visibility.show(b.btnMenuAccountDef);
        loadFrag(new HomeFrag(), 1);
    }


    /**
     * Mirror of selectNavMenuHome for tab 2; going from home, tab 1 to tab 2 uses the slide-in
     * animation.
     */
    private void selectNavMenuAccount() {
        resetNavMenuSelection();
        Visibility.show(b.btnMenuAccountChkd);
        Visibility.show(b.btnMenuHomeDef);
        loadFrag(new AccountFrag(), 2);
    }

    /**
     * Reveals one button per recognised support entry that has a usable link or phone number.
     * Everything is hidden first, so an invalid string, an empty array or a parse failure before
     * the loop leaves the whole panel hidden.
     */
    private void initializeSupportItems() {
        Visibility.hide(b.laytSupport.layoutSupport);
        Visibility.hide(
                b.laytSupport.btnWhatsApp,
                b.laytSupport.btnTelegram,
                b.laytSupport.btnMessenger,
                b.laytSupport.btnX,
                b.laytSupport.btnCall,
                b.laytSupport.btnYouTube,
                b.laytSupport.btnFacebook
        );
        // The options come from Data cached in Prefs, so the panel shows whatever getData saved
        // before this method ran; in this class it runs only from onCreate.
        String supportOpts = new Prefs(ctx).getData().getSupportOpts();
        if (Vars.isValid(supportOpts)) {
            try {
                JSONArray supportOptsArr = new JSONArray(supportOpts);
                // An empty array returns before the toggle buttons at the end get listeners; the
                // panel holding them stays hidden in that case.
                if (supportOptsArr.length() < 1) {
                    return;
                }
                // The raw string is also saved on its own through saveSupportOpts, but only once
                // it parses as a non-empty array.
                new Prefs(ctx).saveSupportOpts(supportOpts);
                Visibility.show(b.laytSupport.layoutSupport);
                for (int i = 0; i < supportOptsArr.length(); i++) {
                    // Each element is re-serialised and mapped to SupportOpt; each iteration's
                    // lambdas capture their own item, so every button opens its own link.
                    SupportOpt item = new Gson().fromJson(supportOptsArr.get(i).toString(), SupportOpt.class);
                    // Names other than the seven handled ones match no case and are ignored.
                    // Example: an array holding only a call entry with a valid phone number shows
                    // the panel with btnCall alone.
                    switch (item.getName()) {
                        case "whatsapp":
                            if (Vars.isValid(item.getLink())) {
                                Visibility.show(b.laytSupport.btnWhatsApp);
                                b.laytSupport.btnWhatsApp.setOnClickListener(view -> {
                                    ActivityUtils.openLink(ctx, item.getLink());
                                });
                            }
                            break;
                        case "telegram":
                            if (Vars.isValid(item.getLink())) {
                                Visibility.show(b.laytSupport.btnTelegram);
                                b.laytSupport.btnTelegram.setOnClickListener(view -> {
                                    ActivityUtils.openLink(ctx, item.getLink());
                                });
                            }
                            break;
                        case "messenger":
                            if (Vars.isValid(item.getLink())) {
                                Visibility.show(b.laytSupport.btnMessenger);
                                b.laytSupport.btnMessenger.setOnClickListener(view -> {
                                    ActivityUtils.openLink(ctx, item.getLink());
                                });
                            }
                            break;
                        case "x":
                            if (Vars.isValid(item.getLink())) {
                                Visibility.show(b.laytSupport.btnX);
                                b.laytSupport.btnX.setOnClickListener(view -> {
                                    ActivityUtils.openLink(ctx, item.getLink());
                                });
                            }
                            break;
                        case "call":
                            // The call entry is checked on its phone number rather than a link,
                            // and opens the dialer instead of a browser.
                            if (Vars.isValid(item.getPhNo())) {
                                Visibility.show(b.laytSupport.btnCall);
                                b.laytSupport.btnCall.setOnClickListener(view -> ActivityUtils.openDialer(ctx, item.getPhNo()));
                            }
                            break;
                        case "youtube":
                            if (Vars.isValid(item.getLink())) {
                                Visibility.show(b.laytSupport.btnYouTube);
                                b.laytSupport.btnYouTube.setOnClickListener(view -> {
                                    ActivityUtils.openLink(ctx, item.getLink());
                                });
                            }
                            break;
                        case "facebook":
                            if (Vars.isValid(item.getLink())) {
                                Visibility.show(b.laytSupport.btnFacebook);
                                b.laytSupport.btnFacebook.setOnClickListener(view -> {
                                    ActivityUtils.openLink(ctx, item.getLink());
                                });
                            }
                            break;
                    }
                }
            } catch (JSONException e) {
                // A parse failure is logged and toasted; buttons revealed before the failing
                // element stay visible.
                Print.e(ctx, e.getMessage());
                Alerts.toast(ctx, e.getMessage());
            }
        }

        // These listeners switch the option list between expanded and collapsed; they are attached
        // only when the method gets past the empty-array check.
        b.laytSupport.btnShowSupportOpts.setOnClickListener(view -> showSupportOpts(true));
        b.laytSupport.btnHideSupportOpts.setOnClickListener(view -> showSupportOpts(false));
    }

    /**
     * Expanded shows the option list and the hide button; collapsed shows only the show button.
     * The two states never overlap.
     */
    private void showSupportOpts(boolean show) {
        if (show) {
            Visibility.show(
                    b.laytSupport.layoutSupportOpts,
                    b.laytSupport.btnHideSupportOpts
            );
            Visibility.hide(b.laytSupport.btnShowSupportOpts);
        } else {
            Visibility.hide(
                    b.laytSupport.layoutSupportOpts,
                    b.laytSupport.btnHideSupportOpts
            );
            Visibility.show(b.laytSupport.btnShowSupportOpts);
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
     * versions skip the request; it is also skipped when already granted. The answer arrives in
     * onRequestPermissionsResult.
     */
    public void askNotificationsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissionArr = new String[]{
                    Manifest.permission.POST_NOTIFICATIONS
            };
            if (!Permissions.hasPermissions(ctx, permissionArr)) {
                ActivityCompat.requestPermissions(this, permissionArr, RC_NOTIFICATIONS);
            }
        }
    }


    private void closeDrawer() {
        // Only the start-side drawer is opened or checked in this class.
        b.drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Picks the transition from tab order, replaces the container's fragment, then refreshes data.
     * Example: lastTabPos 0 to tab 1 fades in, 1 to 2 slides in, 2 to 1 slides out, and
     * reselecting the same tab adds no animation.
     */
    private void loadFrag(Fragment fragment, int tabPos) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (lastTabPos == 0) {
            Anims.fadeIn(ft);
        } else if (tabPos > lastTabPos) {
            Anims.slideIn(ft);
        } else if (tabPos < lastTabPos) {
            Anims.slideOut(ft);
        }
        // Updated before the commit so the next call compares against this tab.
        lastTabPos = tabPos;
        ft.replace(R.id.layoutContainer, fragment).commit();
        // Every tab switch sends get_data without a progress dialog, which in turn runs
        // handleDueBalance and the payment status check.
        getData(false);
    }

    /**
     * Set in onCreate to the support fragment manager; the other methods here call
     * getSupportFragmentManager directly.
     */
    FragmentManager fm;
    private MainBottomSheetFragment mainBottomSheetFragment;
    /**
     * Created in onCreate; the logout paths build their own Methods instances.
     */
    Methods methods;

    /**
     * Non-cancelable, so only its buttons close it: Cancel just dismisses it, Exit dismisses it
     * and finishes the activity.
     */
    private void exitDialog() {
        Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit);
        // requireNonNull throws if the dialog has no window; the window is stretched to full width
        // with wrapped height, and the transparent background lets the layout's own shape show.
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
        dialog.findViewById(R.id.btnCancel).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.btnExit).setOnClickListener(view -> {
            dialog.dismiss();
            finish();
        });
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, including right after onCreate.
        super.onResume();
        // Without a connection the activity hands over to NoInternetActivity and finishes;
        // loadUser still runs and stops at its own connectivity check with a toast.
        if (Network.isNotConnected(ctx)) {
            noInternet();
        }
        loadUser();
        // The unread-messages label follows the shared flag in chat-support Memory and is
        // refreshed on each resume.
        Visibility.show(b.labelUnreadMsgs, Memory.showUnreadMsgsLabel);
    }

    /**
     * Fetches the user by id (action get_user_by_id), stores it and runs the login checks. The
     * response handler calls getData(true) before parsing anything, so each resume also refreshes
     * data behind a progress dialog, whatever this reply contains.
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
                    getData(true);
                    Print.d(ctx, response, MainAct.class.getSimpleName() + " * loadUser * ");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        // On OK the first object of the data array becomes the cached User; the
                        // risky-transaction dialog and checkLoggedInApp run after the save, so
                        // they see the fresh user.
                        if (Network.responseCode(respObj) == Api.OK) {
                            new Prefs(ctx).setLoggedIn(true);
                            JSONObject userObj = Network.firstObjFromDataArr(respObj);
                            User user = new Gson().fromJson(userObj.toString(), User.class);
                            new Prefs(ctx).saveUser(user);
                            com.evrovex.utils.System.showRiskyTxnDialog(ctx, getSupportFragmentManager());
                            checkLoggedInApp();
                            // The chat device id is sent only when chat-support Memory has none
                            // stored.
                            if (!Vars.isValid(Memory.chatDeviceId(ctx))) {
                                updateChatDeviceId();
                            }
                        } else {
                            // A non-OK reply only shows the server message; the cached user stays
                            // as it was.
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "loadUser", true);
                    }
                }, error -> {
            Print.volleyError(ctx, error, "loadUser", true);
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Only the action name is passed to Api.formData; no extra keys are added for this
                // request.
                HashMap<String, String> formData = Api.formData(
                        ctx,
                        "get_user_by_id"
                );
                Print.d(ctx, formData.toString(), "loadUser");
                return formData;
            }
        };

        Network.addRequest(ctx, stringRequest);
    }


    /**
     * Compares the server's loggedInApp and loggedOutApp with this build's literal identifier. An
     * empty loggedInApp registers this app silently. A different loggedInApp whose loggedOutApp
     * equals the identifier logs the user out here. Any other different loggedInApp opens the
     * multiple-login dialog. A loggedInApp equal to the identifier does nothing.
     */
    private void checkLoggedInApp() {
        // Reads the user just saved by loadUser, not the field set in onCreate.
        User user = new Prefs(ctx).getUser();
        String loggedInApp = user.getLoggedInApp();
        if (!Vars.isValid(loggedInApp)) {
            updateLoggedInApp(false);
        } else {
            // Example: loggedInApp "X" with loggedOutApp equal to this identifier logs out with a
            // long toast; loggedInApp "X" with an empty loggedOutApp falls to the dialog branch.
            if (!loggedInApp.equals("in.staria")
                    && Vars.isValid(user.getLoggedOutApp())
                    && user.getLoggedOutApp().equals("in.staria")
            ) {
                // Logged out from this app
                new Methods(ctx).logout(this);
                Alerts.longToast(ctx, "You have been logged out from this app. Please login again to continue using our services.");
            } else if (Vars.isValid(loggedInApp) && !loggedInApp.equals("in.staria")) {
                // The dialog and its listeners are built on every check, but the dialog is shown
                // only the first time in this activity instance; later checks build it without
                // showing it.
                Dialog dialog = new Dialog(ctx);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dia_multiple_login_detected);
                Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                if (!isMultipleLoginRelatedWarningShown) {
                    dialog.show();
                }
                isMultipleLoginRelatedWarningShown = true;
                // Logging out of this app clears the session through Methods.logout and confirms
                // with a toast.
                dialog.findViewById(R.id.btnLogoutFromThis).setOnClickListener(view -> {
                    dialog.dismiss();
                    new Methods(ctx).logout(this);
                    Alerts.toast(ctx, ctx.getString(R.string.str_logout_success));
                });
                // Keeping this app instead sends update_logged_in_app with a progress dialog, and
                // that request also names the other app as logged out.
                dialog.findViewById(R.id.btnLogoutFromOther).setOnClickListener(view -> {
                    dialog.dismiss();
                    updateLoggedInApp(true);
                });
            }
        }
    }

    /**
     * Posts update_logged_in_app with this app's identifier as logged_in_app. With showProgress
     * false (silent first registration) nothing shows unless the server answers non-OK. With true
     * a progress dialog blocks the screen until the reply, a success toast follows, and
     * logged_out_app is added.
     */
    private void updateLoggedInApp(boolean showProgress) {
        // Built in both modes but shown and dismissed only when showProgress is true, so show and
        // dismiss stay paired.
        ProgressDialog pd = new ProgressDialog(ctx);
        pd.setCancelable(false);
        pd.setMessage("Logout in progress ...");
        if (showProgress) {
            pd.show();
        }
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    if (showProgress) {
                        pd.dismiss();
                    }
                    Print.d(ctx, response, "updateLoggedInApp");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK) {
                            if (showProgress) {
                                Alerts.toast(ctx, "Diamond Kharido Logout Successful");
                            }
                        } else {
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "updateLoggedInApp", true);
                    }
                }, error -> {
            if (showProgress) {
                pd.dismiss();
            }
            Print.volleyError(ctx, error, "updateLoggedInApp", true);
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(
                        ctx,
                        "update_logged_in_app"
                );
                // getParams runs when Volley sends the request; the captured showProgress argument
                // decides whether logged_out_app is added.
                formData.put("logged_in_app", "in.staria");
                if (showProgress) {
                    formData.put("logged_out_app", "evrovex.diamondkharido");
                }
                Print.d(ctx, formData.toString(), "updateLoggedInApp");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }


    /**
     * Sends this device's id as chat_dvic_id and caches the user object the server returns.
     * Without a connection it returns quietly, leaving the id unset so the next successful
     * loadUser tries again.
     */
    private void updateChatDeviceId() {
        if (Network.isNotConnected(ctx)) {
            return;
        }
        ProgressDialog pd = new ProgressDialog(ctx);
        pd.setCancelable(false);
        pd.setMessage("Updating...");
        // Non-cancelable progress dialog, dismissed in both the success and the error callback.
        pd.show();
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    pd.dismiss();
                    Print.d(ctx, response, "updateChatDeviceId");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK) {
                            JSONObject userObj = Network.firstObjFromDataArr(respObj);
                            User user = new Gson().fromJson(userObj.toString(), User.class);
                            new Prefs(ctx).saveUser(user);
                            Print.d(ctx, "Chat Device ID updated successfully", "updateChatDeviceId");
                        } else {
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "updateChatDeviceId");
                    }
                }, error -> {
            pd.dismiss();
            Print.volleyError(ctx, error, "updateChatDeviceId");
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(
                        ctx,
                        "update_user_chat_dvic_id"
                );
                formData.put("chat_dvic_id", com.evrovex.utils.System.deviceId(ctx));
                Print.d(ctx, formData.toString(), "updateChatDeviceId");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }


    /**
     * Notice countdown: 16500 ms in total with a tick every 1500 ms. onTick divides the time left
     * by the tick gap, so the shown number starts at 10 or 11 (16500 / 1500 = 11 before a few
     * milliseconds pass) and drops by one per tick.
     */
    private final int noticeCounterTimerDuration = 16500, noticeCounterTimerTickingGap = 1500;


    /**
     * Fetches app data (action get_data), caches it and may show release notes. The response
     * handler starts handleDueBalance before anything else, so the due-balance call and payment
     * check run even when this reply is not OK or cannot be parsed. Without a connection the
     * activity is closed through ActivityUtils.close.
     */
    private void getData(boolean showProgress) {
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            ActivityUtils.close(ctx);
            return;
        }
        ProgressDialog pd = new ProgressDialog(ctx);
        pd.setCancelable(false);
        pd.setMessage("Loading...");
        // showProgress is false for tab loads and true when called from loadUser.
        if (showProgress) {
            pd.show();
        }
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    handleDueBalance();
                    pd.dismiss();
                    Print.d(ctx, response, MainAct.class.getSimpleName() + " * getData * ");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK) {
                            // Saved before the release-notes check; initializeSupportItems and
                            // showWhatsAppChannelJoiningDialog read this cached Data later.
                            Data data = new Gson().fromJson(Network.firstObjFromDataArr(respObj).toString(), Data.class);
                            new Prefs(ctx).saveData(data);

                            // Release notes show when the cached user's view flag is "0" and the
                            // data carries update text. OK sends update_user_admin with
                            // view_release 1, and on an OK reply the local flag becomes "1", so
                            // the next getData skips the dialog.
                            if (new Prefs(ctx).getUser().getViewReleaseNotes().equals("0")
                                    && Vars.isValid(data.getNewUpdates())
                            ) {
                                Dialog dialog = Alerts.setDialog(ctx, R.layout.dialog_release_notes, false);
                                dialog.show();
                                TextView textMessage = dialog.findViewById(R.id.textMessage);
                                textMessage.setText(data.getNewUpdates());
                                dialog.findViewById(R.id.btnOk).setOnClickListener(view -> {
                                    dialog.dismiss();
                                    StringRequest sr = new StringRequest(
                                            Request.Method.POST,
                                            new Api(ctx).adminApi(),
                                            responseUpdate -> {
                                                // pd here is the outer get_data dialog, already
                                                // dismissed by then, so this dismiss changes nothing
                                                // visible.
                                                pd.dismiss();
                                                Print.d(ctx, responseUpdate, "updateUser");
                                                try {
                                                    JSONObject respObjUpdate = new JSONObject(responseUpdate);
                                                    if (Network.responseCode(respObjUpdate) == Api.OK) {
                                                        User user = new Prefs(ctx).getUser();
                                                        user.setViewReleaseNotes("1");
                                                        new Prefs(ctx).saveUser(user);
                                                    } else {
                                                        Alerts.toast(ctx, Network.responseMessage(respObjUpdate));
                                                        // Failures go to onBackPressed, which the callback
                                                        // from onCreate turns into closing the drawer or
                                                        // opening the exit dialog.
                                                        onBackPressed();
                                                    }
                                                } catch (JSONException eUpdate) {
                                                    Print.e(ctx, eUpdate.getMessage(), "updateUser", true);
                                                    onBackPressed();
                                                }
                                            }, error -> {
                                        pd.dismiss();
                                        Print.volleyError(ctx, error, "updateUser", true);
                                        onBackPressed();
                                    }) {
                                        @Override
                                        protected Map<String, String> getParams() {
                                            HashMap<String, String> formData = Api.formData(
                                                    ctx,
                                                    "update_user_admin"
                                            );
                                            formData.put("view_release", "1");
                                            Print.d(ctx, formData.toString(), "updateUser");
                                            return formData;
                                        }
                                    };
                                    Network.addRequest(ctx, sr);
                                });
                            }
                        } else {
                            // A non-OK get_data reply shows the server message and then takes the
                            // same back handling, so the user is offered the exit dialog.
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                            onBackPressed();
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "getData", true);
                        onBackPressed();
                    }
                }, error -> {
            pd.dismiss();
            Print.volleyError(ctx, error, "getData", true);
            onBackPressed();
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(
                        ctx,
                        "get_data"
                );
                // The sdk field carries this literal version label; brand adds the device brand
                // and model.
                String strVersion = "v3.6.0 (Build 40)";
                formData.put("sdk", strVersion);
                formData.put("brand", com.evrovex.utils.System.brandNameAndModelName());
                Print.d(ctx, formData.toString(), "getData");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }


    /**
     * Posts handle_due_bal and only logs the reply body. Any successful response, whatever it
     * contains, moves on to checkSabPaisaTxnStatus, while a network error stops the chain here.
     */
    private void handleDueBalance() {
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            return;
        }
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    checkSabPaisaTxnStatus();
                    Print.d(ctx, response, MainAct.class.getSimpleName() + " * handleDueBalance * ");
                }, error -> {
            Print.volleyError(ctx, error, "handleDueBalance", true);
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(
                        ctx,
                        "handle_due_bal"
                );
                Print.d(ctx, formData.toString(), "handleDueBalance");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }


    /**
     * Loads notices (action get_notices) and calls showNoticeDia for each entry in list order, so
     * several notices open stacked dialogs. A non-OK reply or an empty list shows nothing; with no
     * connection the activity is closed through ActivityUtils.close.
     */
    private void getNotices() {
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            ActivityUtils.close(ctx);
            return;
        }
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    Print.d(ctx, response, "getItems");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK) {
                            // The TypeToken subclass keeps the generic List<Notice> type at
                            // runtime so Gson can build the list.
                            final Type listType = new TypeToken<List<Notice>>() {
                            }.getType();
                            ArrayList<Notice> items = new Gson().fromJson(Network.data(respObj), listType);
                            if (items != null && !items.isEmpty()) {
                                Print.d(ctx, "items.size() = " + items.size());
                                for (int i = 0; i < items.size(); i++) {
                                    showNoticeDia(items.get(i));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "getItems");
                    }
                }, error -> {
            Print.volleyError(ctx, error, "getItems");
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(
                        ctx,
                        "get_notices"
                );
                Print.d(ctx, "formData = " + formData, "getItems");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }


    @SuppressLint("SetTextI18n")
    private void showNoticeDia(Notice item) {
        if (item.getActive().equals("1")) {
            String noticeTitleEng = item.getTitleEng();
            String noticeTitleHindi = item.getTitleHindi();
            String noticeTitleBeng = item.getTitleBeng();

            Dialog diaNotice = Alerts.setDialog(ctx, R.layout.dia_notice_alert, false);
            diaNotice.show();

            MaterialButtonToggleGroup langToggleGroup = diaNotice.findViewById(R.id.langToggleGroup);
            MaterialButton btnLangEng = diaNotice.findViewById(R.id.btnLangEng);
            MaterialButton btnLangHindi = diaNotice.findViewById(R.id.btnLangHindi);
            MaterialButton btnLangBeng = diaNotice.findViewById(R.id.btnLangBeng);

            // The language switch appears only when the English title plus at least one other
            // title are valid. Example: English and Bengali titles with an empty Hindi title show
            // the group with the English and Bengali buttons. A notice with only a Hindi title
            // shows no switch and, since English is preselected, displays its English fields.
            if (Vars.isValid(noticeTitleEng, noticeTitleHindi) || Vars.isValid(noticeTitleEng, noticeTitleBeng)) {
                Visibility.show(langToggleGroup);
                Visibility.show(btnLangEng, Vars.isValid(noticeTitleEng));
                Visibility.show(btnLangHindi, Vars.isValid(noticeTitleHindi));
                Visibility.show(btnLangBeng, Vars.isValid(noticeTitleBeng));
            } else {
                Visibility.hide(langToggleGroup);
            }

            TextView txtTitle = diaNotice.findViewById(R.id.txtTitle);
            TextView txtMsg = diaNotice.findViewById(R.id.txtMsg);
            LinearLayout btnLink = diaNotice.findViewById(R.id.btnLink);
            TextView txtLinkTitle = diaNotice.findViewById(R.id.txtLinkTitle);

            // Reacts only to the newly checked button and refills title, message, link button and
            // link title from that language's fields.
            langToggleGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
                if (isChecked) {
                    if (checkedId == R.id.btnLangEng) {
                        setNoticeDialogViewsData(
                                txtTitle, txtMsg, btnLink, txtLinkTitle,
                                noticeTitleEng, item.getMsgEng(), item.getLinkEng(), item.getLinkTitleEng()
                        );
                    } else if (checkedId == R.id.btnLangHindi) {
                        setNoticeDialogViewsData(
                                txtTitle, txtMsg, btnLink, txtLinkTitle,
                                noticeTitleHindi, item.getMsgHindi(), item.getLinkHindi(), item.getLinkTitleHindi()
                        );
                    } else if (checkedId == R.id.btnLangBeng) {
                        setNoticeDialogViewsData(
                                txtTitle, txtMsg, btnLink, txtLinkTitle,
                                noticeTitleBeng, item.getMsgBeng(), item.getLinkBeng(), item.getLinkTitleBeng()
                        );
                    }
                }
            });

            // The link opened depends on which language button is checked at tap time; an empty
            // link for that language does nothing.
            diaNotice.findViewById(R.id.btnLink).setOnClickListener(view -> {
                String link = "";
                if (btnLangEng.isChecked()) {
                    link = item.getLinkEng();
                } else if (btnLangHindi.isChecked()) {
                    link = item.getLinkHindi();
                } else if (btnLangBeng.isChecked()) {
                    link = item.getLinkBeng();
                }
                if (Vars.isValid(link)) {
                    ActivityUtils.openLink(ctx, link);
                }
            });
            // English is preselected and its content is then set explicitly, so the dialog has
            // content whether or not the check change reaches the listener.
            btnLangEng.setChecked(true);
            setNoticeDialogViewsData(
                    txtTitle, txtMsg, btnLink, txtLinkTitle,
                    noticeTitleEng, item.getMsgEng(), item.getLinkEng(), item.getLinkTitleEng()
            );

            ImageView btnClose = diaNotice.findViewById(R.id.btnClose);
            // Records the counter view in notice Memory only when one was required for this
            // showing, then opens the channel dialog, dismisses the notice and requests the last
            // cancelled order.
            btnClose.setOnClickListener(view -> {
                if (com.evrovex.notice.utils.Memory.isNoticeCounterViewShowingRequired(ctx)) {
                    com.evrovex.notice.utils.Memory.updateLastNoticeCounterViewShown(ctx);
                }
                showWhatsAppChannelJoiningDialog();
                diaNotice.dismiss();
                getLastCancelledOrder();
            });

            TextView txtCounter = diaNotice.findViewById(R.id.txtCounter);
            // When notice Memory requires the countdown, the close button stays hidden until the
            // timer finishes, so the notice stays open for 16.5 seconds; otherwise close is
            // available at once.
            if (com.evrovex.notice.utils.Memory.isNoticeCounterViewShowingRequired(ctx)) {
                Visibility.hide(btnClose);
                Visibility.show(txtCounter);
                // starting counter
                new CountDownTimer(noticeCounterTimerDuration, noticeCounterTimerTickingGap) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division by the 1500 ms gap rather than by 1000, so each
                        // displayed step lasts 1.5 seconds. Example: 9000 ms left shows 6.
                        int secondsRemaining = (int) (millisUntilFinished / noticeCounterTimerTickingGap);
                        Print.d(ctx, "secondsRemaining = " + secondsRemaining, "showTimer");
                        txtCounter.setText(String.valueOf(secondsRemaining));
                    }

                    @Override
                    public void onFinish() {
                        Visibility.hide(txtCounter);
                        Visibility.show(btnClose);
                    }
                }.start();
            } else {
                Visibility.show(btnClose);
                Visibility.hide(txtCounter);
            }
        } else {
            showWhatsAppChannelJoiningDialog();
        }
    }

    /**
     * Hides all four views first so fields left over from another language disappear, then shows
     * each one only when its value is valid. The link button can appear with a valid link even
     * when the link title is empty.
     */
    private void setNoticeDialogViewsData(TextView txtTitle, TextView txtMsg, LinearLayout btnLink, TextView txtLinkTitle, String title, String msg, String link, String linkTitle) {
        Visibility.hide(
                txtTitle,
                txtMsg,
                btnLink,
                txtLinkTitle
        );
        if (Vars.isValid(title)) {
            Visibility.show(txtTitle);
            txtTitle.setText(title);
        }
        if (Vars.isValid(msg)) {
            Visibility.show(txtMsg);
            txtMsg.setText(msg);
        }
        if (Vars.isValid(link)) {
            Visibility.show(btnLink);
        }
        if (Vars.isValid(linkTitle)) {
            Visibility.show(txtLinkTitle);
            txtLinkTitle.setText(linkTitle);
        }
    }

    /**
     * Shows the channel invitation only when Prefs says it is still due and the cached Data has a
     * channel link. Tapping the dialog body opens the link, clears the due flag so it is not
     * offered again, and calls askWhatsAppNo; without the dialog, askWhatsAppNo is called
     * directly.
     */
    private void showWhatsAppChannelJoiningDialog() {
        String whatsAppChannelLink = new Prefs(ctx).getData().getWhatsAppChannel();
        if (
                new Prefs(ctx).isWhatsAppChannelJoiningDialogNeedsToBeShown()
                        && Vars.isValid(whatsAppChannelLink)
        ) {
            Dialog dia = Alerts.setDialog(ctx, R.layout.dia_join_whatsapp_channel, false);
            dia.show();
            // In this code only a tap on the body dismisses the dialog, and that tap also opens
            // the link.
            dia.findViewById(R.id.layoutParent).setOnClickListener(view -> {
                ActivityUtils.openLink(ctx, whatsAppChannelLink);
                new Prefs(ctx).setWhatsAppChannelJoiningDialogShowingStatus(false);
                askWhatsAppNo();
                dia.dismiss();
            });
        } else {
            askWhatsAppNo();
        }
    }

    private void askWhatsAppNo() {
    }

    /**
     * Starts NoInternetActivity with this class's simple name as the data extra, finishes this
     * activity and applies the fade animation.
     */
    private void noInternet() {
        startActivity(new Intent(ctx, NoInternetActivity.class).putExtra("data", MainAct.class.getSimpleName()));
        finish();
        Anims.fadeIn(ctx);
    }


    @Override
    public void onBackStackChanged() {
        try {
            // getting visible fragment from frame
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layoutContainer);
            // getting its class name
            String fragmentName = Objects.requireNonNull(fragment).getClass().getSimpleName();
            Print.d(ctx, "fragmentName = " + fragmentName, "onBackStackChanged");

            // if name is home then unlock the drawer
            if (fragmentName.equals(HomeFrag.class.getSimpleName())) {
                b.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                drawerToggle.setDrawerIndicatorEnabled(true);
                Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
            } else {
                b.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                drawerToggle.setDrawerIndicatorEnabled(false);
                Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
                drawerToggle.setToolbarNavigationClickListener(view -> onBackPressed());
            }
            // Redraws the toggle indicator after its enabled flag changed.
            drawerToggle.syncState();
        } catch (NullPointerException e) {
            Print.e(ctx, e.getMessage(), "onBackStackChanged", true);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home item is routed to onBackPressed; super still runs and its result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void onExitPressed() {
        if (b.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            exitDialog();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == RC_NOTIFICATIONS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, you can now use notifications
                Print.d(ctx, "Notifications permission granted", "onRequestPermissionsResult");
                Alerts.toast(ctx, "Notifications permission granted");
            } else {
                // Permission denied
                Print.e(ctx, "Notifications permission denied", "onRequestPermissionsResult");
                Alerts.toast(ctx, "Notifications permission denied");
            }
        }
    }

    /**
     * Loads about data (action get_about_data) into Prefs. getNotices starts as soon as any
     * response arrives and before parsing, so notices load even when this reply is not OK or not
     * valid JSON. With no connection the activity is closed through ActivityUtils.close.
     */
    private void getAboutData() {
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            ActivityUtils.close(ctx);
            return;
        }
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    getNotices();
                    Print.d(ctx, response, "getAboutData");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK) {
                            About item = new Gson().fromJson(Network.firstObjFromDataArr(respObj).toString(), About.class);
                            new Prefs(ctx).saveAbout(item);
                        } else {
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "getAboutData");
                        Alerts.toast(ctx, e.getMessage());
                    }
                }, error -> {
            Print.volleyError(ctx, error, "getAboutData", true);
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(
                        ctx,
                        "get_about_data"
                );
                Print.d(ctx, formData.toString(), "getAboutData");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Sends fcm_token through update_user_admin; only failures surface, as a toast for a non-OK
     * reply or a log otherwise. Without a connection it returns without retrying, and the token
     * comparison runs again in the next onCreate.
     */
    private void updateFcmToken() {
        if (Network.isNotConnected(ctx)) {
            return;
        }
        StringRequest sr = new StringRequest(
                Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    Print.d(ctx, response, "updateFcmToken");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) != Api.OK) {
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "updateFcmToken", true);
                    }
                }, error -> Print.volleyError(ctx, error, "updateFcmToken", true)) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(
                        ctx,
                        "update_user_admin"
                );
                formData.put("fcm_token", fcmToken);
                Print.d(ctx, formData.toString(), "updateFcmToken");
                return formData;
            }
        };
        Network.addRequest(ctx, sr);
    }

    /**
     * Requests recharge_reqs with is_last_cancelled_order 1 and builds a summary dialog for the
     * first returned order. Parse errors and network errors are only logged.
     */
    private void getLastCancelledOrder() {
        if (Network.isNotConnected(ctx)) {
            Alerts.snackBar(b.drawerLayout, "No internet");
            return;
        }
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    Print.d(ctx, response, "getLastCancelledOrder");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK) {
                            final Type listType = new TypeToken<List<Req>>() {
                            }.getType();
                            ArrayList<Req> newItems = new Gson().fromJson(Network.data(respObj), listType);
                            if (newItems != null && newItems.size() > 0) {
                                Req item = newItems.get(0);
                                // An order whose popupViewed is "1" is skipped, so no dialog
                                // appears for it.
                                if (item.getPopupViewed().equals("1")) {
                                    return;
                                }
                                Dialog dia = Alerts.setDialog(ctx, R.layout.dia_cancelled_order, false);
                                dia.show();
                                TextView textStatus = dia.findViewById(R.id.textStatus);
                                // set unit type
                                String unitType = item.getUnitType();

                                TextView textUnit = dia.findViewById(R.id.textUnit);
                                // Unit label: "1" uses the diamonds string and "2" the UC string;
                                // any other type keeps the layout's default text.
                                switch (unitType) {
                                    case "1": {
                                        textUnit.setText(ctx.getString(R.string.diamonds_col));
                                        break;
                                    }
                                    case "2": {
                                        textUnit.setText(ctx.getString(R.string.uc_col));
                                        break;
                                    }
                                }
                                String units = item.getDiamond();
                                TextView textDiamond = dia.findViewById(R.id.textDiamond);
                                textDiamond.setText(units);
                                TextView textPrice = dia.findViewById(R.id.textPrice);
                                textPrice.setText(ctx.getString(R.string.amount_with_rupee, item.getPrice()));
                                TextView textDate = dia.findViewById(R.id.textDate);
                                // createdAt is parsed as seconds; TimeUtils returns a two-part
                                // array, shown as the first part followed by the second in
                                // parentheses.
                                String[] date = TimeUtils.getFormattedDateFromSeconds(
                                        Long.parseLong(
                                                item.getCreatedAt()
                                        )
                                );
                                textDate.setText(date[0] + " (" + date[1] + ")");
                                TextView textPaymentStatus = dia.findViewById(R.id.textPaymentStatus);
                                // The payment-status text is filled in, but the view stays hidden.
                                Visibility.hide(textPaymentStatus);
                                textPaymentStatus.setText(item.getPaymentStatus().equals("1") ? getString(R.string.paid_under_brace) : getString(R.string.not_paid_under_bace));
                                String status = "";
                                // Status rules: processed "1" with a status other than "1" reads
                                // Processed in blue. Otherwise status "0" reads Pending in amber
                                // if paid and Failed in red if not, "1" reads Successful in green,
                                // "2" or "3" read Canceled in red, and any other status leaves the
                                // label empty. Example: processed "1" with status "2" shows
                                // Processed, not Canceled.
                                if (item.getProcessed().equals("1") && !item.getStatus().equals("1")) {
                                    status = "Processed";
                                    textStatus.setTextColor(getResources().getColor(R.color.colorBlue));
                                } else {
                                    switch (item.getStatus()) {
                                        case "0":
                                            if (item.getPaymentStatus().equals("1")) {
                                                status = "Pending";
                                                textStatus.setTextColor(getResources().getColor(R.color.color_amber));
                                            } else {
                                                status = "Failed";
                                                textStatus.setTextColor(getResources().getColor(R.color.color_red));
                                            }
                                            break;
                                        case "1":
                                            status = "Successful";
                                            textStatus.setTextColor(getResources().getColor(R.color.color_green));
                                            break;
                                        case "2":
                                        case "3":
                                            status = "Canceled";
                                            textStatus.setTextColor(getResources().getColor(R.color.color_red));
                                            break;
                                    }
                                }
                                textStatus.setText(status);
                                LinearLayout layoutErr = dia.findViewById(R.id.layoutErr);
                                TextView txtErr = dia.findViewById(R.id.txtErr);
                                TextView txtErrorAction = dia.findViewById(R.id.txtErrorAction);
                                if (Vars.isValid(item.getErr())) {
                                    Visibility.show(layoutErr);
                                    // The error text is wrapped in HTML font tags (a grey label,
                                    // then the message in red) and rendered as spannable text.
                                    String errStr = "<font color='#808080'>Error</font> <font color='#FF6969'>" + item.getErr() + "</font> ";
                                    txtErr.setText(Html.fromHtml(errStr), TextView.BufferType.SPANNABLE);
                                    if (Vars.isValid(item.getErrBtnTitle())) {
                                        txtErrorAction.setText(item.getErrBtnTitle());
                                    } else {
                                        String title = "How to solve this error?";
                                        txtErrorAction.setText(title);
                                    }
                                    LinearLayout btnErrorTutorial = dia.findViewById(R.id.btnErrorTutorial);
                                    // The tutorial button appears only with a valid tutorial link;
                                    // its click listener is attached either way.
                                    Visibility.show(btnErrorTutorial, Vars.isValid(item.getErrTutLink()));
                                    btnErrorTutorial.setOnClickListener(v -> {
                                        ActivityUtils.openLink(ctx, item.getErrTutLink());
                                    });
                                } else {
                                    layoutErr.setVisibility(View.GONE);
                                }


                                LinearLayout layout1 = dia.findViewById(R.id.layout1);
                                LinearLayout layout2 = dia.findViewById(R.id.layout2);
                                // Types "3" and "4" swap the unit layout for layout2, showing the
                                // order title and a rupee price.
                                if (unitType.equals("3") || unitType.equals("4")) {
                                    Visibility.show(layout2);
                                    Visibility.hide(layout1);
                                    TextView txtTitle = dia.findViewById(R.id.txtTitle);
                                    TextView txtPrice2 = dia.findViewById(R.id.txtPrice2);
                                    txtTitle.setText(item.getTitle());
                                    String priceStr = "Price ₹" + item.getPrice();
                                    txtPrice2.setText(priceStr);
                                } else {
                                    Visibility.hide(layout2);
                                    Visibility.show(layout1);
                                }
                                TextView txtDeliveryAt = dia.findViewById(R.id.txtDeliveryAt);
                                if (Vars.isValid(item.getDeliveryAt())) {
                                    Visibility.show(txtDeliveryAt);
                                    String delAtStr = "Delivered at " + TimeUtils.getDateTime(item.getDeliveryAt());
                                    txtDeliveryAt.setText(delAtStr);
                                } else {
                                    Visibility.hide(txtDeliveryAt);
                                }

                                // Tapping the body opens OrderDetailsAct with the order as JSON
                                // and KEY_UPDATE_POPUP_FLAG set to true; the close button instead
                                // posts the popup flag update from here.
                                dia.findViewById(R.id.layoutParent).setOnClickListener(view -> {
                                    dia.dismiss();
                                    ActivityUtils.open(
                                            ctx,
                                            new Intent(ctx, OrderDetailsAct.class)
                                                    .putExtra("data", new Gson().toJson(item))
                                                    .putExtra("KEY_UPDATE_POPUP_FLAG", true)
                                    );
                                });

                                dia.findViewById(R.id.btnClose).setOnClickListener(view -> {
                                    dia.dismiss();
                                    updateOrderPopupFlag(item.getId());
                                });
                            }
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "getLastCancelledOrder", false);
                    }
                }, error -> {
            Print.volleyError(ctx, error, "getLastCancelledOrder", false);
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(
                        ctx,
                        "recharge_reqs"
                );
                formData.put("is_last_cancelled_order", "1");
                Print.d(ctx, formData.toString(), "getLastCancelledOrder");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Posts update_order_popup_flag for the given order id and only logs the reply or the error.
     */
    private void updateOrderPopupFlag(String orderId) {
        if (Network.isNotConnected(ctx)) {
            Alerts.snackBar(b.drawerLayout, "No internet");
            return;
        }
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    Print.d(ctx, response, "updateOrderPopupFlag");
                }, error -> {
            Print.volleyError(ctx, error, "updateOrderPopupFlag", false);
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(
                        ctx,
                        "update_order_popup_flag"
                );
                formData.put("item_id", orderId);
                Print.d(ctx, formData.toString(), "updateOrderPopupFlag");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }


    /**
     * Checks the last stored payment transaction with the gateway's status enquiry endpoint.
     * Nothing happens unless payment Memory holds a last transaction id. In that case a progress
     * dialog blocks the screen, the encrypted query is posted as JSON, and the decrypted reply
     * goes to updateSabPaisaTxn, which dismisses the dialog.
     */
    private void checkSabPaisaTxnStatus() {
        if (!Network.isConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            return;
        }
        ProgressDialog pd = new ProgressDialog(ctx);
        pd.setCancelable(false);
        pd.setMessage("Loading...");
        // The progress dialog is created before this check but shown only when a transaction id is
        // stored, so returning here leaves nothing on screen.
        if (!com.evrovex.payments.sabpaisa.utils.Memory.isLastTxnIdAvailable(ctx)) {
            return;
        }
        pd.show();

        // Transaction status enquiry request using Volley
        try {
            String txnId = com.evrovex.payments.sabpaisa.utils.Memory.getLastTxnId(ctx);
            // The query string carries the client code and the stored client transaction id. It is
            // encrypted with SabPaisaEncryptor and then sent as statusTransEncData next to the
            // plain client code.
            String paramData = "clientCode=YOUR_CLIENT_CODE&clientTxnId=" + txnId;
            String encryptedData = SabPaisaEncryptor.encrypt(paramData);
            Print.d(ctx, "encryptedData: " + encryptedData);

            try {
                // Create a JSONObject for the request body
                JSONObject jsonBody = new JSONObject();
                // The body is posted on a Volley queue created for this one request, not through
                // Network.addRequest like the admin API calls.
                jsonBody.put("clientCode", "YOUR_CLIENT_CODE");
                jsonBody.put("statusTransEncData", encryptedData);
                // Create a new Volley request queue
                RequestQueue requestQueue = Volley.newRequestQueue(this);

                // Create a JsonObjectRequest with POST method
                JsonObjectRequest jsonRequest = new JsonObjectRequest(
                        Request.Method.POST,
                        "https://txnenquiry.sabpaisa.in/SPTxtnEnquiry/getTxnStatusByClientxnId",
                        jsonBody,
                        response -> {
                            Print.d(ctx, response.toString(), MainAct.class.getSimpleName() + " * checkSabPaisaTxnStatus * ");
                            try {
                                // Parse the response JSON
                                JSONObject obj = new JSONObject(response.toString());

                                String clientCode = obj.getString("clientCode");
                                String statusResponseData = obj.getString("statusResponseData");

                                // statusResponseData decrypts to key=value pairs joined by &,
                                // which the loop below splits apart.
                                String decryptedStatusResponseData = SabPaisaDecryptor.decrypt(statusResponseData);
                                Print.d(ctx, "decryptedStatusResponseData: " + decryptedStatusResponseData);

                                // Variables to hold extracted values
                                String status = null;
                                String statusCode = null;

                                String sabpaisaTxnId = null;

                                // Split the data string by '&'
                                String[] pairs = decryptedStatusResponseData.split("&");

                                // Iterate through each pair
                                for (String pair : pairs) {
                                    // Split the pair by '=' to get key and value
                                    String[] keyValue = pair.split("=", 2);
                                    // Ensure there are exactly two elements (key and value)
                                    if (keyValue.length == 2) {
                                        // Check the key and store the value in the corresponding variable
                                        if (keyValue[0].equalsIgnoreCase("status")) {
                                            // Keys match case-insensitively; split with limit 2
                                            // keeps any further = inside the value, and pairs
                                            // without = are skipped. Example:
                                            // "status=SUCCESS&sabpaisaTxnId=T1&x" sets status to
                                            // SUCCESS and sabpaisaTxnId to T1 and ignores x. Keys
                                            // that never appear stay null, and statusCode is only
                                            // logged.
                                            status = keyValue[1];
                                        } else if (keyValue[0].equalsIgnoreCase("statusCode")) {
                                            statusCode = keyValue[1];
                                        } else if (keyValue[0].equalsIgnoreCase("sabpaisaTxnId")) {
                                            sabpaisaTxnId = keyValue[1];
                                        }
                                    }
                                }

                                // Output the extracted values
                                Print.d(ctx, ("status: " + status));
                                Print.d(ctx, ("statusCode: " + statusCode));
                                Print.d(ctx, ("sabpaisaTxnId: " + sabpaisaTxnId));

                                // Passes the client transaction id that was queried together with
                                // the gateway's own id, and hands over pd so the update step can
                                // dismiss it.
                                updateSabPaisaTxn(pd, status, txnId, sabpaisaTxnId);
                            } catch (JSONException e) {
                                Alerts.toast(ctx, e.getMessage());
                            } catch (Exception e) {
                                Print.e(ctx, e.getMessage());
                                Alerts.toast(ctx, e.getMessage());
                            }
                        },
                        error -> {
                            // A network error ends the check with the id still stored, so the next
                            // getData repeats it.
                            pd.dismiss();
                            Print.volleyError(ctx, error, "checkSabPaisaTxnStatus");
                        }
                );

                // Add request to the queue
                requestQueue.add(jsonRequest);
            } catch (Exception e) {
                pd.dismiss();
                Print.e(ctx, e.getMessage());
                Alerts.toast(ctx, e.getMessage());
            }
        } catch (Exception e) {
            pd.dismiss();
            Print.e(ctx, e.getMessage());
            Alerts.toast(ctx, e.getMessage());
        }
    }

    /**
     * Set in onCreate from Prefs; read by resetNavMenuSelection and by updateSabPaisaTxn's
     * request.
     */
    private User user;

    /**
     * Acts on the enquiry status, compared case-insensitively. FAILED or ABORTED clears the stored
     * transaction id and stops without calling the admin API. Any other status, including null
     * when the key was missing, posts update_depo_req. The stored id is cleared only for SUCCESS
     * with an OK reply, so a pending payment is checked again on the next getData.
     */
    private void updateSabPaisaTxn(ProgressDialog pd, String paymentStatus, String clientTxnid, String sabpaisaTxnId) {
        // IF Success, Failed, Aborted
        boolean isPaymentFailed = "FAILED".equalsIgnoreCase(paymentStatus) || "ABORTED".equalsIgnoreCase(paymentStatus);
        if (isPaymentFailed) {
            // Payment Failed: forget the pending transaction
            pd.dismiss();
            com.evrovex.payments.sabpaisa.utils.Memory.saveLastTxnId(ctx, null);
            return;
        }

        boolean isPaymentSuccessful = "SUCCESS".equalsIgnoreCase(paymentStatus);

        // Update transaction status in server silently
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    pd.dismiss();
                    Print.d(ctx, response, "updateDepositRequest");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK) {
                            if (isPaymentSuccessful) {
                                com.evrovex.payments.sabpaisa.utils.Memory.saveLastTxnId(ctx, null);
                            }
                        } else {
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "updateDepositRequest", false);
                    }
                },
                error -> {
                    pd.dismiss();
                    Print.volleyError(ctx, error, "updateDepositRequest", false);
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(
                        ctx,
                        "update_depo_req"
                );
                // user is the field read in onCreate. SUCCESS sends status "1" and the other
                // statuses that reach this request send "0"; p_txn_id is the gateway's id and
                // txn_id the client id that was queried.
                formData.put("user_id", user.getId());
                String status = "0";
                if (isPaymentFailed) {
                    status = "9";
                } else if (isPaymentSuccessful) {
                    status = "1";
                }
                formData.put("status", status);
                formData.put("p_txn_id", sabpaisaTxnId);
                formData.put("txn_id", clientTxnid);
                formData.put("is_using_sabpaisa", "1");

                Print.d(ctx, formData.toString(), "updateDepositRequest");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }
}
