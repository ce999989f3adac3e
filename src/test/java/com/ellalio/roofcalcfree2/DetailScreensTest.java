/*
 * Fills gable forms through the real screens, calculates, then opens each detail screen from the
 * results. It checks the figures passed along and which rows stay hidden. Covering indexes 3, 1
 * and 0 each lead the covering link to a different detail screen.
 */
package com.ellalio.roofcalcfree2;

import static com.ellalio.roofcalcfree2.GableRoofTest.calculate;
import static com.ellalio.roofcalcfree2.GableRoofTest.form;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;

/** The detail screens the results open show the figures they are sent and hide the rest. */
public class DetailScreensTest extends AppTest {

    static boolean shown(Activity a, int id) {
        // isShown is true only when the view and all its ancestors are visible, so a row hidden
        // through its parent also counts as hidden.
        return a.findViewById(id).isShown();
    }

    @Test
    public void resultsOpenTheDetailScreensWithTheirFigures() {
        RoofGableActivity sheetForm = form(3);
        sheetForm.findViewById(R.id.buttonMM).performClick();
        // The millimetre values are the shared centimetre roof times ten, so the counts match the
        // centimetre run: 21 rafters and 20 sheets.
        for (int i = 0; i < 11; i++) ((EditText) sheetForm.findViewById(GableRoofTest.FIELDS[i]))
                .setText(new String[]{"8000", "10150", "3000", "500", "500", "6000", "300", "6000", "50", "6000", "1150"}[i]);
        sheetForm.findViewById(R.id.seeSizesTextView).performClick();
        // Only checks that the sheet-size screen opens; the same form is then calculated.
        follow(sheetForm, SeeSizesActivity.class);
        CalcRoofGableActivity sheet = calculate(sheetForm);

        sheet.findViewById(R.id.textView41).performClick();
        Activity sizes = follow(sheet, ProfSheetDetailActivity.class);
        // The sheet sizes come back as typed, "6000" and "1150", not as doubles.
        assertEquals("6000", text(sizes, R.id.lenghProfSheetView));
        assertEquals("1150", text(sizes, R.id.widthProfSheetView));
        assertEquals("20.0", text(sizes, R.id.numbRoofView));

        tap(sheet, "Стропила подробно");
        Activity raft = follow(sheet, RaftDetailActivity.class);
        assertEquals("21.0", text(raft, R.id.numbRaft));
        assertEquals("40.0", text(raft, R.id.countNumbRaft));
        // The units text is the millimetre label because the form was switched to mm before
        // calculating.
        assertEquals("мм", text(raft, R.id.textView106));
        assertFalse(shown(raft, R.id.lenthRaftRoofC1) || shown(raft, R.id.numbRaftV) || shown(raft, R.id.countNumbKpRaft));
        assertFalse(shown(raft, R.id.imageView31) || shown(raft, R.id.imageView32));

        tap(sheet, "Обрешётка подробно");
        Activity lath = follow(sheet, LathDetailActivity.class);
        assertEquals("19.0", text(lath, R.id.numbSerLatView));
        assertEquals("84.0", text(lath, R.id.numbLathView));
        assertEquals("38.0", text(lath, R.id.numbBrusView));
        assertFalse(shown(lath, R.id.numbSerLatViewV));

        // Metal tiles, rafters only: the lathing detail keeps just the timber row.
        RoofGableActivity metalForm = form(1, GableRoofTest.ROOF_CM);
        metalForm.findViewById(R.id.checkBoxLathing).performClick();
        CalcRoofGableActivity metal = calculate(metalForm);
        metal.findViewById(R.id.textView41).performClick();
        follow(metal, RoofGableDetailMetallActivity.class);
        tap(metal, "Обрешётка подробно");
        // follow consumes each started Intent, so Intents from earlier screens cannot be picked up
        // here.
        lath = follow(metal, LathDetailActivity.class);
        assertFalse(shown(lath, R.id.numbSerLatView) || shown(lath, R.id.numbLathView));
        assertTrue(shown(lath, R.id.numbBrusView));

        // Tiles, covering only: the rafter detail hides the rafter counts.
        RoofGableActivity tileForm = form(0, GableRoofTest.ROOF_CM);
        tileForm.findViewById(R.id.checkBoxRaft).performClick();
        CalcRoofGableActivity tile = calculate(tileForm);
        tile.findViewById(R.id.textView41).performClick();
        // The same roof gives 81.0 pieces of tile here, against 20.0 sheets and 94.0 slates in the
        // other runs.
        assertEquals("81.0", text(follow(tile, RoofGableDetailActivity.class), R.id.numbRoofView));
        tap(tile, "Стропила подробно");
        raft = follow(tile, RaftDetailActivity.class);
        // The rafter length is still shown for the covering-only job, 562.5 cm, as in the full
        // gable results.
        assertEquals("562.5", text(raft, R.id.lenghRafterRoof));
        assertFalse(shown(raft, R.id.numbRaft) || shown(raft, R.id.stepRafterRoof));
    }
}
