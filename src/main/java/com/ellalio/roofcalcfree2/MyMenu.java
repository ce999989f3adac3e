package com.ellalio.roofcalcfree2;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Base for screens that share the top menu: folder file count, about, rating, folder browser and
 * settings.
 */
public class MyMenu extends AppCompatActivity {

    /**
     * Copied from MainActivity.currentFolder when the activity object is created. It is null if
     * MainActivity has not resumed yet, which the NullPointerException handlers below catch.
     */
    File savePathFolder = MainActivity.currentFolder;
    String[]  fileNames;
    int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * Empties each field under v that holds only "." (all a decimal field takes that is no
     * number), so the forms read it as empty instead of parsing it.
     */
    void clearLoneDots(View v) {
        if (v instanceof EditText && ((EditText) v).getText().toString().equals(".")) ((EditText) v).setText("");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) clearLoneDots(((ViewGroup) v).getChildAt(i));
    }

    // Метод создания Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // получить ресурс меню из принятого xml
        getMenuInflater().inflate(R.menu.my_menu, menu);
        // обновить список файлов в пункте меню
        MenuItem folderList = menu.findItem(R.id.folder_list);
        try {
            // File.list returns null when the path is not a readable directory, and the title then
            // shows "0". Otherwise it shows the number of entries.
            fileNames = savePathFolder.list();
            folderList.setTitle(fileNames == null ? "0" : String.valueOf(fileNames.length));
        } catch (NullPointerException e){
            Toast.makeText(MyMenu.this, "NullPointerException", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    // Метод обрабатывающий нажатие кнопки "Информация" в верхней панели Menu
    public void onClickAbout(MenuItem item) {
        // Выбор класса активности
        Intent intentMain = new Intent(MyMenu.this, AboutActivity.class);
        // Установить анимацию перехода
        if (sdkVersion < Build.VERSION_CODES.LOLLIPOP) startActivity(intentMain);
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) startActivity(intentMain,  ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }

    // Метод обрабатывающий нажатие кнопки "Инструкции" в верхней панели Menu
    public void onClickInstruction(MenuItem item) {
        // Выбор класса активности
        Intent intentMain = new Intent(MyMenu.this, InstructionActivity.class);
        // Установить анимацию перехода
        if (sdkVersion < Build.VERSION_CODES.LOLLIPOP) startActivity(intentMain);
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) startActivity(intentMain,  ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }

    // Метод обрабатывающий нажатие кнопки "Оценить приложение" в верхней панели Menu
    public void onClickRate(MenuItem item) {
        // Запуск в Google Play
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A market: URI is handled by the Play Store app.
        intent.setData(Uri.parse("market://details?id=com.ellalio.roofcalcfree2"));
        startActivity(intent);
    }

    // Метод обрабатывающий нажатие кнопки "Папка" в верхней панели Menu
    public void onClickFolder(MenuItem item) {
        // Выбор класса активности
        Intent intentMain = new Intent(MyMenu.this,  RecyclerViewFile.class);
        // Установить анимацию перехода
        if (sdkVersion < Build.VERSION_CODES.LOLLIPOP) startActivityForResult(intentMain, 0);
        // Below API 21 the browser starts with request code 0. From 21 it starts with a transition
        // and no result request.
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) startActivity(intentMain,  ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // обновить список файлов в пункте меню при каждом возврате на активность
        try {
            fileNames = savePathFolder.list();
            // Makes onCreateOptionsMenu run again, so the count in the title includes files saved
            // while away.
            supportInvalidateOptionsMenu();
        } catch (NullPointerException e){
            Toast.makeText(MyMenu.this, "NullPointerException.menu.onResume", Toast.LENGTH_SHORT).show();
        }
    }

    // Метод обрабатывающий нажатие кнопки "Настройки" в верхней панели Menu
    public void onClickpreferences(MenuItem item) {
        // Выбор класса активности
        Intent intentMain = new Intent(MyMenu.this, SettingsActivity.class);
        // Установить анимацию перехода
        if (sdkVersion < Build.VERSION_CODES.LOLLIPOP) startActivity(intentMain);
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) startActivity(intentMain,  ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }
}
