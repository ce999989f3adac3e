/*
 * Lists the PDF files of MainActivity.currentFolder in a RecyclerView, opens a tapped row in an
 * external PDF viewer, and deletes a row's file from a long-press menu after a confirmation
 * dialog. onCreate styles the action bar and runs the ad gate, then calls refreshFiles.
 * refreshFiles fills pdfFiles with the File objects and fileList with the display names, and only
 * after that is the adapter built on fileList. openFile and deleteFile use the adapter position
 * directly as an index into pdfFiles, so the two lists must keep the same order and length.
 * deleteFile removes the file, re-reads the folder, and only then drops the row.
 */
package com.ellalio.roofcalcfree2;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellalio.roofcalcfree2.adMob.AdMobHelper;
import com.ellalio.roofcalcfree2.adMob.Advertising;
import com.ellalio.roofcalcfree2.billing.BannerAdManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecyclerViewFile extends AppCompatActivity implements ItemListAdapter.OnItemClickListener, ItemListAdapter.OnItemSelectListener {

    RecyclerView recyclerView;
    ItemListAdapter adapter;

    ArrayList<String> fileList = new ArrayList<>();
    String[] fileNames;
    /**
     * Set to folder.list().length in onCreate, then overwritten by refreshFiles with the PDF
     * count; it sizes the name array built there.
     */
    int fileCount;
    Uri fileUri;
    File folder;
    /**
     * Files accepted by refreshFiles, indexed by adapter position in openFile and deleteFile, and
     * replaced on every refresh.
     */
    File[] pdfFiles;
    /**
     * Result of the last File.delete call; it decides whether deleteFile removes the row.
     */
    boolean deleted = false;
    AdView adView;

    private void loadAds() {
        Advertising advertising = new Advertising();
        advertising.loadAd(this);
    }

    // функция меню

    private final MenuItem.OnMenuItemClickListener menuListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The position is read once and captured as final, so the dialog's OK button deletes
            // the row that was selected when the menu item was clicked.
            final int position = adapter.getSelectedPosition();
            switch (item.getItemId()){
                // Ids 101 and 102 are the ones given to the items in onCreateContextMenu; any
                // other id matches no case and is still reported as handled.
                case 101:
                    openFile(position);
                    break;
                case 102:
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RecyclerViewFile.this);
                    alertDialogBuilder.setTitle(R.string.delete);
                    alertDialogBuilder.setMessage(R.string.del_files);
                    // A null listener means Cancel only dismisses the dialog.
                    alertDialogBuilder.setNegativeButton(R.string.cancel, null);
                    alertDialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteFile(position);
                        }
                    });
                    alertDialogBuilder.show();
                    break;
            }
            return true;
        }
    };

    public void refreshFiles(){
        // get only ".pdf" files
        pdfFiles = folder.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // Lower-casing makes the match case-insensitive: "Plan.PDF" is accepted like
                // "plan.pdf".
                name = name.toLowerCase();
                return name.endsWith(".pdf");
            }
        });
        // listFiles returns null when folder is not a readable directory; this line then throws
        // NullPointerException, which onCreate catches on the first load and deleteFile catches
        // later.
        fileCount = pdfFiles.length;
        //get filenames from the folder directly
        folder.list(new FilenameFilter() {

            // A new anonymous filter is created on each call, so index restarts at 0 on each
            // refresh and counts the accepted PDF names. The array returned by list() is
            // discarded; the filter runs for its side effect on fileList.
            int index = 0;

            @Override
            public boolean accept(File dir, String name) {
                // Only PDF names are listed, so row positions match pdfFiles.
                if (!name.toLowerCase().endsWith(".pdf")) return false;
                // Each accepted name fills slot index; a name that splits into several parts also
                // fills the slots after it.
                String[] newNameList = splitFileName(name);
                // The array is sized to fileCount, the number of PDFs. With "a.pdf", "b.pdf" and
                // fileCount 2: [null,null] becomes ["a",null], then ["a","b"].
                String bigArray[] = fileList.toArray(new String[fileCount]);
                System.arraycopy(newNameList, 0, bigArray, index, newNameList.length);
                // fileList gets a new list object on every accepted name, so after a later refresh
                // the field no longer refers to the list handed to the adapter in onCreate.
                fileList = new ArrayList<String>(Arrays.<String>asList(bigArray));
                index++;

                name = name.toLowerCase();
                return name.endsWith(".pdf");
            }
        });
    }

    /**
     * The row goes and the toast appears only when File.delete returned true. Any exception, such
     * as a position out of range, is printed and swallowed.
     */
    public void deleteFile(int position) {
        try {
            // pdfFiles still holds the old array here, so position selects the file that the row
            // shows.
            deleted = pdfFiles[position].delete();
            // Re-reading before the row is removed shifts pdfFiles the same way as the adapter:
            // deleting row 1 of three makes the old row 2 the new row 1 in both.
            refreshFiles();
            if (deleted) {
                adapter.removeItem(position);
                adapter.notifyItemRemoved(position);
                Toast.makeText(getApplicationContext(), R.string.file_is_del, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) { e.printStackTrace();
        }
    }

    // открыть PDF-файл в сторонней программе
    public void openFile(int itemPosition) {
        int sdk_level = Build.VERSION.SDK_INT;
        PackageManager packageManager = getPackageManager();
        // This type-only intent is used first to ask whether any activity can view PDFs; its data
        // is set later.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("application/pdf");
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which an implicit
        // startActivity needs.
        List viewers = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        if (viewers.size() > 0) {

            if (sdk_level >= Build.VERSION_CODES.N) {
                try {
                    StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (sdk_level >= Build.VERSION_CODES.Q) { // Андроид Q и выше
                fileUri = FileProvider.getUriForFile(getApplicationContext(), "com.ellalio.fileprovider", pdfFiles[itemPosition]);
            } else {
                fileUri = Uri.fromFile(pdfFiles[itemPosition]);
            }
            // setDataAndType is needed because setData alone would clear the type set above.
            intent.setDataAndType(fileUri, "application/pdf");
            startActivity(Intent.createChooser(intent, getString(R.string.open_files_prog)));
        } else {
            Toast.makeText(getApplicationContext(), "Download a PDF Viewer to see the generated PDF", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Drops the last four characters, the ".pdf" extension, then splits the rest on the literal
     * "465/": "plan.pdf" gives ["plan"].
     */
    public String[] splitFileName(String name) {
        return name.substring(0, name.length() - 4).split("465/");
    }

    @Override
    public void onItemClick(View view, int position) {
        // Exceptions from openFile, such as an index past pdfFiles or a FileProvider failure, are
        // printed instead of ending the app.
        try {
        openFile(position);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view_file);
        // добавлен try-catch для исключения фатальной ошибки NPE при выборе пустого списка
        try {
            androidx.appcompat.app.ActionBar bar = getSupportActionBar();
            bar.setDisplayHomeAsUpEnabled(true);

            int colors [] = { Color.parseColor("#D3BDBD"), Color.parseColor("#7d5656") };
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            bar.setBackgroundDrawable(gradientDrawable);

            // AdMob (рекламный баннер) - запуск рекламы
            MobileAds.initialize(this, getResources().getString((R.string.id_Adb_App)));
            // AdMob - загрузка баннера
            adView = findViewById(R.id.adView);
            new BannerAdManager(this, null, adView);
            // AdMob - показ рекламы, либо закрытие окна, если реклама не отключена
            AdMobHelper helper = new AdMobHelper();
            // If the check passes and ads are enabled, an ad is loaded. If the check fails and ads
            // are enabled, finish() is called. If ads are disabled, both are skipped. finish()
            // does not end this method, so the list below is still built.
            if (helper.isConnected(this)) {
                if (!SettingsActivity.isAdsDisabled()) {
                    loadAds();
                }
            } else if (!SettingsActivity.isAdsDisabled()) {
                finish();
            }


        folder = MainActivity.currentFolder;
        // list() counts every entry, not only PDFs. If folder is not a directory it returns null
        // and .length throws, sending control to the catch below with recyclerView left null.
        fileNames = folder.list();
        fileCount = fileNames.length;
        //  refreshFiles narrows it to the number of PDFs
        fileList = new ArrayList<String>(fileCount);
        refreshFiles();

        recyclerView = (RecyclerView)findViewById(R.id.rvRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives fileList as filled by the first refreshFiles call.
        adapter = new ItemListAdapter(this, fileList);
        adapter.setSelectListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Long-presses on the list open the menu that onCreateContextMenu fills.
        registerForContextMenu(recyclerView);
        // добавлен try-catch для исключения фатальной ошибки NPE при выборе пустого списка
    } catch (NullPointerException e) {Toast.makeText(getApplicationContext(),
                R.string.empty_list, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // recyclerView is null when onCreate failed before setting it, and then the menu gets no
        // items.
        if (recyclerView != null) {
            final MenuItem openFile = menu.add(Menu.NONE, 101, Menu.NONE, R.string.open);
            final MenuItem deleteFile = menu.add(Menu.NONE, 102, Menu.NONE, R.string.deletefiles);
            openFile.setOnMenuItemClickListener(menuListener);
            deleteFile.setOnMenuItemClickListener(menuListener);
        }
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    // добавлено действие по кнопке назад - возврат на предыдущее окно
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

}
