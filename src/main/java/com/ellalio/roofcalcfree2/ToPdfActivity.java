/*
 * Turns roof-calculation results from the launching Intent's string extras into an A4 PDF report,
 * saves it in a storage folder and opens it in a PDF viewer. onCreate copies the extras and the
 * localized labels into fields. The user types a name, and onSave starts the chain onSave →
 * checkPermissionAndSave → saveFile → createPdf → openPdf; the permission request and the confirm
 * dialogs can pause this chain and resume it from their callbacks. saveFile loads the fonts and
 * sets saveDirectory and pdfFile, which createPdf and addContent then read, so createPdf must not
 * run before saveFile has set them. createPdf writes the header, the metadata and the roof,
 * rafter, lathing and roofing-material sections, then reports RESULT_OK and finishes the activity.
 */
package com.ellalio.roofcalcfree2;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.ellalio.roofcalcfree2.adMob.AdMobHelper;
import com.ellalio.roofcalcfree2.billing.BannerAdManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ToPdfActivity extends AppCompatActivity {


    /**
     * Banner view from the layout, handed to BannerAdManager in onCreate.
     */
    AdView adView;

    /**
     * Text field whose content becomes fileName in onSave; that name is used for the PDF file, the
     * centered title and the document subject.
     */
    EditText fileNameInput;
    /**
     * Folder the PDF goes into. saveFile sets it to MainActivity.currentFolder or to
     * RoofFolderFree under the public Downloads folder, and the low-space dialog's callback can
     * replace it later.
     */
    File saveDirectory;

    /**
     * Unicode font loaded by initFonts. It and the three Font fields stay null until that call
     * succeeds, and the header and data paragraphs use them.
     */
    BaseFont baseFont;
    Font titleFont;
    Font smallFont;
    Font footerFont;

    String appName;

    /**
     * Each result string from here on is copied unchanged from an Intent extra in onCreate. A
     * missing extra leaves the field null, and addContent then skips its line, except for
     * roofArea, which is always printed.
     */
    String roofA;

    String roofArea;

    String numbRaft;

    String numbRaftS;

    String numbRaftV;

    String raftUpLength;

    String raftSideLength;

    String raftC1Length;
    String raftC1DLength;

    String stepRafterRoof;

    String countNumbRaft;
    String countNumbRaftKp;
    String countNumbRaftV;

    String numbBrus;

    String numbLathing;

    String numbSerLat;
    String numbLathV;

    String numbStepLat;

    String numbRoof;
    String numbInsul;

    /**
     * Line labels for the rafter count, timber count and lathing count come from extras rather
     * than string resources, so the caller decides their wording.
     */
    String numbRaftXY;
    String numbBrusXY;

    String numbSerLatXY;

    /**
     * Area unit text from the caller, appended to the roof area line and the insulation line.
     */
    String unitSquare;

    /**
     * Suffixes: st follows counts, units follows lengths and steps, and angl_rad follows angles.
     */
    String st;
    String units;
    String angl_rad;

    String roofView;

    /**
     * Target file of the report. saveFile or its dialog callback sets it before createPdf writes
     * to it and openPdf hands it to a viewer.
     */
    private File pdfFile;

    String fileName;
    /**
     * URI for pdfFile. saveFile sets it on Android 10 and later, and openPdf sets it again before
     * launching the viewer.
     */
    Uri fileUri;

    String roofLabel;
    String roofInclinAngleLabel;
    String roofUpAngleLabel;
    String roofSideAngleLabel;
    String roofC1AngleLabel;
    String squareRoofLabel;
    String rafterSystemsLabel;
    String rafterCountLabel;
    String rafterUpLengthLabel;

    String rafterSideLengthLabel;

    String rafterStepLabel;
    String rafterC1LengthLabel;
    String rafterC1DLengthLabel;
    String rafterSLengthLabel;
    String lathingLabel;
    String lathingSeriesLabel;
    String lathingStepLabel;
    String lathCSeriesLabel;
    String roofMaterialLabel;
    String roofNumberLabel;
    String insulationLabel;

    String roofUp;
    String roofSide;
    String roofC1;

    String rafterSLength;

    String rafterLength;

    /**
     * Classpath location of the roof picture, chosen in addContent from the number extra. Because
     * it is a field, a value other than 1 to 4 leaves whatever it held before.
     */
    URL imageUrl;

    String rafterKpCountLabel;

    String rafterVCountLabel;

    String rafterLLabel;

    String rafterVLabel;

    String rafterRoofLengthLabel;

    /**
     * Key of the int extra that picks the roof picture in addContent; it reads as 0 when the
     * caller leaves it out.
     */
    public static final String INTENT_EXTRA_NAME = "number";


    /**
     * Fills the label fields from string resources and the value fields from the Intent, then sets
     * up the banner ad. Nothing is written to disk until onSave.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_pdf);
        // getSupportActionBar can return null when the theme has no action bar. The
        // NullPointerException from the calls below is caught so the rest of onCreate still runs,
        // and only a toast shows.
        try {

            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The title bar gets a vertical linear gradient, running from the first color at the
            // bottom to the second at the top.
            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] {Color.parseColor("#D3BDBD"), Color.parseColor("#7d5656")});
            gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            actionBar.setBackgroundDrawable(gradient);

        } catch (NullPointerException e){
            Toast.makeText(getApplicationContext(), R.string.empty_list, Toast.LENGTH_LONG).show();
        }

        Intent intent = getIntent();

        fileNameInput = findViewById(R.id.nameFile);
        appName = getString(R.string.app_name);

        roofLabel = getString(R.string.roof);

        roofInclinAngleLabel = getString(R.string.angle_inclin_roof);
        roofUpAngleLabel = getString(R.string.angle_up_roof);
        roofSideAngleLabel = getString(R.string.angle_side_roof);
        roofC1AngleLabel = getString(R.string.angle_roof_c1);
        squareRoofLabel = getString(R.string.square_roof);
        rafterSystemsLabel = getString(R.string.rafter_systems);
        rafterCountLabel = getString(R.string.number_rafter);
        rafterKpCountLabel = getString(R.string.number_raft_kp);
        rafterVCountLabel = getString(R.string.countRaftV);
        rafterCountLabel = getString(R.string.count_numb_rafr);
        rafterLLabel = getString(R.string.count_numb_raft_l);
        rafterVLabel = getString(R.string.count_numb_raft_v);

        rafterUpLengthLabel = getString(R.string.lenght_rafter_up);
        rafterSideLengthLabel = getString(R.string.lenght_rafter_side);
        rafterC1LengthLabel = getString(R.string.length_raftc1);
        rafterC1DLengthLabel = getString(R.string.length_raftc1d);

        rafterSLengthLabel = getString(R.string.lengh_rafter_s);
        rafterRoofLengthLabel = getString(R.string.lengh_rafter);
        rafterRoofLengthLabel = getString(R.string.lenth_rafter_roof);
        rafterStepLabel = getString(R.string.step_rafters);

        lathingLabel = getString(R.string.lathing);
        lathingSeriesLabel = getString(R.string.numb_series_lathing);
        lathCSeriesLabel = getString(R.string.numb_series_lathC);
        lathingStepLabel = getString(R.string.step_lathing);
        roofMaterialLabel = getString(R.string.roof_material);
        roofNumberLabel = getString(R.string.numb_roof);
        insulationLabel = getString(R.string.numb_insulation);
        st = getString(R.string.st);
        unitSquare = intent.getStringExtra("unitSquare");
        angl_rad = getString(R.string.angl_rad);
        units = intent.getStringExtra("units");
        numbRaftXY = intent.getStringExtra("numbRaftXName");
        numbBrusXY = intent.getStringExtra("numbBrusXName");
        numbSerLatXY = intent.getStringExtra("numbLasXName");
        roofA = intent.getStringExtra("anglRoof");
        roofUp = intent.getStringExtra("anglRoofUp");
        roofSide = intent.getStringExtra("anglRoofSide");
        roofC1 = intent.getStringExtra("anglRoofC1");
        roofArea = intent.getStringExtra("squareRoof");

        stepRafterRoof = intent.getStringExtra("stepRafterRoof");

        numbRaft = intent.getStringExtra("numbRaft");
        numbRaftS = intent.getStringExtra("numbRaftS");
        numbRaftV = intent.getStringExtra("numbRaftV");
        raftUpLength = intent.getStringExtra("lenghRaftUp");
        raftSideLength = intent.getStringExtra("lenghRaftSide");
        raftC1Length = intent.getStringExtra("lenthRaftRoofC1");
        raftC1DLength = intent.getStringExtra("lenthRaftRoofC1D");
        rafterSLength = intent.getStringExtra("lenghRafterRoofS");

        countNumbRaft = intent.getStringExtra("countNumbRaft");
        countNumbRaftKp = intent.getStringExtra("countNumbRaftKp");
        countNumbRaftV= intent.getStringExtra("countNumbRaftV");
        numbBrus= intent.getStringExtra("numbBrus");
        rafterLength= intent.getStringExtra("lenghRafterRoof");
//     Далее следует выбор обрешетки
        numbLathing= intent.getStringExtra("numbLathing");
        numbLathV= intent.getStringExtra("numbLathV");
        numbSerLat= intent.getStringExtra("numbSerLat");
        numbStepLat= intent.getStringExtra("numbStepLat");


//     Далее следует выбор Кровли
        numbRoof= intent.getStringExtra("numbRoof");
        numbInsul= intent.getStringExtra("numbInsul");
        roofView= intent.getStringExtra("roofView");

    // Starts the Mobile Ads SDK with the app id kept in resources, before the banner is set up
    // below.
    MobileAds.initialize(this, getResources().getString(R.string.id_Adb_App));

    // Initialize adView
    adView= findViewById(R.id.adView);
    // When AdMobHelper reports no connection and ads are not disabled, the activity finishes right
    // after creation. When ads are disabled in settings, onCreate simply returns.
    new BannerAdManager(this, null, adView);
    if (new AdMobHelper().isConnected(this)) {

        if (SettingsActivity.isAdsDisabled())
            return;
    } else if (!SettingsActivity.isAdsDisabled())
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
        // Runtime.gc only asks the VM for a collection; it does not guarantee that memory is freed
        // at this point.
        Runtime.getRuntime().gc();
    }
    @Override

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 111 is the one used in checkPermissionAndSave. Only one permission is
        // requested under it, so grantResults[0] is its result; an interrupted request has none.
        switch (requestCode) {

            case 111:{

                // On a grant, checkPermissionAndSave runs again, finds the permission granted and
                // calls saveFile, so the save resumes where the user left it.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){

                    checkPermissionAndSave();

                } else {

                    // A denial ends the save; the user must press save again to be asked once
                    // more.
                    Toast.makeText(getApplicationContext(),"WRITE_EXTERNAL Permission Denied", Toast.LENGTH_SHORT).show();

                }
                break;
            }

            default:
                // Other request codes go to the superclass handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }

    }

    /**
     * Loads the font and builds the three styles from it. IDENTITY_H encoding lets Cyrillic text,
     * such as the header's generation label, render, and EMBEDDED puts the glyphs into the PDF. On
     * failure the stack trace is printed and the fonts keep their earlier values, which are null
     * on a first call.
     */
    public void initFonts() {
        try {
            baseFont = BaseFont.createFont("/assets/fonts/arial.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);

            // An 18-point style for the file name and section headings, 14-point for data lines,
            // and 14-point dark gray for the generation line.
            titleFont = new Font(baseFont, 18f);
            smallFont = new Font(baseFont, 14f, Font.NORMAL);
            footerFont = new Font(baseFont, 14f, Font.NORMAL, java.awt.Color.DARK_GRAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes the centered title (the user's file name), two blank lines, a line with the
     * generation time and app name, and two more blank lines. createPdf calls it first, right
     * after document.open.
     */
    private void addHeader(Document document) throws DocumentException {
        Paragraph name = new Paragraph();
        name.setAlignment(Element.ALIGN_CENTER);
        name.setFont(titleFont);
        name.add(fileName);
        document.add(name);

        addBlankLines(document, 2);
        // The pattern gives day.month.year hours:minutes on a 24-hour clock; the default locale
        // does not change this order.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
        String berichtDate = dateFormat.format(new Date().getTime());
        // The float argument is the paragraph leading in points; footerFont makes this line gray.
        Paragraph header = new Paragraph(2f, "Сформировано: " + berichtDate + "  -  " + appName, footerFont);
        document.add(header);

        addBlankLines(document, 2);
    }

    /**
     * Adds the roof picture and four sections: roof angles and area, rafters, lathing and timber,
     * and roofing material. Each data line is the label, four spaces, the value and, where set, a
     * space and a unit; for example, label L, value 12.5 and unit m give "L    12.5 m".
     */
    private void addContent(Document document) throws DocumentException, IOException {

        // The picture choice is read from the Intent again here rather than stored in onCreate.
        Intent intent = getIntent();

        Paragraph imageStr = new Paragraph();

        final int number = intent.getIntExtra(INTENT_EXTRA_NAME, 0);

        // Each number from 1 to 4 maps to one PNG looked up through the class loader, so these
        // images are found as Java resources, not Android drawables. Any other number, including
        // the default 0, assigns nothing.
        if (number == 1) {
            ClassLoader classLoader = getClass().getClassLoader();
            imageUrl = classLoader.getResource("roofslab.png");
        }
        if (number == 2) {
            ClassLoader classLoader = getClass().getClassLoader();
            imageUrl = classLoader.getResource("roofgabe.png");
        }
        if (number == 3) {
            ClassLoader classLoader = getClass().getClassLoader();
            imageUrl = classLoader.getResource("doubleslope.png");
        }

        if (number == 4) {
            ClassLoader classLoader = getClass().getClassLoader();
            imageUrl = classLoader.getResource("valma350.png");
        }

        // Image.getInstance reads and decodes the picture from the URL. Its exceptions propagate
        // to the catch in createPdf, which aborts the whole report.
        Image image = Image.getInstance(imageUrl);

        image.setAlignment(Image.MIDDLE);
        imageStr.add(image);
        document.add(imageStr);


        Paragraph strRoof = new Paragraph((roofLabel), titleFont);
        document.add(strRoof);

//   Данные по кровле

        if (roofA != null) {
            // Angle lines are tested only for null, unlike the later sections, which also skip
            // empty strings. An empty extra therefore still prints the label with a blank value
            // and the angle unit.
            Paragraph strangleRoofLabel = new Paragraph((roofInclinAngleLabel + "    " + roofA + " " +angl_rad), smallFont);
            document.add(strangleRoofLabel);
        }
        if (roofUp != null) {
            Paragraph strangleRoofUpLabel = new Paragraph((roofUpAngleLabel + "    " +roofUp + " " +angl_rad), smallFont);
            document.add(strangleRoofUpLabel);
        }
        if (roofSide != null) {
            Paragraph strangleRoofSideLabel = new Paragraph((roofSideAngleLabel+ "    " + roofSide + " " +angl_rad), smallFont);
            document.add(strangleRoofSideLabel);
        }
        if (roofC1 != null) {
            Paragraph strangleRoofC1Label = new Paragraph((roofC1AngleLabel + "    " + roofC1+ " " +angl_rad), smallFont);
            document.add(strangleRoofC1Label);
        }

        // The area line has no guard: through string concatenation, a missing roofArea or
        // unitSquare appears as the text null.
        Paragraph strRoofAreaLabel = new Paragraph(squareRoofLabel + "    " + roofArea + " " +unitSquare, smallFont);
        document.add(strRoofAreaLabel);

        addBlankLines(document, 1);

//   Данные по стропилам

        document.add(new Paragraph(rafterSystemsLabel, titleFont));
            // Количество стропил общее
        if ((numbRaft != null) && (!numbRaft.equals(""))) {
            // From here on, each line is written only when its value is neither null nor empty, so
            // roof types that lack a value produce fewer lines.
            document.add(new Paragraph((rafterCountLabel + "    " + numbRaft), smallFont));
        }
        // Количество стропил длинных
        if ((numbRaftS != null) && (!numbRaftS.equals(""))) {
            document.add(new Paragraph((rafterLLabel + "    " + numbRaftS), smallFont));
        }
        // Количество стропил V
        if ((numbRaftV != null) && (!numbRaftV.equals(""))) {
            document.add(new Paragraph((rafterVLabel + "    " + numbRaftV), smallFont));
        }
        // Длина стропила общая
        if ((rafterLength != null) && (!rafterLength.equals(""))) {
            document.add(new Paragraph((rafterRoofLengthLabel + "    " + rafterLength + " " + units), smallFont));
        }
        // Длина стропила up
        if ((raftUpLength != null) && (!raftUpLength.equals(""))) {
            document.add(new Paragraph((rafterUpLengthLabel + "    " + raftUpLength + " " + units), smallFont));
        }
        // Длина стропила side
        if ((raftSideLength != null) && (!raftSideLength.equals(""))) {
            document.add(new Paragraph((rafterSideLengthLabel + "    " + raftSideLength + " " + units), smallFont));
        }

        // Шаг стропил
        if ((stepRafterRoof != null) && (!stepRafterRoof.equals(""))) {
            document.add(new Paragraph((rafterStepLabel + "    " + stepRafterRoof + " " + units), smallFont));
        }
        // Количество стропил
        if ((countNumbRaft != null) && (!countNumbRaft.equals(""))) {
            // This label comes from the numbRaftXName extra, so it can differ per roof type.
            document.add(new Paragraph((numbRaftXY + "    " + countNumbRaft + " " + st), smallFont));
        }
        // Количество родительских стропил kp
        if ((countNumbRaftKp != null) && (!countNumbRaftKp.equals(""))) {
            document.add(new Paragraph((rafterKpCountLabel + "    " + countNumbRaftKp + " " + st), smallFont));
        }
        // Количество родительских стропил V
        if ((countNumbRaftV != null) && (!countNumbRaftV.equals(""))) {
            document.add(new Paragraph((rafterVCountLabel + "    " + countNumbRaftV + " " + st), smallFont));
        }

        // Длина стропил S
        if ((rafterSLength != null) && (!rafterSLength.equals(""))) {
            document.add(new Paragraph((rafterSLengthLabel + "    " + rafterSLength + " " + units), smallFont));
        }
        // Длина стропил С1
        if ((raftC1Length != null) && (!raftC1Length.equals(""))) {
            document.add(new Paragraph((rafterC1LengthLabel + "    " + raftC1Length + " " + units), smallFont));
        }
        // Длина стропил С1D
        if ((raftC1DLength != null) && (!raftC1DLength.equals(""))) {
            document.add(new Paragraph((rafterC1DLengthLabel + "    " + raftC1DLength + " " + units), smallFont));
        }

        addBlankLines(document, 1);
//   Данные по обрешетке
        document.add(new Paragraph(lathingLabel, titleFont));
        // Количество обрешетки вдоль
        if ((numbLathing != null) && (!numbLathing.equals(""))) {
            // This label comes from the numbLasXName extra instead of a string resource.
            document.add(new Paragraph((numbSerLatXY + "    " + numbLathing + " " + st), smallFont));
        }
        // Количество серий обрешетки вдоль
        if ((numbSerLat != null) && (!numbSerLat.equals(""))) {
            // Series and counts use the piece suffix st, while the lathing step below uses the
            // length unit.
            document.add(new Paragraph((lathingSeriesLabel + "    " + numbSerLat + " " + st), smallFont));
        }

        // Количество обрешетки V
        if ((numbLathV != null) && (!numbLathV.equals(""))) {
            document.add(new Paragraph((lathCSeriesLabel + "    " + numbLathV + " " + st), smallFont));
        }
         // Шаг обрешетки
        if ((numbStepLat != null) && (!numbStepLat.equals(""))) {
            document.add(new Paragraph((lathingStepLabel + "    " + numbStepLat + " " + units), smallFont));
        }

        // Количество бруса
        if ((numbBrus != null) && (!numbBrus.equals(""))) {
            // The timber count is listed in the lathing section, with its label taken from the
            // numbBrusXName extra.
            document.add(new Paragraph((numbBrusXY + "    " + numbBrus + " " + st), smallFont));
        }

        addBlankLines(document, 1);

//   Данные по кровельному материалу
        document.add(new Paragraph(roofMaterialLabel, titleFont));
        // roofMaterialLabel serves both as the section heading above and as the label of this
        // line.
        if ((roofView != null) && (!roofView.equals(""))) {
            document.add(new Paragraph((roofMaterialLabel + "    " + roofView), smallFont));
        }
        if ((numbRoof != null) && (!numbRoof.equals(""))) {
            document.add(new Paragraph((roofNumberLabel+ "    " + numbRoof + " " + st), smallFont));

        }
        if ((numbInsul != null) && (!numbInsul.equals(""))) {
            // Insulation is given in the area unit unitSquare, not in pieces.
            document.add(new Paragraph((insulationLabel + "    " + numbInsul + " " + unitSquare), smallFont));

        }
    }


    /**
     * Adds the given number of paragraphs, each holding one space; zero or a negative count adds
     * nothing. These paragraphs use the library's default font, not smallFont.
     */
    private void addBlankLines(Document document, int lines) throws DocumentException {
        for (int i = 0; i < lines; i++) {
            document.add(new Paragraph(" "));
        }
    }

    private void setDocumentInfo(Document document) {

        document.addTitle(getString(R.string.app_name));
        document.addSubject(fileName);
        document.addAuthor(getString(R.string.app_name));
        document.addCreator(getString(R.string.copyright));
        document.addKeywords(getString(R.string.emailPredefinedEmail_name));
    }

    // Method to save file in ToPdf - подготавливается файл к сохранению
    private void saveFile() {
        // Fonts are loaded on every save, so addHeader and addContent find them set when createPdf
        // runs.
        initFonts();
        try {

            // A File rebuilt from the path of MainActivity.currentFolder. File.equals compares
            // path names, so the first branch is taken when the two paths match.
            saveDirectory = new File(MainActivity.currentFolder.toString());
            if (saveDirectory.equals(MainActivity.currentFolder)) {

                //     Если sd-карта подключена
                if (isExternalStorageMounted()) {

                    //     Проверка полноты sd-карты (free space where the folder is or will be made)
                    if (MainActivity.currentFolder.getParentFile().getUsableSpace() > 2000000) {

                        //     Если папки не существует, то создать
                        if (!saveDirectory.exists()) {
                            // mkdir creates only the last level of the path; if the folder is
                            // still missing, the failure shows up later when FileOutputStream
                            // cannot open the file.
                            saveDirectory.mkdir();
                        }

                    } else {

                        // СООБЩЕНИЕ О ЗАПОЛНЕННОСТИ SD-КАРТЫ
                        showConfirmDialog(getString(R.string.space_files_error),
                                            new DialogInterface.OnClickListener() {
                                                // Runs only when the user presses OK on the
                                                // low-space dialog. It retries in RoofFolderFree
                                                // under the public Downloads folder when that volume
                                                // has more than 2,000,000 bytes free, then repeats
                                                // the file and overwrite steps of the main path.
                                                // Cancel leaves no file written.
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    long usableSpace = Environment.
                                                            getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getUsableSpace();
                                                    if (usableSpace > 2000000) {
                                                        saveDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/RoofFolderFree");

                                                        //     Если папки не существует, то создать
                                                        if (!saveDirectory.exists()) {
                                                            saveDirectory.mkdir();
                                                        }

                                                        try {
                                                            // Если файл не существует, то сохранить

                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                                // On Android 10 and later, a content URI is built
                                                                // through the FileProvider authority. getUriForFile
                                                                // throws when the path is outside the provider's
                                                                // configured paths, and the catch below only prints
                                                                // that.
                                                                pdfFile = new File(saveDirectory, fileName + ".pdf");
                                                                fileUri = FileProvider.getUriForFile(getApplicationContext(), "com.ellalio.fileprovider", pdfFile);
                                                            } else {
                                                                pdfFile = new File(saveDirectory.getAbsolutePath(), fileName + ".pdf");
                                                            }

                                                            // A new file is written at once. An existing one
                                                            // needs a second OK, after which FileOutputStream
                                                            // truncates and overwrites it.
                                                            if (!pdfFile.exists()) {
                                                                createPdf();
                                                                // Если файл существует, сообщить о том, что файл существует
                                                            } else {
                                                                showConfirmDialog(getString(R.string.file_availability),
                                                                        new DialogInterface.OnClickListener() {
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                try {
                                                                                    createPdf();
                                                                                } catch (Exception e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                            }
                                                                        });
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else {

                                                        // СООБЩЕНИЕ О ЗАПОЛНЕННОСТИ КАРТЫ ПАМЯТИ
                                                        Toast.makeText(getApplicationContext(), R.string.space_pub_files_error,
                                                                Toast.LENGTH_LONG).show();

                                                    }
                                                }
                                            }
                                              );
                        // The dialog does not block, so saveFile returns here, and any saving
                        // happens later in the OK callback.
                        return;
                    }
                }

                //   Если Download directory
            } else {

                // In the Downloads branch, the target becomes RoofFolderFree in the public
                // Downloads folder.
                File downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                saveDirectory = new File(downloadFolder + "/RoofFolderFree");
                // The space check and mkdir run only when that folder is also
                // MainActivity.currentFolder; otherwise the path is used as it is.
                if (saveDirectory.equals(MainActivity.currentFolder)) {

                    //      Проверка полноты карты памяти
                    if (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getUsableSpace() <= 2000000) {
                        // СООБЩЕНИЕ О ЗАПОЛНЕННОСТИ КАРТЫ ПАМЯТИ
                        Toast.makeText(getApplicationContext(), R.string.space_pub_files_error,
                                Toast.LENGTH_LONG).show();
                        // With 2,000,000 bytes or less free, the save stops before any file is
                        // created.
                        return;

                    } else {
                        if (!saveDirectory.exists()) {
                            saveDirectory.mkdir();
                        }
                    }
                }
            }

            // Если файл не существует, то сохранить
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The file is fileName plus .pdf inside saveDirectory; for example, the name
                // Garage gives Garage.pdf.
                pdfFile = new File(saveDirectory, fileName + ".pdf");
                fileUri = FileProvider.getUriForFile(getApplicationContext(), "com.ellalio.fileprovider", pdfFile);
            } else {
                pdfFile = new File(saveDirectory.getAbsolutePath(), fileName + ".pdf");
            }

            // Same overwrite rule as in the dialog callback above.
            if (!pdfFile.exists()) {
                createPdf();
                // Если файл существует, сообщить о том, что файл существует
            } else {
                showConfirmDialog(getString(R.string.file_availability),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    createPdf();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            // Any exception while choosing the folder or file, such as a null currentFolder, is
            // only printed; the user sees no message.
            e.printStackTrace();
        }
    }


    /**
     * Saves straight away when WRITE_EXTERNAL_STORAGE is granted. Otherwise, on API 23 and later,
     * it requests the permission under code 111, first through an explaining dialog when
     * shouldShowRequestPermissionRationale is false; onRequestPermissionsResult then re-enters
     * this method. Below API 23, a missing permission ends the call silently.
     */
    private void checkPermissionAndSave()
    {
        int storagePermission = androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");

        if (storagePermission != PackageManager.PERMISSION_GRANTED) {

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (!shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    showConfirmDialog("You need to allow access to Storage", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                // Code 111 ties this request to the matching case in
                                // onRequestPermissionsResult.
                                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                                        111);

                            }
                        }


                    });
                    return;
                }
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 111);


            }
        } else {
            saveFile();
        }
    }

    /**
     * Shows a message with OK, which runs the given listener, and Cancel, which only dismisses the
     * dialog. show returns at once, so callers put any follow-up work inside the listener.
     */
    private void showConfirmDialog(String message, DialogInterface.OnClickListener yesClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ToPdfActivity.this);
        builder.setMessage(message);
        builder.setPositiveButton("OK", yesClickListener);
        builder.setNegativeButton("Cancel", null);
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Save button handler. The file name is taken as typed, and only a completely empty field is
     * refused; a name made of spaces passes.
     */
    public void onSave(View view) {
        fileName = fileNameInput.getText().toString();
        if (fileName.isEmpty()){
            fileNameInput.setError("Введите название файла", null);
            fileNameInput.requestFocus();
            return;
        } else
        {
        checkPermissionAndSave();
}
    }

    // Method to create pdf in ToPdf     Функция создания файла в ToPdf
    public void createPdf() {
        // Declared outside the try so the catch can close it and remove a half-written file.
        FileOutputStream outStr = null;
        try {
            // Opening the stream creates the file or truncates an existing one; a folder that
            // could not be created or a missing permission shows up here.
            outStr = new FileOutputStream(pdfFile);
            // Создаем объект класса Document.
            Document document = new Document(PageSize.A4);
            // Подключаем класс PdfWriter для прослушивания определнного класса Document
            PdfWriter.getInstance(document, outStr);
            // Открываем документ
            document.open();
            //          Установка метаданных.
            addHeader(document);
            // Metadata is set after open and after the header. document.close below finalizes the
            // PDF and closes outStr through the writer.
            setDocumentInfo(document);

            // The picture and data sections follow the header; a failure while loading the image
            // aborts the whole PDF through the catch.
            addContent(document);

            // Закрываем документ
            document.close();

            // Открываем созданный PDF.
              openPdf();
            // The viewer is launched before RESULT_OK is set and the activity finishes, so the
            // report opens even though this screen closes.
            Intent intent = new Intent();
          // The caller sees a successful result before this activity finishes.
          setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            // The stream is closed and the unfinished file removed, and the user is told.
            if (outStr != null) {
                try { outStr.close(); } catch (IOException ignored) { }
                // pdfFile is deleted only when the stream had been opened, since otherwise no file
                // was created here.
                pdfFile.delete();
            }
            Toast.makeText(getApplicationContext(), "Не удалось создать PDF-файл", Toast.LENGTH_LONG).show();
        }
    }

    // Checking for external storage
    public boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts; a read-only mount or a missing card gives false.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    // *************************************** openPdf ********************************************
    public void openPdf() {

        // Checks that some activity can view PDFs, then opens pdfFile through a chooser.
        int apiLevel = android.os.Build.VERSION.SDK_INT; // Получаем значение текущего API уровня
        PackageManager pm = getPackageManager();
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setType("application/pdf");
        // The read grant lets the viewer open a FileProvider content URI without holding a storage
        // permission of its own.
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The query uses only the MIME type, and MATCH_DEFAULT_ONLY limits it to activities that
        // accept implicit intents.
        List<ResolveInfo> list = pm.queryIntentActivities(pdfIntent, PackageManager.MATCH_DEFAULT_ONLY);

        if (list.size() > 0) {

            if (apiLevel >= Build.VERSION_CODES.N) {
                try {
                    StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Android 10 and later get a content URI; earlier versions get a plain file URI, which
            // relies on the StrictMode call above on Android 7 to 9.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                fileUri = FileProvider.getUriForFile(getApplicationContext(), "com.ellalio.fileprovider", pdfFile);
            } else {
                fileUri = Uri.fromFile(pdfFile);
            }

            // setDataAndType replaces the type-only setup used for the query; calling setType
            // alone would clear the data.
            pdfIntent.setDataAndType(fileUri,"application/pdf");
            // The chooser title comes from resources, and the user picks the viewer each time.
            startActivity(Intent.createChooser(pdfIntent, getString(R.string.open_files_prog)));
        } else {
            // When no viewer is found, the file stays saved and only a hint is shown.
            Toast.makeText(getApplicationContext(), "Download a PDF Viewer to see the generated PDF",
                    Toast.LENGTH_SHORT).show();
        }

    }
    // *************************************** End openPdf() ********************************************

}
