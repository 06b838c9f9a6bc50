/*
 * Static Android helpers called from activities and dialogs. They cover clipboard copy with a
 * toast, count and rupee-amount formatting, window flags for secure, fullscreen and always-on
 * screens, keyboard hiding, device and build details, random digit strings, and edge-to-edge
 * layout setup. The two page-specific edge-to-edge methods follow one pattern: the window draws
 * behind the bars, a tagged colored view covers the status-bar strip, and the content view is
 * padded by the system-bar insets. Several methods cast their Context to Activity, so callers must
 * pass an Activity to them. The risky-transaction dialog reads the saved user and support options
 * from Prefs and wires its buttons from them.
 */
package com.evrovex.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.icu.text.NumberFormat;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.evrovex.chat_support.utils.FragmentsUtils;
import com.evrovex.debug.Print;
import com.evrovex.model.SupportOpt;
import com.evrovex.model.User;

import in.staria.R;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

public class System {

    /**
     * Puts copyText on the clipboard as plain text, labelled with the app name plus "_clipboard";
     * the toast appears only when showText is true.
     */
    public static void copy(Context context, String copyText, boolean showText) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(context.getString(R.string.app_name) + "_clipboard", copyText);
        clipboard.setPrimaryClip(clip);
        if (showText)
            Alerts.toast(context, "Copied");
    }

    /**
     * Does the same clipboard write as the boolean overload, but always shows a toast, using
     * textLabel as its message.
     */
    public static void copy(Context context, String copyText, String textLabel) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(context.getString(R.string.app_name) + "_clipboard", copyText);
        clipboard.setPrimaryClip(clip);
        Alerts.toast(context, textLabel);
    }

    /**
     * Returns the default display's width in pixels; requireNonNull throws if the window service
     * is absent.
     */
    public static int getScreenWidth(Context context) {
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = Objects.requireNonNull(wm).getDefaultDisplay();
        Point outSize = new Point();
        outSize.x = display.getWidth();
        outSize.y = display.getHeight();
        return outSize.x;
    }

    /**
     * Shortens a count to a suffix form with up to two decimals. For example, 1500 has log10 order
     * 3 and 1500/1000 = 1.5, so it gives "1.5k"; 25,000,000 has order 7, lowered to 6, so it gives
     * "25.0m". Values below 1000 come back as plain digits, and a null amount throws when unboxed
     * for the zero check.
     */
    public static String viewFormat(Integer amount) {
        String[] arr = {"k", "m", "b", "t"};
        // Zero is handled separately because log10(0) is negative infinity; a negative amount
        // gives NaN, which casts to 0, so it is returned unchanged.
        int order = amount != 0 ? (int) Math.log10(amount) : 0;
        // Round the order down to a multiple of 3 (thousands, millions, ...)
        if (order >= 3) {
            while (order % 3 != 0) {
                order--;
            }
        }
        double pow = Math.pow(10, order);
        String str;
        if (order < 3)
            str = amount + "";
        else
            str = ((double) Math.round((amount / pow) * 100) / 100) + arr[(order / 3) - 1];
        return str;
    }

    /**
     * Sets FLAG_SECURE on the activity window, which blocks screenshots and screen recording of
     * it; context must be an Activity.
     */
    public static void disableScreenRecordingOrCapturing(Context context) {
        ((Activity) context).getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * requestWindowFeature must run before the activity sets its content view, or Android throws;
     * the fullscreen flag then hides the status bar.
     */
    public static void removeStatusBar(Context context) {
        ((Activity) context).requestWindowFeature(Window.FEATURE_NO_TITLE);
        ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Keeps the display awake for as long as this activity's window is visible.
     */
    public static void alwaysScreenOn(Context context) {
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Hides the soft keyboard using the focused view's window token, falling back to a new View
     * when nothing has focus so there is still a view to take a token from.
     */
    public static void closeKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = ((Activity) context).getCurrentFocus();
        if (view == null) {
            view = new View(context);
        }
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Runs the Anims fade-out and then finishes the activity, so context must be an Activity.
     */
    public static void showError(Context context, String msg) {
        Anims.fadeOut(context);
        ((Activity) context).finish();
    }

    /**
     * Reads the Settings.Secure ANDROID_ID for this app and device and logs it through Print
     * before returning it.
     */
    public static String deviceId(Context ctx) {
        String deviceID = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        Print.d(ctx, "deviceId = " + deviceID, "deviceId");
        return deviceID;
    }

    /**
     * Formats a valid positive amount with the en-IN currency pattern, strips spaces and the rupee
     * sign, then drops a .0 or .00 tail, so "150000" becomes "1,50,000". Amounts that isValidAmnt
     * rejects, such as zero or negatives, are returned as given, and non-numeric text makes
     * isValidAmnt throw NumberFormatException. When inrSign is true the rupee sign is prepended in
     * either case.
     */
    public static String formatToINRStyle(String amnt, boolean inrSign) {
        if (Vars.isValidAmnt(amnt)) {
            NumberFormat INRFormat = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
            amnt = INRFormat.format(Double.parseDouble(amnt)).replace(" ", "").replace("₹", "").trim();
            amnt = removeUnnecessaryZeros(amnt);
        }
        if (inrSign)
            amnt = "₹" + amnt;
        return amnt;
    }

    public static String formatToINRStyle(String amnt) {
        return formatToINRStyle(amnt, false);
    }

    /**
     * Cuts everything from the first dot when the string ends in .0 or .00, so "1,200.00" gives
     * "1,200" but "12.50" stays; null or empty input gives an empty string.
     */
    public static String removeUnnecessaryZeros(String amount) {
        if (amount != null && !amount.isEmpty()) {
            if (amount.endsWith(".0") || amount.endsWith(".00")) {
                amount = amount.substring(0, amount.indexOf('.'));
            }
            return amount;
        } else return "";
    }

    public static int sdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static String brandNameAndModelName() {
        return android.os.Build.BRAND + " (" + android.os.Build.MODEL + ")";
    }

    /**
     * nextInt(59) yields 0 to 58, so the result ranges from ".10" to ".68" and always has two
     * digits.
     */
    public static String generateDecimalDigits() {
        Random random = new Random();
        return "." + (random.nextInt(59) + 10);
    }

    /**
     * ctx must be an Activity; getPackageInfo throws NameNotFoundException for a package that is
     * not installed or not visible to this app, and that maps to false.
     */
    public static boolean isAppInstalled(Context ctx, String packageName) {
        PackageManager packageManager = ((Activity) ctx).getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String generateOtp() {
        Random random = new SecureRandom();
        // nextInt(999999) yields 0 to 999998 and %06d left-pads with zeros, so the code always has
        // six digits; for example, 4217 gives "004217".
        return String.format(Locale.ENGLISH, "%06d", random.nextInt(999999));
    }

    /**
     * Treats charge as a percentage of total, so a total of 500 with a charge of 2 gives 10.0.
     */
    public static double getTransactionCharge(double total, double charge) {
        return ((total * charge) / 100.0);
    }

    /**
     * The listener pads the view by the system-bar insets and returns them unconsumed, so child
     * views still receive them; this overload always sets dark status-bar icons.
     */
    public static void setEdgeToEdgeEnforcement(Context context, Activity activity, View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Make status bar icons black
        new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView()).setAppearanceLightStatusBars(true);
    }

    /**
     * Applies the same inset padding as the three-argument overload; isLightTheme true gives dark
     * status-bar icons and false gives light ones.
     */
    public static void setEdgeToEdgeEnforcement(Context context, Activity activity, View view, boolean isLightTheme) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Dark status bar icons for a light theme, light icons otherwise
        new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView()).setAppearanceLightStatusBars(isLightTheme);
    }

    /**
     * Lays the chat-support page edge to edge with a near-white strip behind the status bar. The
     * system bar is made transparent, and a tagged view of status-bar height added at the top of
     * the decor view supplies the color. The content view is padded by the system-bar insets so it
     * starts below that strip.
     */
    public static void setChatSupportPageEdgeToEdgeEnforcement(Activity activity, View mainContentPaddedView) {
        Window window = activity.getWindow();

        // Draw behind status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Translucent status must be cleared, or the system draws its own tint over the
        // transparent bar color set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Let content draw to edges (no auto-fit)
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // Your desired status bar color (e.g., #FBFDFF- Very close to White)
        final int statusBarColor = Color.parseColor("#FBFDFF");

        // Transparent system bar so our scrim shows through
        window.setStatusBarColor(Color.TRANSPARENT);

        // Make icons dark for light bg
        WindowInsetsControllerCompat wic = new WindowInsetsControllerCompat(window, window.getDecorView());
        wic.setAppearanceLightStatusBars(true);

        // Add/refresh a top scrim = status-bar height that we recolor
        ViewGroup decor = (ViewGroup) window.getDecorView();
        // remove old if reapplying
        View old = decor.findViewWithTag("status_bar_scrim");
        // Removing the view found by tag keeps at most one scrim in the decor view across repeated
        // calls.
        if (old != null) decor.removeView(old);

        View scrim = new View(activity);
        scrim.setTag("status_bar_scrim");

        // The height comes from the framework status_bar_height dimen; if that lookup fails, the
        // strip is 0 pixels tall.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity)
        );
        lp.gravity = Gravity.TOP;
        scrim.setLayoutParams(lp);
        scrim.setBackgroundColor(statusBarColor);
        // Because it is added last, the scrim is drawn above the decor view's existing children.
        decor.addView(scrim);

        // Pad your content so it isnt under the bars (bottom included)
        ViewCompat.setOnApplyWindowInsetsListener(mainContentPaddedView, (v, insets) -> {
            Insets sys = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(sys.left, sys.top, sys.right, sys.bottom);
            // Returning CONSUMED stops the insets at this view, so its descendants do not pad for
            // the bars a second time.
            return WindowInsetsCompat.CONSUMED;
        });
        // Requests an inset pass now so the padding takes effect without waiting for a later
        // dispatch.
        ViewCompat.requestApplyInsets(mainContentPaddedView);
    }

    /**
     * Follows the same steps as the chat-support variant, but with a red strip and light
     * status-bar icons. Both methods use the same scrim tag, so whichever runs last replaces the
     * other's strip.
     */
    public static void setHomePageEdgeToEdgeEnforcement(Activity activity, View mainContentPaddedView) {
        Window window = activity.getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        WindowCompat.setDecorFitsSystemWindows(window, false);

        // Your desired status bar color (e.g., #E82E20=Chery Red)
        final int statusBarColor = Color.parseColor("#E82E20");

        // Transparent so our scrim shows through
        window.setStatusBarColor(Color.TRANSPARENT);

        // Make icons light for the dark red bg
        WindowInsetsControllerCompat wic = new WindowInsetsControllerCompat(window, window.getDecorView());
        wic.setAppearanceLightStatusBars(false);

        ViewGroup decor = (ViewGroup) window.getDecorView();
        View old = decor.findViewWithTag("status_bar_scrim");
        if (old != null) decor.removeView(old);

        View scrim = new View(activity);
        scrim.setTag("status_bar_scrim");

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity)
        );
        lp.gravity = Gravity.TOP;
        scrim.setLayoutParams(lp);
        scrim.setBackgroundColor(statusBarColor);

        decor.addView(scrim);

        // Pad your content so it isnt under the bars (bottom included)
        ViewCompat.setOnApplyWindowInsetsListener(mainContentPaddedView, (v, insets) -> {
            Insets sys = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(sys.left, sys.top, sys.right, sys.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
        ViewCompat.requestApplyInsets(mainContentPaddedView);
    }

    /**
     * getIdentifier returns 0 when there is no framework status_bar_height dimen, and the height
     * then stays 0.
     */
    private static int getStatusBarHeight(Context ctx) {
        int result = 0;
        int resourceId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = ctx.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Shows the risky-transaction dialog only when the saved user's risky_txn is "1"; otherwise it
     * does nothing. The dialog is shown before its views are filled. Amount, reference and date
     * come from the user record, and TimeUtils.getDateTime parses the date field as epoch seconds.
     */
    public static void showRiskyTxnDialog(Context ctx, FragmentManager fragmentManager) {
        User user = new Prefs(ctx).getUser();
        if (Vars.isValid(user.getRisky_txn()) && user.getRisky_txn().equals("1")) {
            Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_risky_txn, false);
            dialog.show();

            TextView txtTitle = dialog.findViewById(R.id.txtTitle);
            TextView txtAmntTitle = dialog.findViewById(R.id.txtAmntTitle);
            TextView txtRidTitle = dialog.findViewById(R.id.txtRidTitle);
            TextView txtDateTitle = dialog.findViewById(R.id.txtDateTitle);
            ViewUtils.setBoldTextStyle(txtTitle, txtAmntTitle, txtRidTitle, txtDateTitle);

            TextView txtAmnt = dialog.findViewById(R.id.txtAmnt);
            TextView txtRid = dialog.findViewById(R.id.txtRid);
            TextView txtDate = dialog.findViewById(R.id.txtDate);
            txtAmnt.setText(formatToINRStyle(user.getRisky_txn_amnt(), true));
            txtRid.setText(user.getRisky_txn_id());
            txtDate.setText(TimeUtils.getDateTime(user.getRisky_txn_dt()));

            String strDocs = "* You might have to provide your <b>Payment Screenshot, Bank Account Name, DOB, ID Proofs</b>, etc.";
            TextView txtDocs = dialog.findViewById(R.id.txtDocs);
            txtDocs.setText(Html.fromHtml(strDocs));

            LinearLayout btnWhatsApp = dialog.findViewById(R.id.btnWhatsApp);
            LinearLayout btnPhoneCall = dialog.findViewById(R.id.btnPhoneCall);
            LinearLayout btnChatSupport = dialog.findViewById(R.id.btnChatSupport);
            // The chat button is visible only when sup_chat_access is "1", but its listener is set
            // either way.
            Visibility.show(btnChatSupport, user.getSup_chat_access().equals("1"));
            btnChatSupport.setOnClickListener(view -> FragmentsUtils.openChatSupport(ctx, fragmentManager, null));

            try {
                String supportOpts = new Prefs(ctx).getSupportOpts();
                JSONArray supportOptsArr = new JSONArray(supportOpts);
                // An empty support-options array dismisses the dialog that was already shown and
                // returns.
                if (supportOptsArr.length() < 1) {
                    dialog.dismiss();
                    return;
                }

                // Each entry is turned back into JSON text and mapped to SupportOpt with Gson.
                // Only the names "whatsapp" and "call" wire a button; other names are skipped, and
                // a later entry with the same name replaces the earlier listener. A blank link or
                // phone number still gets a listener, which only toasts that the option is
                // unavailable.
                for (int i = 0; i < supportOptsArr.length(); i++) {
                    SupportOpt item = new Gson().fromJson(supportOptsArr.get(i).toString(), SupportOpt.class);
                    // A null name throws here, because a switch on a String calls its hashCode.
                    switch (item.getName()) {
                        case "whatsapp":
                            if (Vars.isValid(item.getLink()))
                                btnWhatsApp.setOnClickListener(view -> ActivityUtils.openLink(ctx, item.getLink()));
                            else
                                btnWhatsApp.setOnClickListener(view -> Alerts.toast(ctx, "Sorry, not available at this moment."));
                            break;

                        case "call":
                            if (Vars.isValid(item.getPhNo()))
                                btnPhoneCall.setOnClickListener(view -> ActivityUtils.openDialer(ctx, item.getPhNo()));
                            else
                                btnPhoneCall.setOnClickListener(view -> Alerts.toast(ctx, "Sorry, not available at this moment."));
                            break;
                    }
                }

            } catch (JSONException e) {
                // A JSON error is only logged, so the dialog stays open and this method sets no
                // listener on the WhatsApp and call buttons.
                Print.e(ctx, e.getMessage(), true);
            }
        }
    }
}
