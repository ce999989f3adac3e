/*
 * Covers the saved-files list. openFolder goes from MainActivity's button to ChoiceRoofActivity,
 * checks the folder_list menu item's title, and opens RecyclerViewFile from the intent that item
 * starts. The list shows only the .pdf files of MainActivity.currentFolder, with the extension
 * dropped. Tapping a row offers the file to a viewer through a chooser. A long press opens a
 * context menu whose second entry leads to a delete confirmation. setUp reuses PdfTest's helpers
 * so FileProvider and the viewer lookup work with this test's folders.
 */
package com.ellalio.roofcalcfree2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SavedFilesTest {

    @Before
    public void setUp() throws Exception {
        PdfTest.forgetFileProviderRoots();
        PdfTest.installPdfViewer();
    }

    /** The menu shown in the screen's action bar. */
    static Menu menu(View v) {
        // Depth-first search of the view tree for the first ActionMenuView; null if none is found,
        // in which case openFolder fails on findItem.
        if (v instanceof ActionMenuView) return ((ActionMenuView) v).getMenu();
        // The condition ends the loop at once for views that are not ViewGroups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Menu m = menu(((ViewGroup) v).getChildAt(i));
            if (m != null) return m;
        }
        return null;
    }

    /** Opens the folder item of the choice screen, reached from MainActivity's button. */
    static RecyclerViewFile openFolder(String count) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops MyFirstStart so the next read returns the intent of the button click.
        shadowOf(main).getNextStartedActivity(); // MyFirstStart
        main.findViewById(R.id.button).performClick();
        ChoiceRoofActivity choice = Robolectric.buildActivity(ChoiceRoofActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Lets the action bar build its menu before the view tree is searched.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = menu(choice.getWindow().getDecorView());
        // The title carries a count of the folder's files. It reads "3" with two PDFs and a .txt,
        // so non-PDF files count too, and "0" when the folder is missing.
        assertEquals(count, menu.findItem(R.id.folder_list).getTitle().toString());
        // Runs the item's handler as a tap would; the handler must start RecyclerViewFile.
        menu.performIdentifierAction(R.id.folder_list, 0);
        Intent next = shadowOf(choice).getNextStartedActivity();
        RecyclerViewFile files = Robolectric.buildActivity(RecyclerViewFile.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return files;
    }

    @Test
    public void listsSavedPdfsOpensAndDeletesThem() throws Exception {
        // Setting up MainActivity is what sets currentFolder, which is read next.
        Robolectric.buildActivity(MainActivity.class).setup();
        File folder = MainActivity.currentFolder;
        folder.mkdirs();
        new FileOutputStream(new File(folder, "Сарай.pdf")).close();
        new FileOutputStream(new File(folder, "Дом.pdf")).close();
        new FileOutputStream(new File(folder, "план.txt")).close(); // not listed

        RecyclerViewFile files = openFolder("3");
        RecyclerView list = files.findViewById(R.id.rvRecyclerView);
        // Three files exist but only the two PDFs become rows.
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        String name = ((TextView) row.findViewById(R.id.txtTitle)).getText().toString();
        // Row order is not fixed, so either name is accepted and the one found is used for the
        // rest of the test.
        assertTrue(name, name.equals("Дом") || name.equals("Сарай"));

        row.performClick();
        Intent chooser = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.ellalio.fileprovider", view.getData().getAuthority());
        assertEquals(name + ".pdf", view.getData().getLastPathSegment());

        assertTrue(row.performLongClick());
        ListView contextMenu = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The menu has two entries; index 1 is the one that asks to delete.
        assertEquals(2, contextMenu.getAdapter().getCount());
        shadowOf(contextMenu).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The file is still there until the confirmation's positive button is pressed.
        assertTrue(new File(folder, name + ".pdf").exists());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(new File(folder, name + ".pdf").exists());
        // Only the chosen PDF is gone; the other PDF and the .txt remain.
        assertEquals(2, folder.list().length);
        assertEquals(1, list.getChildCount());
        // The list drops the row without being reopened, and the remaining row is the other PDF.
        assertFalse(name.equals(((TextView) list.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString()));
        assertEquals(files.getString(R.string.file_is_del), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingFolderShowsEmptyListToast() {
        // This test creates no folder, so the title reads "0" and the screen shows the empty_list
        // toast.
        RecyclerViewFile files = openFolder("0");
        assertEquals(files.getString(R.string.empty_list), ShadowToast.getTextOfLatestToast());
    }
}
