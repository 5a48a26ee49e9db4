package com.example.fullenergy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.fullenergy.utils.DoubleClick;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.MainActivity;
import com.example.fullenergy.view.SetActivity;
import com.example.fullenergy.view.UserCenterActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.BackendServer;

/**
 * Runs each test against the backend replacement on 127.0.0.1 (any port), with the app's base URL
 * pointed at it, and drives screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Started anew for each test in startServer and stopped in stopServer.
     */
    protected BackendServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 takes any free port; baseUrl is read only after start, so it names the real one.
        server = BackendServer.start(0);
        System.setProperty("fullenergy.base_url", server.baseUrl());
        // Each test is a fresh start of the app: no tap of an earlier test counts as the last one.
        ReflectionHelpers.setStaticField(DoubleClick.class, "lastClickTime", 0L);
    }

    @After
    public void stopServer() {
        // Runs what the test left queued, e.g. ButterKnife's re-enabling of clicks (a static flag
        // that would otherwise stay off for the next test).
        shadowOf(Looper.getMainLooper()).idle();
        // Android ends a task's screens; here they would outlive the test (still subscribed to
        // EventBus, whose default instance lives on into the next test).
        for (int i = opened.size() - 1; i >= 0; i--) {
            // Newest first, the reverse of opening order, so a screen goes before the one that
            // opened it.
            try {
                opened.get(i).destroy();
            } catch (RuntimeException alreadyGone) {
                // destroyed by the test itself, or never created
            }
        }
        // The list is static, so it must be emptied for the next test.
        opened.clear();
        server.stop();
    }

    /**
     * Every controller made by launch, in opening order; controller and stopServer rely on it.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a screen with the intent Android would give it. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // Registered before setup, so a screen whose setup throws is still torn down in
        // stopServer.
        opened.add(controller);
        return controller.setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls));
    }

    /** What drives a screen opened by launch or next through its lifecycle (leaving it, coming back). */
    protected static ActivityController<?> controller(Activity activity) {
        // Compared by identity; a screen not started by launch or next is not found.
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError(activity + " was not opened here");
    }

    /** Opens the screen the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static Activity next(Activity from) {
        // Without this, a componentless intent at the front would make the next lines fail.
        skipSystemIntents(from);
        // Taken off the queue, unlike nextName's peek, so a later next moves on to the following
        // start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        try {
            // The started intent itself, extras included, is handed to the new screen.
            return launch((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Class name of the screen the given one started last, without opening it. */
    protected static String nextName(Activity from) {
        skipSystemIntents(from);
        Intent intent = shadowOf(from).peekNextStartedActivity();
        // Keeps what follows the last dot: com.example.fullenergy.view.SetActivity, or
        // .view.SetActivity, gives SetActivity.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    /** Drops started intents that open no screen of the app (e.g. a permission request). */
    private static void skipSystemIntents(Activity from) {
        Intent intent;
        // Drops only from the front of the queue; a later componentless intent stays until it
        // reaches the front.
        while ((intent = shadowOf(from).peekNextStartedActivity()) != null && intent.getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
        }
    }

    /** Lets the main looper run (and the requests answer) until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        // A 15-second wall-clock limit for the whole wait.
        long deadline = System.currentTimeMillis() + 15000;
        // Runs queued work first, so a condition already true afterwards returns without sleeping.
        shadowOf(Looper.getMainLooper()).idle();
        // The condition is checked before the deadline. It may also act: tapUntilOpened taps
        // inside it.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Answers arrive on other threads; the pause lets them post their callbacks for
                // the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs what is queued on the main looper (ButterKnife re-enables clicks there). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the last showing dialog that has it (a loading dialog may be shown after it). */
    protected static View dialogView(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first and showing dialogs only, so a dismissed dialog with the same view is
        // passed over.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i).findViewById(id);
            }
        }
        throw new AssertionError("no dialog shows view " + id);
    }

    /** Lets the app's own timers run for the given time. */
    protected static void advance(Duration duration) {
        // Moves the looper's clock, so delayed posts due within the duration run; no real time
        // passes.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    protected static String toast() {
        // Text of the latest toast of the test; an earlier toast stays latest until another one
        // shows.
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        // Returns at once if the latest toast already has this text, even one from an earlier
        // step.
        waitUntil(() -> text.equals(toast()));
    }

    /**
     * Sets the text directly, with no key events.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Stores a login token as the login screen would, for tests whose job starts logged in. */
    protected void loginAs(String mobile, String password) {
        SharedPrefUtil.putString("UserMobile", mobile);
        // Logs in over HTTP without the login screen; an answer without data.token ends the test
        // with an exception.
        SharedPrefUtil.putString("Token", post("user/login/login", "mobile", mobile, "password", password)
                .getAsJsonObject("data").get("token").getAsString());
    }

    /** Logged out at home, the user accepts the privacy terms a first start asks for and taps the login banner. */
    protected static Activity loginScreen() {
        MainActivity main = launch(MainActivity.class);
        waitUntil(() -> main.findViewById(R.id.ll_top_login).getVisibility() == View.VISIBLE);
        // The terms dialog shows on a first start, and loginScreen expects it there.
        dialogView(R.id.iv_yes).performClick();
        tapUntilOpened(main, R.id.tv_top_bar_login);
        return next(main);
    }

    /** Home for the stored login, once it has stored the user's state (the user type) from the server. */
    protected static MainActivity home() {
        SharedPrefUtil.putInt("UserType", 0);   // set again from this user's home answer
        MainActivity main = launch(MainActivity.class);
        // Only a value this launch stored ends the wait, since the reset comes before it.
        waitUntil(() -> SharedPrefUtil.getInt("UserType", 0) != 0);
        return main;
    }

    /** Home's "mine" control: the user centre, as home opens it. */
    protected static UserCenterActivity userCentre(MainActivity main) {
        tapUntilOpened(main, R.id.fl_main_mine);
        return (UserCenterActivity) next(main);
    }

    /** Logged in, the user taps "mine" once home has the user's state. */
    protected UserCenterActivity userCentre(String mobile) {
        // Every user these tests log in as has the password 123456.
        loginAs(mobile, "123456");
        return userCentre(home());
    }

    /** Taps the user centre's grid item of the given name. */
    protected static void mine(Activity centre, String name) {
        // Lets the grid lay out its items before they are searched.
        idle();
        RecyclerView grid = (RecyclerView) centre.findViewById(R.id.rc_mine_yiqi);
        // Only laid-out children are searched; an item outside the visible rows is not found.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (name.equals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_yiqi_name)).getText().toString())) {
                grid.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no grid item " + name);
    }

    /** The user centre's settings row. */
    protected SetActivity settings(String mobile) {
        Activity centre = userCentre(mobile);
        click(centre, R.id.ll_set);
        return (SetActivity) next(centre);
    }

    /** Taps a control of home until it opens a screen (utils.DoubleClick ignores a tap within 500 ms of the last). */
    protected static void tapUntilOpened(Activity home, int id) {
        waitUntil(() -> {
            // The tap sits inside the condition, so it repeats every poll, about 10 ms apart. It
            // stops once a tap passes the 500 ms gate and a screen starts.
            click(home, id);
            return nextName(home) != null;
        });
    }

    /** Posts a form to the backend replacement as the app does, and returns its answer. */
    protected JsonObject post(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        // Fields come as name, value pairs; an odd count throws.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        // A new client per call; the response is closed when the block ends.
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + path).post(form.build()).build()).execute()) {
            // The answer must be a JSON object.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts shown on a screen, in layout order. */
    protected static String screenTexts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view hides all its children as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each text ends with " | ", and the trim removes only the last space: A and B give "A
            // | B |". Typed text counts, since an EditText is a TextView.
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
