/*
 * Drives app start-up as a chain of asynchronous steps, each started from the previous step's
 * success callback. The chain is Firebase email/password sign-in, then a topic subscription,
 * reading the API config from Firestore, a POST for splash data, and finally routing. The splash
 * response is split into app data, settings and user details, each parsed with Gson and saved to
 * Prefs before the next part is handled. Settings can divert the flow to a forced-update dialog or
 * to AlertAct, whose result either resumes or ends start-up. Most failures toast or log and then
 * finish the activity.
 */
package com.evrovex.activities.initial;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.evrovex.activities.MainAct;
import com.evrovex.activities.NoInternetActivity;
import com.evrovex.activities.R;
import com.evrovex.api.model.Api;
import com.evrovex.chat_support.acts.ChatAct;
import com.evrovex.debug.Print;
import com.evrovex.dev_settings.DevSettings;
import com.evrovex.model.Data;
import com.evrovex.model.Path;
import com.evrovex.model.Setting;
import com.evrovex.model.User;
import com.evrovex.security.WbKey;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Anims;
import com.evrovex.utils.Const;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    private final Context ctx = this;
    /**
     * Launcher for AlertAct. It is registered in onCreate because result launchers must be
     * registered before the activity reaches the started state.
     */
    private ActivityResultLauncher<Intent> arlAlertDialog;

    /**
     * Intent extra key. Only its presence is checked, never its value; when present, a logged-in
     * user is sent to ChatAct instead of MainAct.
     */
    public static final String KEY_OPEN_CHAT = "open_chat";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        TextView txtAppVersion = findViewById(R.id.txtAppVersion);
        String strVersion = "V3.6.0 (40)";
        txtAppVersion.setText(strVersion);

        // The result code from AlertAct is not inspected. Only the stored alertSkippable flag
        // decides: "1" continues to routing, any other value finishes the activity, so a
        // non-skippable alert ends start-up here.
        arlAlertDialog = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Setting setting = new Prefs(ctx).getSetting();
            if (setting.getAlertSkippable().equals("1")) openNextPage();
            else destroyActivity();
        });

        firebaseSignIn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so losing connection while on this screen, or coming back to it
        // offline, redirects to the no-internet screen.
        if (!Network.isConnected(ctx)) noInternet();
    }

    /**
     * First link in the chain. Only a successful sign-in leads on to the topic subscription and
     * getAPIs. The email and password come from WbKey.get, whose first argument is itself parsed
     * as an int from another WbKey.get call; a non-numeric value would throw NumberFormatException
     * here.
     */
    private void firebaseSignIn() {
        if (Network.isNotConnected(ctx)) {
            noInternet();
            return;
        }

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        String email = WbKey.get(Integer.parseInt(WbKey.get(10, com.evrovex.security.FirebaseAuth.key())),
                com.evrovex.security.FirebaseAuth.email());
        String pass = WbKey.get(Integer.parseInt(WbKey.get(10, com.evrovex.security.FirebaseAuth.key())),
                com.evrovex.security.FirebaseAuth.pass());
        firebaseAuth.signInWithEmailAndPassword(email, pass)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Print.d(ctx, "Authenticated", "authenticateUser");

                        subFcmTopic();
                        getAPIs();
                    } else {
                        // The debug text and the user text are the same exception message. Without
                        // an exception, a fixed message is used for both. Either way, showError
                        // finishes the activity.
                        if (task.getException() != null)
                            showError(task.getException().getMessage(), task.getException().getMessage());
                        else
                            showError("Authentication failed!", "Authentication failed!");
                    }
                });
    }

    private void subFcmTopic() {
        // Runs alongside getAPIs and does not gate it. A failure is only logged.
        FirebaseMessaging.getInstance().subscribeToTopic("alerts_diamondk")
                .addOnSuccessListener(aVoid -> Print.d(ctx, "Subscribed to alerts_diamondk", "sub"))
                .addOnFailureListener(e -> Print.e(ctx, e.getMessage(), "subFcmTopic"));
    }

    private void getAPIs() {
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            destroyActivity();
            return;
        }

        // Reads the root/app document. Its "api" map supplies the base URL, the admin login key
        // and secret, payment ids and the banner path.
        FirebaseFirestore.getInstance()
                .document("root/app")
                .get()
                .addOnSuccessListener(documentSnapshot -> {
                    if (documentSnapshot.exists()) {
                        //Getting map values
                        HashMap<String, Objects> apiMap = (HashMap<String, Objects>) documentSnapshot.get("api");
                        //Checking if not empty
                        if (apiMap != null) {
                            //Getting URLs from firebase
                            String liveUrl = "" + apiMap.get("base");
                            String localUrl = "" + apiMap.get("local");
                            Print.d(ctx, "liveUrl = " + liveUrl, "getAPIs");
                            Print.d(ctx, "localUrl = " + localUrl, "getAPIs");

                            String adminLogin = "" + apiMap.get("admin_login");
                            Print.d(ctx, "admin_login = " + adminLogin, "getAPIs");
                            String adminSecret = "" + apiMap.get("admin_secret");
                            String razorPayUid = "" + apiMap.get("razor_pay_uid");
                            Print.d(ctx, "razorPayUid = " + razorPayUid, "getAPIs");
                            String razorPayPass = "" + apiMap.get("razor_pay_pass");

                            // The live base URL is the base for every endpoint. With base B, the
                            // user API is B + "api.php", the admin API is B + "/admin/api.php",
                            // and the image API and payment URL are B itself.
                            String baseUrl = liveUrl;
                            Const.SERVER_URL_FOR_PAYTM = baseUrl;

                            Api api = new Api();
                            api.setBaseUrl(baseUrl);
                            api.setUserApi(baseUrl + "api.php");
                            api.setAdminApi(baseUrl + "/admin/api.php");
                            api.setImageApi(baseUrl);
                            api.setAdminLoginKey(adminLogin);
                            api.setAdminLoginSecret(adminSecret);
                            api.setUrlForPaytm(baseUrl);
                            api.setRazorPayUid(razorPayUid);
                            api.setRazorPayPass(razorPayPass);

                            // Persisted through the Api helper. getSplashData and later screens
                            // read the admin endpoint back from it.
                            new com.evrovex.api.Api(ctx).set(api);

                            String pathBanners = "" + apiMap.get("path_banners");
                            Print.d(ctx, "pathBanners = " + pathBanners, "getAPIs");

                            Path path = new Path();
                            path.setBanners(pathBanners);

                            Path.save(ctx, path);

                            // Called only after the API config and paths are saved, because the
                            // request it builds needs adminApi().
                            getSplashData();
                        } else {
                            Print.e(ctx, "apiMap is null", "getAPIs");
                            Alerts.toast(ctx, "Something went wrong");
                            destroyActivity();
                        }
                    } else {
                        Print.e(ctx, "Document doesn't exist", "getAPIs");
                        Alerts.toast(ctx, "Document doesn't exist");
                        destroyActivity();
                    }
                })
                .addOnFailureListener(e -> {
                    Print.e(ctx, e.getMessage(), "getAPIs");
                    Alerts.toast(ctx, e.getMessage());
                    destroyActivity();
                });
    }

    private void getSplashData() {
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            destroyActivity();
            return;
        }

        // POSTs action "get_splash_data" to the admin API. An OK response code passes the data
        // object on to handleAppData. Any other code, unparsable JSON or a network error toasts or
        // logs, then finishes the activity.
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                new com.evrovex.api.Api(ctx).adminApi(),
                response -> {
                    Print.d(ctx, response, "getSplashData");
                    try {
                        JSONObject respObj = new JSONObject(response);

                        if (Network.responseCode(respObj) == com.evrovex.api.Api.OK) {
                            JSONObject dataObj = Network.dataObj(respObj);

                            handleAppData(dataObj);
                        } else {
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                            destroyActivity();
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "getSplashData", true);
                        destroyActivity();
                    }
                },
                error -> {
                    Print.volleyError(ctx, error, "getSplashData", true);
                    destroyActivity();
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = com.evrovex.api.Api.formData(ctx, "get_splash_data");

                // The stored password is added only for a logged-in user. The log line below
                // records the form keys, not their values.
                if (new Prefs(ctx).isLoggedIn())
                    formData.put("user_pass", new Prefs(ctx).getUser().getPassword());

                Print.d(ctx, "formData = " + formData.keySet(), "getSplashData");

                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Takes the first element of "app_data", saves it as Data and stores its dev settings, then
     * moves on to the settings. On a JSON error, the activity finishes only when Prefs holds no
     * earlier Data.
     */
    private void handleAppData(JSONObject dataObj) {
        try {
            JSONObject appDataObj = dataObj.getJSONArray("app_data").getJSONObject(0);

            Data data = new Gson().fromJson(appDataObj.toString(), Data.class);

            new Prefs(ctx).saveData(data);

            DevSettings.save(ctx, data.getDevSettings());

            handleAppSetting(dataObj);
        } catch (JSONException e) {
            Print.e(ctx, e.getMessage(), "handleAppData");
            Alerts.toast(ctx, e.getMessage());

            if (new Prefs(ctx).getData() == null) destroyActivity();
        }
    }

    /**
     * Copies the Paytm MID from the settings into the stored Api and saves the Setting. It then
     * takes exactly one branch, checked in this order: test device, forced update, show alert
     * through AlertAct with arlAlertDialog, or straight to user details.
     */
    private void handleAppSetting(JSONObject dataObj) {
        try {
            JSONObject appSettingObj = dataObj.getJSONArray("app_setting").getJSONObject(0);

            Setting setting = new Gson().fromJson(appSettingObj.toString(), Setting.class);

            Api api = new com.evrovex.api.Api(ctx).get();
            api.setGetPaytmMid(setting.getPaytmMid());
            new com.evrovex.api.Api(ctx).set(api);

            new Prefs(ctx).saveSetting(setting);

            // Test mode with a matching device id skips both the update check and the alert, and
            // goes directly to user details.
            if (setting.getTestMode().equals("1")
                    && setting.getTestDeviceId().equals(com.evrovex.utils.System.deviceId(ctx))) {
                handleUserDetails(dataObj);
            } else if (setting.getUpdateRequired().equals("1") && Integer.parseInt(setting.getVersionCode()) > 40) {
                Dialog dialog = Alerts.setDialog(ctx, R.layout.dialog_update_app, false);
                dialog.show();
                TextView txtTitle = dialog.findViewById(R.id.txtTitle);
                TextView txtBody = dialog.findViewById(R.id.txtBody);
                txtTitle.setText(setting.getUpdateTitle());
                txtBody.setText(setting.getUpdateBody());

                // Exit closes the dialog and finishes the activity, so start-up stops here.
                dialog.findViewById(R.id.btnExit).setOnClickListener(view -> {
                    dialog.dismiss();
                    destroyActivity();
                });

                // Update dismisses the dialog and opens the link with ACTION_VIEW. No routing
                // follows, so the app does not move past this screen.
                dialog.findViewById(R.id.btnUpdate).setOnClickListener(view -> {
                    dialog.dismiss();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(setting.getUpdateLink())));
                });
            } else if (setting.getShowAlert().equals("1"))
                ActivityUtils.openActivityForResult(ctx, arlAlertDialog, new Intent(ctx, AlertAct.class));
            else handleUserDetails(dataObj);
        } catch (JSONException e) {
            Print.e(ctx, e.getMessage(), "handleAppSetting");
            Alerts.toast(ctx, e.getMessage());

            // As in handleAppData, the activity finishes only when no Setting is already stored.
            if (new Prefs(ctx).getSetting() == null) destroyActivity();
        }
    }

    /**
     * An empty "user_details" array goes straight to routing. Otherwise the first user is saved
     * first. Status "0" then shows a disabled-account dialog whose OK button finishes the
     * activity; any other status routes on.
     */
    private void handleUserDetails(JSONObject dataObj) {
        try {
            JSONArray userDetailsArr = dataObj.getJSONArray("user_details");

            if (userDetailsArr.length() > 0) {
                JSONObject userObj = userDetailsArr.getJSONObject(0);

                User user = new Gson().fromJson(userObj.toString(), User.class);

                new Prefs(ctx).saveUser(user);

                if (user.getStatus().equals("0")) {
                    Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_acc_disabled, false);
                    dialog.show();
                    TextView textMessage = dialog.findViewById(R.id.textMessage);
                    textMessage.setText(user.getErr());
                    dialog.findViewById(R.id.btnOk).setOnClickListener(view -> {
                        dialog.dismiss();
                        destroyActivity();
                    });
                } else {
                    openNextPage();
                }
            } else openNextPage();
        } catch (JSONException e) {
            Print.e(ctx, e.getMessage(), "handleUserDetails");
            Alerts.toast(ctx, e.getMessage());
            destroyActivity();
        }
    }

    /**
     * Signs in again with the stored email, mobile, password and FCM token. An AUTHENTICATED code
     * refreshes the saved user. Every other outcome, including parse and network errors, ends in
     * openNextPage, except for a disabled user, who is closed from a dialog.
     */
    private void checkLoginState() {
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            destroyActivity();
            return;
        }

        if (!new Prefs(ctx).isLoggedIn()) openNextPage();

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                new com.evrovex.api.Api(ctx).adminApi(),
                response -> {
                    Print.d(ctx, response, "signIn");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        int responseCode = Network.responseCode(respObj);

                        // Marks the user as logged in and replaces the stored user with the
                        // server's copy before checking the status.
                        if (responseCode == com.evrovex.api.Api.AUTHENTICATED) {
                            new Prefs(ctx).setLoggedIn(true);

                            JSONObject userObj = Network.firstObjFromDataArr(respObj);

                            User user = new Gson().fromJson(userObj.toString(), User.class);

                            new Prefs(ctx).saveUser(user);

                            if (user.getStatus().equals("0")) {
                                Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_acc_disabled, false);
                                dialog.show();
                                TextView textMessage = dialog.findViewById(R.id.textMessage);
                                textMessage.setText(user.getErr());
                                dialog.findViewById(R.id.btnOk).setOnClickListener(view -> {
                                    dialog.dismiss();
                                    ActivityUtils.close(ctx);
                                });
                            } else {
                                openNextPage();
                            }
                        } else {
                            // Each failure code only chooses the toast text. All of them then fall
                            // through to openNextPage, which routes on the logged-in flag already
                            // stored.
                            if (responseCode == com.evrovex.api.Api.AUTH_FAILED)
                                Alerts.toast(ctx, "Wrong password, please try again.");
                            else if (responseCode == com.evrovex.api.Api.NOT_FOUND)
                                Alerts.longToast(ctx, "Something went wrong, please sign in again.");
                            else if (responseCode == com.evrovex.api.Api.NOT_VERIFIED)
                                Alerts.longToast(ctx, "Account not verified");
                            else if (responseCode == com.evrovex.api.Api.DISABLED)
                                Alerts.longToast(ctx, "Account suspended");
                            else Alerts.toast(ctx, Network.responseMessage(respObj));

                            openNextPage();
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "signIn", true);
                        openNextPage();
                    }
                },
                error -> {
                    Print.volleyError(ctx, error, "signIn", true);
                    openNextPage();
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = com.evrovex.api.Api.formData(ctx, "sign_in");
                formData.put("email", new Prefs(ctx).getUser().getEmail());
                formData.put("mobile", new Prefs(ctx).getUser().getMobile());
                formData.put("user_pass", new Prefs(ctx).getUser().getPassword());
                formData.put("fcm_token", new Prefs(ctx).getUser().getFcmToken());

                Print.d(ctx, formData.keySet().toString(), "signIn");

                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * The first argument goes to the log and the second to the toast. Every call then finishes the
     * activity.
     */
    private void showError(String debugMsg, String msg) {
        Print.e(ctx, debugMsg, "showError");
        Alerts.toast(ctx, msg);

        destroyActivity();
    }

    /**
     * The stored logged-in flag decides between the main side and the login side.
     */
    private void openNextPage() {
        if (new Prefs(ctx).isLoggedIn()) openMainActivity();
        else openLoginActivity();
    }

    /**
     * The flag written by OnBoardingAct's Skip and Get Started buttons decides whether onboarding
     * is shown again.
     */
    private void openLoginActivity() {
        if (new Prefs(ctx).isOnBoardingShown()) ActivityUtils.open(ctx, LoginAct.class, true);
        else ActivityUtils.open(ctx, OnBoardingAct.class, true);
    }

    private void openMainActivity() {
        if (getIntent().hasExtra(KEY_OPEN_CHAT))
            ActivityUtils.open(ctx, ChatAct.class, true);
        else ActivityUtils.open(ctx, MainAct.class, true);
    }

    /**
     * Finishes the activity, then applies the fade-out transition through Anims.
     */
    private void destroyActivity() {
        finish();
        Anims.fadeOut(ctx);
    }

    /**
     * Passes this class's simple name under the "data" extra to NoInternetActivity.
     */
    private void noInternet() {
        ActivityUtils.open(ctx, new Intent(ctx, NoInternetActivity.class)
                .putExtra("data", SplashActivity.class.getSimpleName()), true);
    }
}
