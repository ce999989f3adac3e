/*
 * Exercises SettingsActivity: its purchase buttons, purchase restore, the phone-or-card switch,
 * and the static ad flag backed by the "settings" preferences file. Buttons are found by their
 * visible text through tap, so a text change breaks these tests. The flag is read through
 * isAdsDisabled, stored under disabledADS and reloaded by loadAdsSetting. The storage switch
 * writes save_path and checked and points MainActivity.currentFolder at the matching folder.
 */
package com.ellalio.roofcalcfree2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class SettingsTest extends AppTest {

    static SharedPreferences settings() {
        // Same file name and mode as the app's preferences, so reads here see what the screens
        // wrote.
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    @Test
    public void buyButtonsStartTheFlowForTheirSkuAndStayUnpaid() {
        SettingsActivity s = start(SettingsActivity.class, null);
        // Pairs of button text and SKU; each tap must start a flow for its own SKU.
        String[][] buttons = {{"Отключить рекламу: 2 $", "two_dollar"}, {"Купить за 1 $", "one_dollar"},
                {"Пиво разработчику", "on_beer"}, {"Поддержать: 400 $", "four_hundred_dollar"}};
        for (String[] b : buttons) {
            tap(s, b[0]);
            assertEquals(b[1], BillingClient.getLastFlowSku());
        }
        // Starting a flow alone must not switch ads off; only an owned purchase does.
        assertFalse(SettingsActivity.isAdsDisabled());
    }

    @Test
    public void restoreWithTwoDollarTurnsAdsOffAndWithNoneOn() {
        SettingsActivity s = start(SettingsActivity.class, null);
        // Added after the screen started, so only the restore tap can pick it up.
        BillingClient.addOwnedPurchase(new Purchase("two_dollar", 1));
        tap(s, "Восстановить покупки");
        assertTrue(SettingsActivity.isAdsDisabled());
        // The flag is also stored, so it survives a new process.
        assertTrue(settings().getBoolean("disabledADS", false));
        assertEquals(s.getString(R.string.ads_off), ShadowToast.getTextOfLatestToast());
        SettingsActivity again = start(SettingsActivity.class, null);
        // A new screen shows the thanks text on the buy button instead of the price.
        assertEquals(s.getString(R.string.senks_buy), ((Button) again.findViewById(R.id.buttBuy)).getText().toString());

        // With nothing owned, restore switches ads back on and stores false; the default true in
        // the check below makes a missing key fail.
        BillingClient.clearOwnedPurchases();
        tap(again, "Восстановить покупки");
        assertFalse(SettingsActivity.isAdsDisabled());
        assertFalse(settings().getBoolean("disabledADS", true));
    }

    /** Checks the branch of the environment it runs in: EXTERNAL_SDCARD_STORAGE set means a card. */
    @Test
    public void switchToCardNeedsACardElseStaysOnPhone() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Paused and stopped so it can be brought back later, as when the user returns from
        // Settings.
        main.pause().stop(); // the user opens Settings
        SettingsActivity s = start(SettingsActivity.class, null);
        Switch toPhone = s.findViewById(R.id.switch1);
        TextView saveTo = s.findViewById(R.id.saveToTextV);
        // Checked means the phone; that is the state with fresh settings.
        assertTrue(toPhone.isChecked());
        toPhone.performClick();
        File files = s.getExternalFilesDir(null);
        // The expected outcome depends on the environment variable, so only one branch runs in a
        // given environment.
        if (System.getenv("EXTERNAL_SDCARD_STORAGE") == null) {
            assertEquals("No memory card inserted", ShadowToast.getTextOfLatestToast());
            assertTrue(toPhone.isChecked());
            assertEquals(s.getString(R.string.tel), saveTo.getText().toString());
            assertTrue(settings().getBoolean("save_path", false));
            assertTrue(settings().getBoolean("checked", false));
            assertEquals(new File(files, "RoofFolderFree"), MainActivity.currentFolder);
            // Coming back to the start screen must keep the phone folder the refused switch left.
            main.restart().start().resume(); // back on the start screen
            assertEquals(new File(files, "RoofFolderFree"), MainActivity.currentFolder);
        } else {
            assertFalse(toPhone.isChecked());
            assertEquals(s.getString(R.string.sd_disk), saveTo.getText().toString());
            assertFalse(settings().getBoolean("save_path", true));
            assertFalse(settings().getBoolean("checked", true));
            // On a card, files go under the app's Download external files folder.
            assertEquals(new File(s.getExternalFilesDir("Download"), "RoofFolderFree"), MainActivity.currentFolder);
        }
    }

    @Test
    public void freshSettingsPickThePhoneFolderItsSwitchShows() {
        SettingsActivity s = start(SettingsActivity.class, null);
        assertTrue(((Switch) s.findViewById(R.id.switch1)).isChecked());
        // Fresh settings must give the phone folder, matching the switch's checked state.
        assertEquals(new File(s.getExternalFilesDir(null), "RoofFolderFree"), MainActivity.currentFolder);
    }

    @Test
    public void loadAdsSettingKeepsAdsUnlessDisabledAdsIsStored() {
        Context app = RuntimeEnvironment.getApplication();
        // With the key absent, ads stay on.
        SettingsActivity.loadAdsSetting(app); // empty file
        assertFalse(SettingsActivity.isAdsDisabled());
        settings().edit().putBoolean("checked", true).commit();
        SettingsActivity.loadAdsSetting(app);
        // Only disabledADS counts; checked alone leaves ads on.
        assertFalse(SettingsActivity.isAdsDisabled());
        settings().edit().putBoolean("disabledADS", true).commit();
        SettingsActivity.loadAdsSetting(app);
        assertTrue(SettingsActivity.isAdsDisabled());
    }
}
