/*
 * Lets the user choose where generated files are stored and buy ad removal through the Billing
 * base class. The static adsDisabled flag is shared with other screens through isAdsDisabled;
 * loadAdsSetting fills it from the "settings" preferences, saveAdsSetting changes it, and
 * persistAdsSetting writes it back on each onResume. The switch maps checked to the phone folder
 * and unchecked to the downloads folder, using the app-specific path on API Q and above and the
 * shared path below. MainActivity.currentFolder is set from these choices in onCreate, on switch
 * changes, in onResume and in onDestroy.
 */
package com.ellalio.roofcalcfree2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.ellalio.roofcalcfree2.billing.Billing;
import com.ellalio.roofcalcfree2.billing.BannerAdManager;

import java.io.File;

public class SettingsActivity extends Billing implements Switch.OnCheckedChangeListener {

    Switch saveSwitch;
    SharedPreferences prefs;
    RelativeLayout rootLayout;
    File rootDir, downloadsDir, appFilesDir, appDownloadsDir;
    TextView saveToText;
    /**
     * Static, so it lasts for the whole process and is false until loadAdsSetting or
     * saveAdsSetting sets it.
     */
    private static boolean adsDisabled;

    public enum Setting {
        DISABLE_ADS;
    }

    public static boolean isAdsDisabled() {
        return adsDisabled;
    }

    public static void loadAdsSetting(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Ads stay enabled unless "disabledADS" was stored as true.
        if (prefs.getAll().size() == 0) {
            // With no stored keys the editor only clears an empty file, so the real effect is
            // adsDisabled = false.
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            editor.apply();
            adsDisabled = false;
        } else {
            adsDisabled = prefs.getBoolean("disabledADS", false);
        }
    }

    public static void saveAdsSetting(Context context, Setting setting, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        switch (setting) {
            case DISABLE_ADS:
                // Memory and the preference are updated together; apply writes in the background,
                // but isAdsDisabled sees the new value at once.
                adsDisabled = value;
                editor.putBoolean("disabledADS", value);
                break;
        }
        editor.apply();
    }

    public void close_pref (View v) {
        finish();
    }

    public static void persistAdsSetting(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Writes whatever is in memory. If neither loadAdsSetting nor saveAdsSetting has run in
        // this process, that value is false and replaces a stored true.
        editor.putBoolean("disabledADS", adsDisabled);
        editor.apply();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int sdk_level = Build.VERSION.SDK_INT;

        SharedPreferences.Editor editor = prefs.edit();
        // Both keys are written so that onCreate, which reads "checked", and onResume and
        // onDestroy, which read "save_path", agree.
        if (isChecked) {
            // The switch is already checked here, so setChecked does not fire this listener again.
            saveSwitch.setChecked(true);
            editor.putBoolean("save_path", true);
            editor.putBoolean("checked", true);
            MainActivity.currentFolder = (sdk_level >= Build.VERSION_CODES.Q) ? appFilesDir : rootDir;
            saveToText.setText(R.string.tel);
        } else {
            saveSwitch.setChecked(false);
            editor.putBoolean("save_path", false);
            editor.putBoolean("checked", false);
            String store = System.getenv("EXTERNAL_SDCARD_STORAGE");
            // Without the EXTERNAL_SDCARD_STORAGE variable the switch is set back to checked. That
            // calls this listener again with true, which writes both keys as true and selects the
            // phone folder. The return here then drops the false values still pending in this
            // call's editor.
            if (store == null) {
                Toast.makeText(getApplicationContext(), "No memory card inserted", Toast.LENGTH_LONG).show();
                saveSwitch.setChecked(true);
                return;
            } else {
                MainActivity.currentFolder = (sdk_level >= Build.VERSION_CODES.Q) ? appDownloadsDir : downloadsDir;
                saveToText.setText(R.string.sd_disk);
            }
        } editor.apply();
    }

    /**
     * Each buy button passes its own product id string unchanged to launchPurchaseFlow.
     */
    public void onClickBuy(View view) {
        launchPurchaseFlow("two_dollar");
    }

    public void onClickBuy_five(View view) {
        launchPurchaseFlow("on_beer");
    }

    public void onClickBuy_half(View view) {
        launchPurchaseFlow("one_dollar");
    }

    public void onClickBuy_home(View view) {
        launchPurchaseFlow("four_hundred_dollar");
    }

    public void onClickRestoreBuy(View view) {
        startConnection();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int sdk_level = Build.VERSION.SDK_INT;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.preferences);

        // Below API Q the folders are in shared storage; from Q they are under
        // getExternalFilesDir, which is specific to the app.
        rootDir = new File(Environment.getExternalStorageDirectory()  + "/RoofFolderFree");
        downloadsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/RoofFolderFree");
        appFilesDir = new File(getExternalFilesDir(null) + "/RoofFolderFree");
        appDownloadsDir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/RoofFolderFree");

        // градиентный фон включается обычным образом, без задействования XML
        try {
            androidx.appcompat.app.ActionBar bar = getSupportActionBar();
            int colors[] = {Color.parseColor("#D3BDBD"), Color.parseColor("#7d5656")};
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            bar.setBackgroundDrawable(gradientDrawable);
        } catch (NullPointerException e) {
            // панели действий нет - фон не меняется
        }
        saveSwitch = findViewById(R.id.switch1);
        saveToText = findViewById(R.id.saveToTextV);

        prefs = getSharedPreferences("settings", MODE_PRIVATE);
        // "checked" defaults to true, so a first launch uses the phone folder.
        if (prefs.getBoolean("checked", true))
        {
            saveSwitch.setChecked(true);
            saveToText.setText(R.string.tel);
            MainActivity.currentFolder = (sdk_level >= Build.VERSION_CODES.Q) ? appFilesDir : rootDir;

        } else {
            saveSwitch.setChecked(false);
            saveToText.setText(R.string.sd_disk);
            MainActivity.currentFolder = (sdk_level >= Build.VERSION_CODES.Q) ? appDownloadsDir : downloadsDir;
        }

        rootLayout = findViewById(R.id.rel);
        Button buyButton = findViewById(R.id.buttBuy);

        // The banner is added to rootLayout only while ads are enabled; with ads off, the buy
        // button shows the senks_buy text instead.
        if(isAdsDisabled()) {
            buyButton.setText(R.string.senks_buy);
        } else {
            new BannerAdManager(this, rootLayout, null);
        }
        saveSwitch.setOnCheckedChangeListener(this);

        try {
            BillingClient.Builder builder = BillingClient.newBuilder(this.getApplicationContext());
            // The activity itself receives purchase updates, since BillingClient.setListener takes
            // a PurchasesUpdatedListener.
            builder.setListener(this);
            builder.enablePendingPurchases();

            // If building fails, the exception is swallowed and billingClient keeps its previous
            // value; startConnection still runs.
            billingClient = builder.build();
        } catch (Exception e) {
            // клиент оплаты не создан - покупки недоступны
        }
        startConnection();
    }


    @Override
    protected void onDestroy()
    {
        int sdk_level = Build.VERSION.SDK_INT;
        super.onDestroy();
        // Reads "save_path", not "checked". Both are written together by the switch, and both
        // default to true, the phone location.
        MainActivity.currentFolder = (prefs.getBoolean("save_path", true)
                ? ((sdk_level >= Build.VERSION_CODES.Q) ? appFilesDir : rootDir) // true
                : ((sdk_level >= Build.VERSION_CODES.Q) ? appDownloadsDir : downloadsDir)); // false
    }

    @Override
    protected void onResume()
    {
        int sdk_level = Build.VERSION.SDK_INT;
        super.onResume();
        // Re-read from "save_path" each time this screen returns to the foreground, defaulting to
        // the phone folder.
        MainActivity.currentFolder = (prefs.getBoolean("save_path", true)
                ? ((sdk_level >= Build.VERSION_CODES.Q) ? appFilesDir : rootDir) // true
                : ((sdk_level >= Build.VERSION_CODES.Q) ? appDownloadsDir : downloadsDir)); // false
        // Saves the in-memory ad flag each time the screen resumes.
        persistAdsSetting(this);
    }
}
