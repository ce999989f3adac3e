/*
 * Shared Robolectric helpers for screen tests: each builds an activity, reads the Intent it
 * starts, and starts the next screen from that same Intent so its extras carry over. Clicks,
 * touches and menu picks are followed by idling the main looper, so posted work runs before the
 * test reads any view. Static state the app keeps is put back after every test.
 */
package com.ellalio.roofcalcfree2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shared steps: statics reset after each test, the phone taken offline, started screens, texts, taps by label and menu. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void resetStatics() {
        // Runs after every test so that an ads choice or purchase made in one test cannot carry
        // into the next.
        SettingsActivity.saveAdsSetting(RuntimeEnvironment.getApplication(), SettingsActivity.Setting.DISABLE_ADS, false);
        BillingClient.clearOwnedPurchases();
    }

    static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the device look offline to code that asks the connectivity
        // service.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and are
        // laid out.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent next(Activity a) {
        // Consumes the oldest recorded start and returns null when none is waiting, so nextClass
        // then throws a NullPointerException.
        return shadowOf(a).getNextStartedActivity();
    }

    static String nextClass(Activity a) {
        return next(a).getComponent().getClassName();
    }

    /** Starts the screen that a started next, checking it is of the given type. */
    static <T extends Activity> T follow(Activity a, Class<T> type) {
        Intent intent = started(a);
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Waits for the Intent a screen starts, also when it starts it from a thread of its own. */
    static Intent started(Activity a) {
        // Up to 500 rounds of about 10 ms, roughly five seconds. Each round idles the main looper
        // so that work posted back from another thread can run and record its start.
        for (int i = 0; i < 500; i++) {
            Intent intent = shadowOf(a).getNextStartedActivity();
            if (intent != null) return intent;
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("nothing started");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int background(Activity a, int id) {
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** The view whose text is exactly this, or null. */
    static View withText(View v, String text) {
        // Searches depth first in child order, and the first match wins, so a label used twice
        // resolves to the earlier view.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the view whose text is exactly this, as a user taps it. */
    static void tap(Activity a, String label) {
        // Throws a NullPointerException when no view has the label.
        withText(a.getWindow().getDecorView(), label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger on the shown word: the touch goes to whatever takes it there. */
    static void press(Activity a, String word) {
        View v = withText(a.getWindow().getDecorView(), word);
        org.junit.Assert.assertTrue(word, v != null && v.isShown() && v.getWidth() > 0);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Aims at the view's centre in window coordinates: a view at (100, 200), 80 by 40, is
        // pressed at (140, 220). Sending the touch through the decor view leaves the choice of
        // receiver to normal hit-testing.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        a.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        a.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A lone "." in a form's field as each unit button is pressed, and again for Calculate. */
    static void loneDotThroughUnits(Activity form, int id) {
        // The dot is typed again before each unit click, so every conversion meets a lone dot
        // rather than what the last conversion wrote. The final dot is left for Calculate.
        for (int unit : new int[]{R.id.buttonINCH, R.id.buttonMM, R.id.buttonSM}) {
            ((TextView) form.findViewById(id)).setText(".");
            form.findViewById(unit).performClick();
        }
        ((TextView) form.findViewById(id)).setText(".");
    }

    static void menu(Activity a, int itemId) {
        MenuBuilder menu = new MenuBuilder(a);
        // onCreateOptionsMenu fills a fresh MenuBuilder, and performIdentifierAction then runs the
        // item as if it were chosen, without showing a menu.
        a.onCreateOptionsMenu(menu);
        menu.performIdentifierAction(itemId, 0);
    }
}
