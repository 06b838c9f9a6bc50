package com.evrovex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.evrovex.activities.MainAct;
import com.evrovex.activities.R;
import com.evrovex.activities.initial.SplashActivity;
import com.evrovex.model.User;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.StandInBackend;
import sabpaisa.StandInSabPaisa;

/**
 * What the OS does for the app under Robolectric: a fresh install with the stand-in backend running,
 * the manifest's FirebaseInitProvider created, and every activity the app starts brought up in turn.
 */
public final class AppHost {

    public static StandInBackend backend;
    /** SabPaisa's status enquiry, reached at its own address (see routeOutsideAddresses). */
    public static StandInSabPaisa sabPaisa;
    /** What the app handed to other apps (links, dialer), newest last. */
    public static final List<Intent> outside = new ArrayList<>();
    private static Activity current;
    /** The task's activities, top first, as their controllers. */
    private static final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    private AppHost() {}

    /** A fresh backend (seed data) on a free port, a device id, and the app's content providers created. */
    public static StandInBackend boot() throws Exception {
        if (backend != null) backend.stop();
        System.clearProperty("stub.backend.port");
        backend = new StandInBackend();
        backend.start();
        if (sabPaisa != null) sabPaisa.stop();
        sabPaisa = new StandInSabPaisa();
        sabPaisa.start();
        routeOutsideAddresses();
        // every device has an ANDROID_ID; Robolectric's is unset
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f2c9a7e1b3d4c60");
        // the content providers of the merged manifest, created at start as the OS does
        FirebaseApp.clearInstancesForTest();
        FirebaseDatabase.reset();
        Application app = RuntimeEnvironment.getApplication();
        freshRequestQueue();
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers)
            Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
        current = null;
        stack.clear();
        outside.clear();
        return backend;
    }

    /**
     * The host's network: the SabPaisa status enquiry's address leads to its stand-in, every other
     * address goes where it did. Set once per JVM (URL takes one handler factory).
     */
    private static void routeOutsideAddresses() throws IOException {
        if (System.getProperty("stub.routes") != null) return;
        URL anyHttps = new URL("https://localhost/");
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                if (u.getHost().equals("txnenquiry.sabpaisa.in"))
                    return new URL("http", "127.0.0.1", Integer.getInteger("stub.sabpaisa.port"), u.getFile()).openConnection();
                return new URL(anyHttps, u.toString()).openConnection();
            }
        });
        System.setProperty("stub.routes", "set");
    }

    /**
     * The application the host runs (the app has no class of its own): a test ends as its process
     * would, so no request left open answers into the next test while Robolectric sets that one up.
     */
    public static class Process extends Application implements TestLifecycleApplication {
        @Override
        public void beforeTest(Method method) {}

        @Override
        public void prepareTest(Object test) {}

        @Override
        public void afterTest(Method method) {
            try {
                freshRequestQueue();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A fresh process has no request queue: the earlier test's open requests are cancelled, so none answers into this one. */
    private static void freshRequestQueue() throws ReflectiveOperationException {
        Field field = Network.class.getDeclaredField("requestQueue");
        field.setAccessible(true);
        RequestQueue queue = (RequestQueue) field.get(null);
        if (queue == null) return;
        queue.cancelAll(request -> true);
        queue.stop();
        field.set(null, null);
    }

    /** A returning user: signed in earlier on this device as the stand-in's user with this id. */
    public static void signedIn(String userId) {
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        prefs.saveUser(new Gson().fromJson(backend.find("users", "id", userId), User.class));
        prefs.setLoggedIn(true);
        prefs.setIsOnBoardingShown(true);
    }

    /** A returning user (see signedIn) starting the app from the launcher, on the main screen. */
    public static MainAct startSignedIn(String userId) {
        signedIn(userId);
        launch(SplashActivity.class);
        return await(MainAct.class);
    }

    /** A field of a stand-in backend record as it is now ("" when absent). */
    public static String field(JsonObject record, String key) {
        synchronized (backend) {
            return record.has(key) ? record.get(key).getAsString() : "";
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** The row at this position of a RecyclerView, scrolled into view. */
    public static View row(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.scrollToPosition(position);
        waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The value at a place of the Realtime Database stand-in, as a listener gets it now. */
    public static DataSnapshot read(DatabaseReference ref) {
        DataSnapshot[] got = new DataSnapshot[1];
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                got[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        ref.addValueEventListener(listener);
        waitFor(() -> got[0] != null);
        ref.removeEventListener(listener);
        return got[0];
    }

    /** Starts an activity as the launcher would and follows the app until it waits for a person. */
    public static <T extends Activity> T launch(Class<T> c) {
        stack.clear();
        ActivityController<T> started = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c));
        stack.push(started);
        current = started.setup().get();
        settle();
        return started.get();
    }

    /** Follows the app (replies, activities it starts) until nothing changes for a while. */
    public static Activity settle() {
        long quietSince = System.currentTimeMillis(), end = quietSince + 30000;
        while (System.currentTimeMillis() - quietSince < 1500 && System.currentTimeMillis() < end) {
            if (step()) quietSince = System.currentTimeMillis();
        }
        return current;
    }

    /** Follows the app until an activity of class c is on top; fails after 15 s. */
    public static <T extends Activity> T await(Class<T> c) {
        waitFor(() -> c.isInstance(current));
        return c.cast(current);
    }

    /** Follows the app until cond holds; fails after 15 s. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            step();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out on " + screen());
        }
    }

    /**
     * Runs what is due on the main thread, starts the next activity the app asked for (pausing and
     * stopping the one below, or closing the task for CLEAR_TASK), and when the top activity has
     * finished, goes back to the one below it with its result and resumes it.
     */
    private static boolean step() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() == null) {
            outside.add(next);
            return true;
        }
        if (next != null) {
            try {
                Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && !stack.isEmpty()) {
                    stack.peek().pause().stop();
                    for (ActivityController<? extends Activity> a : stack) {
                        a.get().finish();
                        a.destroy();
                    }
                    stack.clear();
                }
                ActivityController<? extends Activity> below = stack.peek();
                if (below != null) below.pause();
                ActivityController<? extends Activity> started = Robolectric.buildActivity(c, next);
                // the task's root is the first activity that stays
                shadowOf(started.get()).setIsTaskRoot(stack.stream().allMatch(a -> a.get().isFinishing()));
                stack.push(started);
                current = started.setup().get();
                if (below != null) below.stop();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            return true;
        }
        if (current != null && current.isFinishing()
                && stack.stream().skip(1).anyMatch(a -> !a.get().isFinishing())) {
            ActivityController<? extends Activity> done = stack.pop();
            done.pause();
            while (stack.peek().get().isFinishing()) stack.pop().destroy();
            current = stack.peek().get();
            stack.peek().restart();
            try {
                shadowOf(current).receiveResult(done.get().getIntent(), shadowOf(done.get()).getResultCode(),
                        shadowOf(done.get()).getResultIntent());
            } catch (RuntimeException notForResult) {
                // started without asking for a result
            }
            stack.peek().resume();
            done.stop().destroy();
            return true;
        }
        sleep();
        return false;
    }

    public static Activity current() {
        return current;
    }

    /** The dialog on screen, or null. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Taps this add-balance button and enters the amount in the dialog it opens. */
    public static Dialog addBalance(View button, String amount) {
        button.performClick();
        Dialog dialog = awaitDialog(R.id.fieldAmount);
        ((EditText) dialog.findViewById(R.id.fieldAmount)).setText(amount);
        dialog.findViewById(R.id.btnSubmit).performClick();
        return dialog;
    }

    /** Follows the app until a dialog holding this view is on screen, and returns it. */
    public static Dialog awaitDialog(int viewId) {
        return awaitDialog(d -> d.findViewById(viewId) != null);
    }

    /** Follows the app until a dialog showing this text is on screen, and returns it. */
    public static Dialog awaitDialog(String text) {
        return awaitDialog(d -> {
            StringBuilder sb = new StringBuilder();
            texts(d.getWindow().getDecorView(), sb);
            return sb.toString().contains("\n  " + text);
        });
    }

    private static Dialog awaitDialog(Predicate<Dialog> test) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && test.test(d)) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    /** The activity on top and the texts a person sees on it (and on a dialog over it). */
    public static String screen() {
        if (current == null) return "(no activity)";
        StringBuilder sb = new StringBuilder(current.getClass().getSimpleName());
        if (current.isFinishing()) sb.append(" (closed)");
        texts(current.getWindow().getDecorView(), sb);
        Dialog d = dialog();
        if (d != null) {
            sb.append("\n  [dialog]");
            texts(d.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(new Rect()))
            sb.append("\n  ").append(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
