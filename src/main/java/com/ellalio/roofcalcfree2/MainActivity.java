package com.ellalio.roofcalcfree2;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ellalio.roofcalcfree2.adMob.AdMobHelper;
import com.ellalio.roofcalcfree2.billing.BannerAdManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;

/**
 * Start screen. onResume picks the save folder and publishes it through the static currentFolder,
 * which MyMenu screens read when they are constructed.
 */
public class MainActivity extends AppCompatActivity {

   public SharedPreferences settings;
   int sdkVersion = Build.VERSION.SDK_INT;
   File sdCardFolder;
   File downloadsFolder;
   File internalFilesFolder;
   File externalFilesFolder;
   /**
    * Null until this activity has resumed once. MyMenu subclasses copy it into their own field at
    * construction, so a later change does not reach screens already created.
    */
   public static File currentFolder;
   AdView adView;
   Button constraintButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // These are four candidate save folders. onResume chooses one from the save_path setting,
        // the EXTERNAL_SDCARD_STORAGE variable and whether the API level is at least Q (29).
        sdCardFolder = new File(Environment.getExternalStorageDirectory() + "/external_RoofFolderFree");
        downloadsFolder = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS) + "/RoofFolderFree");
        internalFilesFolder = new File(getApplicationContext().getFilesDir() + "/external_RoofFolderFree");
        externalFilesFolder = new File(getExternalFilesDir(null) + "/RoofFolderFree");
        constraintButton = (Button)findViewById(R.id.button);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().hide();

        // It is assigned in onCreate so onResume, which always runs later, can read it.
        settings = getSharedPreferences("settings", MODE_PRIVATE);

        // Идентификационный номер AdMob
        MobileAds.initialize(this, getResources().getString(R.string.id_Adb_App));
        // Вставка рекламы
        adView = (AdView) findViewById(R.id.adView);

        // Runs before checkConnectionAndSetup, which asks SettingsActivity.isAdsDisabled().
        SettingsActivity.loadAdsSetting(this);

        new  BannerAdManager(getApplication(), null, adView);

        checkConnectionAndSetup();
    }

    /**
     * The first-start check runs only when a connection is reported. Offline and not purchased,
     * the label and button switch to connection messages and a long toast is shown. Purchased
     * users see no change either way.
     */
    private void checkConnectionAndSetup() {
        AdMobHelper adMobHelper = new AdMobHelper();
        if (adMobHelper.isConnected(this)) {
            // Подключение к интернет проверено
            // продолжить проверку первого запуска
            showFirstStartIfNeeded();
            if (SettingsActivity.isAdsDisabled()) return;

        } else {
            // Нет интернет соединения
            if (SettingsActivity.isAdsDisabled()) return;

            // Ограничение по рекламе
            TextView textRate = (TextView)findViewById(R.id.textView47);
            textRate.setText(R.string.internet_connection);
            textRate.setGravity(Gravity.CENTER);
            textRate.setTextSize(20);
            constraintButton.setText(R.string.remove_constraint);
            Toast.makeText(this, R.string.internet_connection, Toast.LENGTH_LONG)
              .show();
            return;
        }
    }

    private void showFirstStartIfNeeded() {
        // Показать сведения о версии приложения при первом запуске
        int versionCode = settings.getInt("version_code", -1);
        // A stored 24 returns at once. Any lower value, including the missing-key default -1,
        // opens MyFirstStart, and a higher value opens nothing. In every case that does not
        // return, 24 is then written, so the next launch returns here.
        if (24 == versionCode) {
            // версия не изменилась
        return;

        } else if (versionCode < -1) {
        // версия меньше -1

        Intent intent = new Intent(this, MyFirstStart.class);
        startActivityForResult(intent, -1);

        } else if (24 > versionCode) {
        // версия ниже 24

        Intent intent = new Intent(this, MyFirstStart.class);
        startActivityForResult(intent, -1);
        }
        // добавить версию кода в настройки приложения
        settings.edit().putInt("version_code", 24).apply();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A result without data is ignored, and only resultCode 1 gets a reaction.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_CANCELED) {
        } else if (resultCode == RESULT_FIRST_USER) {
            // показать благодарность
            Toast.makeText(MainActivity.this, "Спасибо", Toast.LENGTH_SHORT).show();
        }
    }

    // Метод обрабатывающий нажатие кнопки перехода в Калькуляторы
    public void onClickCalcRaftSyst(View v) {

        try {
            // Выбор класса активности
            Intent intentMain = new Intent(MainActivity.this, ChoiceRoofActivity.class);
                // Установить анимацию перехода
                if (sdkVersion < Build.VERSION_CODES.LOLLIPOP) startActivity(intentMain);
                // makeSceneTransitionAnimation needs API 21, so older devices start without a
                // transition.
                if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) startActivity(intentMain,  ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        } catch (Exception e) {
            // Any exception from building or starting the intent ends in a short toast instead of
            // a crash.
            Toast.makeText(MainActivity.this, "Jhsldkf", Toast.LENGTH_SHORT).show();
        }
    }

    // Метод обрабатывающий нажатие кнопки "Информация" в верхней панели Menu
    public void onClickAbout(MenuItem item) {
    }

    // Метод обрабатывающий нажатие кнопки "Инструкции" в верхней панели Menu
    public void onClickInstruction(MenuItem item) {
    }

    // Метод обрабатывающий нажатие кнопки "Оценить приложение" в верхней панели Menu
    public void onClickRate(MenuItem item) {
    }

    // Метод обрабатывающий нажатие кнопки "Папка" в верхней панели Menu
    public void onClickFolder(MenuItem item) {
    }

    // Метод обрабатывающий нажатие кнопки "Настройки" в верхней панели Menu
    public void onClickpreferences(MenuItem item) {
    }

    // Метод создания Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // обновить путь сохранения при возврате на эту активность
        if (settings.getBoolean("save_path", false)) {
            // With save_path set, files go to the app-specific external folder on Q and later, and
            // to the public Downloads folder before that.
            currentFolder = sdkVersion >= Build.VERSION_CODES.Q ? externalFilesFolder : downloadsFolder;
        } else if (System.getenv("EXTERNAL_SDCARD_STORAGE") == null) {
            // With save_path unset and no EXTERNAL_SDCARD_STORAGE variable, both flags are
            // persisted as true, so every later resume takes the first branch.
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("save_path", true).putBoolean("checked", true).apply();
            currentFolder = sdkVersion >= Build.VERSION_CODES.Q ? externalFilesFolder : downloadsFolder;
        } else {
            // Reached only with save_path unset and the variable present: the private files folder
            // on Q and later, the external storage root before that.
            currentFolder = sdkVersion >= Build.VERSION_CODES.Q ? internalFilesFolder : sdCardFolder;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
