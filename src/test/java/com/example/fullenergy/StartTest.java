/*
 * Robolectric tests start the app from the package manager's launch intent and move the clock
 * through the start screen's countdown. On a first run it leads to the guide pages and then home,
 * and on later runs straight home. The helper that starts the app advances three seconds and
 * returns whatever screen was started next. report prints the screen reached and its texts to
 * standard output so a run shows where the app ended up.
 */
package com.example.fullenergy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.example.fullenergy.view.MainActivity;
import com.example.fullenergy.view.SplashActivity;
import com.example.fullenergy.view.StartActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1, and the README's start command (mvn -B test -Dtest=StartTest): the launcher intent as
 * Android sends it, the app's own countdown, the guide on a first run, then home.
 */
public class StartTest extends AppTestBase {

    /**
     * getLaunchIntentForPackage resolves the manifest's launcher entry, so StartActivity gets the
     * same action and category Android would send.
     */
    private static StartActivity launcher() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.fullenergy");
        return launch(StartActivity.class, launcher);
    }

    private static Activity startApp() {
        StartActivity start = launcher();
        // Three seconds is long enough for the countdown to finish and start the next screen.
        advance(Duration.ofSeconds(3));
        return next(start);
    }

    private static void report(Activity activity) {
        waitUntil(() -> true);
        System.out.println("reached: " + activity.getClass().getSimpleName() + "\n  " + screenTexts(activity));
    }

    @Test
    public void firstRunShowsGuideThenHome() {
        Activity splash = startApp();
        assertEquals(SplashActivity.class, splash.getClass());
        report(splash);
        View go = splash.findViewById(R.id.tv_go_main);
        ((ViewPager) splash.findViewById(R.id.vp_content)).setCurrentItem(3);
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();
        Activity main = next(splash);
        assertTrue(main instanceof MainActivity);
        report(main);
    }

    @Test
    public void keysAtTheEndOfTheCountdownOpenTheGuideOnce() {
        StartActivity start = launcher();
        advance(Duration.ofMillis(1500));   // the count is below one, the timed move still to come
        // Two key presses near the end, followed by the timed move, must still open the guide
        // exactly once: one SplashActivity and nothing started after it.
        start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        advance(Duration.ofSeconds(2));
        assertEquals(SplashActivity.class, next(start).getClass());
        assertNull(nextName(start));
    }

    @Test
    public void laterRunGoesStraightHome() {
        // The first start shows the guide on the first run, so the second start is a later run and
        // goes home.
        startApp();
        Activity main = startApp();
        assertTrue(main instanceof MainActivity);
        report(main);
    }
}
