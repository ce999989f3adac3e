/*
 * Drives saving a gable roof's results to PDF. The results screen's save starts ToPdfActivity. Its
 * name field and create button lead to an overwrite or storage dialog and then to a permission
 * request. On success, a file is written to MainActivity.currentFolder and offered to a viewer
 * through a chooser. setUp must run first: it clears FileProvider's cached roots, registers a PDF
 * viewer, mounts storage and starts MainActivity so currentFolder is set. The written file is read
 * back with PdfReader and PdfTextExtractor, and the static helpers are reused by SavedFilesTest.
 */
package com.ellalio.roofcalcfree2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PdfTest {
    /**
     * An array because both grantPermissions and onRequestPermissionsResult take arrays of
     * permission names.
     */
    static final String[] WRITE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    File pdfFile;

    /** FileProvider keeps its roots in a static cache; each test has new storage folders. */
    static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // The private field is reached by reflection. If the library renames it, getDeclaredField
        // throws and setUp fails for every test here and in SavedFilesTest.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** A PDF viewer on the phone, found by the save and browse screens' viewer check. */
    static void installPdfViewer() throws Exception {
        ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.PdfView");
        // Both the activity and a filter are needed: without a DEFAULT-category ACTION_VIEW filter
        // for application/pdf, an implicit view intent resolves to nothing and the screens find no
        // viewer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW, "application/pdf");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    @Before
    public void setUp() throws Exception {
        forgetFileProviderRoots();
        installPdfViewer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // as on a phone
        // Setting up MainActivity sets currentFolder, which the next line uses; the MyFirstStart
        // intent is dropped so later getNextStartedActivity calls do not return it.
        shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).clearNextStartedActivities(); // MyFirstStart
        // Matches the name "Дом" that the tests type, plus the .pdf extension the screen appends.
        pdfFile = new File(MainActivity.currentFolder, "Дом.pdf");
    }

    /** Presses save on a gable roof's results screen and opens the ToPdfActivity it asks for. */
    static ToPdfActivity pdfScreen() {
        // Every extra is a string except spinnerId, and the keys must match exactly what
        // CalcRoofGableActivity reads.
        Intent calc = new Intent(RuntimeEnvironment.getApplication(), CalcRoofGableActivity.class)
                .putExtra("width", "8000").putExtra("lenght", "10000").putExtra("heigh", "3000")
                .putExtra("overhand", "500").putExtra("spinner", "Металлочерепица").putExtra("spinnerId", 0)
                .putExtra("units", "мм").putExtra("stepRoof", "600").putExtra("lenghtRoof", "6000")
                .putExtra("stepLath", "300").putExtra("lenghtLath", "6000").putExtra("widthLath", "100");
        CalcRoofGableActivity results = Robolectric.buildActivity(CalcRoofGableActivity.class, calc).setup().get();
        // Passing null works only while save ignores its View argument.
        results.save(null);
        Intent toPdf = AppTest.started(results);
        // The extra must be 2 here; the default 0 makes a missing extra fail this check.
        assertEquals(2, toPdf.getIntExtra(ToPdfActivity.INTENT_EXTRA_NAME, 0));
        return Robolectric.buildActivity(ToPdfActivity.class, toPdf).setup().get();
    }

    static void save(ToPdfActivity pdf, String name) {
        ((EditText) pdf.findViewById(R.id.nameFile)).setText(name);
        pdf.findViewById(R.id.button_create).performClick();
        // Runs the posted work so the dialog, error or file exists before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        // The cast assumes an androidx dialog; the context menu in SavedFilesTest is an
        // android.app.AlertDialog and is read without this helper.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void ok() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The storage dialog, then the system request, answered as the user answers it. */
    static void answerPermission(ToPdfActivity pdf, int answer) {
        // Confirms the screen's own storage dialog first; only that confirmation leads to the
        // system permission request checked next.
        ok();
        assertEquals(WRITE[0], shadowOf(pdf).getLastRequestedPermission().requestedPermissions[0]);
        // Grants only for a granted answer, so the shadow application's permission state agrees
        // with the result passed next.
        if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(pdf.getApplication()).grantPermissions(WRITE);
        // Called by hand because Robolectric records requestPermissions but does not deliver its
        // result.
        pdf.onRequestPermissionsResult(111, WRITE, new int[]{answer});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savesTheSentFiguresAsPdfAndOffersItToAViewer() throws Exception {
        ToPdfActivity pdf = pdfScreen();
        save(pdf, "Дом");
        answerPermission(pdf, PackageManager.PERMISSION_GRANTED); // the save folder is made at once

        String text = new PdfTextExtractor(new PdfReader(pdfFile.getPath())).getTextFromPage(1);
        assertTrue(text, text.startsWith("Дом") && text.contains("Калькулятор кровли"));
        for (String key : new String[]{"anglRoof", "squareRoof", "numbRaft", "lenghRafterRoof", "stepRafterRoof",
                "countNumbRaft", "numbLathing", "numbSerLat", "numbStepLat", "numbBrus", "roofView", "numbRoof", "numbInsul"}) {
            // Each figure the screen received in its intent must appear on page 1, so no value is
            // dropped between the results screen and the PDF.
            assertTrue(key + " in " + text, text.contains(pdf.getIntent().getStringExtra(key)));
        }
        // One figure is pinned to a fixed text for this input set, so a change in the rafter
        // formula or its formatting fails here.
        assertTrue(text, text.contains("Длина стропила    5625.01 мм"));
        Intent chooser = shadowOf(pdf).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        // The viewer gets a content URI from the app's FileProvider authority, which works only if
        // setUp cleared the cached roots.
        assertEquals("com.ellalio.fileprovider", uri.getAuthority());
        assertEquals("Дом.pdf", uri.getLastPathSegment());
        // A successful save sets RESULT_OK and closes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(pdf).getResultCode());
        assertTrue(pdf.isFinishing());
    }

    @Test
    public void existingNameAsksBeforeOverwriting() throws Exception {
        // Granted up front, so the only dialog that appears is the overwrite question for the
        // empty file made below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        MainActivity.currentFolder.mkdirs();
        new FileOutputStream(pdfFile).close();
        ToPdfActivity pdf = pdfScreen();
        save(pdf, "Дом");
        assertEquals(pdf.getString(R.string.file_availability),
                ((android.widget.TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        // The existing file stays empty until the user confirms.
        assertEquals(0, pdfFile.length());
        ok();
        assertTrue(pdfFile.length() > 0);
        assertEquals(Activity.RESULT_OK, shadowOf(pdf).getResultCode());
    }

    @Test
    public void emptyNameOrDeniedPermissionWritesNothing() throws Exception {
        ToPdfActivity pdf = pdfScreen();
        save(pdf, "");
        // An empty name is stopped at the field, before any dialog or permission request.
        assertEquals("Введите название файла", ((EditText) pdf.findViewById(R.id.nameFile)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(pdf).getLastRequestedPermission());

        save(pdf, "Дом");
        answerPermission(pdf, PackageManager.PERMISSION_DENIED);
        assertEquals("WRITE_EXTERNAL Permission Denied", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Empty arrays, as sent when the request is interrupted, must count as denied and not fail
        // on a missing first element.
        pdf.onRequestPermissionsResult(111, new String[0], new int[0]); // the request was interrupted
        assertEquals("WRITE_EXTERNAL Permission Denied", ShadowToast.getTextOfLatestToast());
        // Nothing is written, and the screen stays open for another try.
        assertFalse(pdfFile.exists());
        assertFalse(pdf.isFinishing());
    }
}
