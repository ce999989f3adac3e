/*
 * Drives the broken-slope roof screens under Robolectric and checks what they show and start. form
 * builds a RoofSlopeActivity, types the ROOF values into FIELDS plus a 250 × 118 profiled sheet,
 * picks a covering and idles the main looper. results then presses the calculate button, asserts
 * that CalcRoofSlopeActivity was started and builds that activity from the Intent. The first test
 * follows the route from ChoiceRoofActivity to each detail screen with fixed expected values, the
 * second compares one roof's counts across three units, and the third checks required-field
 * marking. Every test builds fresh activities, so no state passes between them.
 */
package com.ellalio.roofcalcfree2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The broken-slope roof: form, units, coverings and options, results and the screens they open. */
public class SlopeRoofTest extends AppTest {

    /** Width, length, upper height, lower height, side width, overhang, rafter step and board, lath step, board and width, in cm. */
    private static final int[] FIELDS = {R.id.editText, R.id.editText2, R.id.editText3, R.id.heighEEdit, R.id.widghCEdit,
            R.id.editText5, R.id.editText6, R.id.lenghtRoof, R.id.editText8, R.id.editText9, R.id.widthLathText};
    /**
     * ROOF is read index by index against FIELDS, so both arrays must keep the same order. A
     * shorter ROOF makes form throw ArrayIndexOutOfBoundsException, while extra entries are
     * ignored.
     */
    private static final String[] ROOF = {"1000", "1200", "300", "250", "100", "50", "60", "600", "35", "600", "10"};
    /** Counts that do not depend on the unit: rafters, covering, insulation, boards, laths. */
    private static final int[] COUNTS = {R.id.numbRaftView, R.id.numbRoofView, R.id.numbInsulView, R.id.countNumbRaftView,
            R.id.countNumbRaftKpView, R.id.numbBrusView, R.id.numbSerLatView, R.id.numbLathingView};

    /** Clicks the view showing text and returns the Intent that click started, or null. */
    private static Intent click(Activity activity, String text) {
        tap(activity, text);
        return next(activity);
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * A null intent starts the form without the Intent that ChoiceRoofActivity sends. The sheet
     * length and width are typed for every covering, not only for covering 3.
     */
    private static RoofSlopeActivity form(Intent intent, int covering) {
        RoofSlopeActivity form = Robolectric.buildActivity(RoofSlopeActivity.class, intent).setup().get();
        for (int i = 0; i < FIELDS.length; i++) type(form, FIELDS[i], ROOF[i]);
        type(form, R.id.lenghProfSheet, "250");
        type(form, R.id.widhtProfSheet, "118");
        ((Spinner) form.findViewById(R.id.spinner)).setSelection(covering);
        // A Spinner reaches its selection listener through a post to the main looper, so without
        // this idle the views that depend on the covering, such as profiledSheet, would not yet
        // reflect the choice.
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    /**
     * Use this only for forms that pass validation. When the click starts nothing, click returns
     * null and next.getComponent() throws NullPointerException instead of giving a readable
     * failure.
     */
    private static CalcRoofSlopeActivity results(RoofSlopeActivity form) {
        Intent next = click(form, "Рассчитать");
        assertEquals(CalcRoofSlopeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CalcRoofSlopeActivity.class, next).setup().get();
    }

    @Test
    public void slopeButtonFormResultsAndTheScreensTheyOpen() {
        ChoiceRoofActivity choice = Robolectric.buildActivity(ChoiceRoofActivity.class).setup().get();
        shadowOf(choice).clearNextStartedActivities(); // the purchase offer opened over it
        choice.onClickroofSlope(null);
        Intent slope = started(choice);
        assertEquals(RoofSlopeActivity.class.getName(), slope.getComponent().getClassName());

        RoofSlopeActivity form = form(slope, 3);
        assertEquals(View.VISIBLE, form.findViewById(R.id.profiledSheet).getVisibility());
        assertEquals(SeeSizesActivity.class.getName(), click(form, "Размеры листов").getComponent().getClassName());

        CalcRoofSlopeActivity calc = results(form);
        // expected[i] is the text of ids[i], so both arrays need the same length and order.
        // Several values recur in the extras below: 88.0 as countProfSheet and numbRoof, 20.0 as
        // numbRaftView, 403.91 as lenthRaftSide and 59.0 as numbBrus.
        String[] expected = {"36.87", "68.2", "500.0", "403.91", "60.0", "20.0", "Профнастил", "235.02", "88.0", "246.0",
                "60.0", "43.0", "59.0", "35.0", "25.0", "108.0"};
        int[] ids = {R.id.anglRoofView, R.id.anglRoofSideView, R.id.lenthRaftRoofView, R.id.lenthRaftSideView,
                R.id.stepRaftRoofView, R.id.numbRaftView, R.id.RoofView, R.id.squareRoofView, R.id.numbRoofView,
                R.id.numbInsulView, R.id.countNumbRaftView, R.id.countNumbRaftKpView, R.id.numbBrusView,
                R.id.numbStepLatView, R.id.numbSerLatView, R.id.numbLathingView};
        for (int i = 0; i < ids.length; i++) assertEquals(expected[i], text(calc, ids[i]));
        // The 6.0 matches the 600 cm typed into lenghtRoof from ROOF[7].
        assertEquals("Количество при длине 6.0 м, шт.", text(calc, R.id.textView33));

        Intent sheets = click(calc, "Подробнее о кровле");
        assertEquals(ProfSheetDetailActivity.class.getName(), sheets.getComponent().getClassName());
        assertEquals("88.0", sheets.getStringExtra("countProfSheet"));
        // The width arrives as the raw typed string "118", not formatted like the counts.
        assertEquals("118", sheets.getStringExtra("widthProfSheet"));
        Intent rafters = click(calc, "Стропила подробно");
        assertEquals(RaftDetailActivity.class.getName(), rafters.getComponent().getClassName());
        assertEquals("20.0", rafters.getStringExtra("numbRaftView"));
        assertEquals("403.91", rafters.getStringExtra("lenthRaftSide"));
        assertEquals("см", rafters.getStringExtra("units"));
        assertEquals(2, rafters.getIntExtra("c1", 0));
        Intent laths = click(calc, "Обрешётка подробно");
        assertEquals(LathDetailActivity.class.getName(), laths.getComponent().getClassName());
        assertEquals("108.0", laths.getStringExtra("numbLathing"));
        assertEquals("59.0", laths.getStringExtra("numbBrus"));
        Intent pdf = click(calc, "Сохранить в PDF");
        assertEquals(ToPdfActivity.class.getName(), pdf.getComponent().getClassName());
        // number carries the covering index given to form, 3 here. The area unit stays м² even
        // though the lengths were typed in cm.
        assertEquals(3, pdf.getIntExtra("number", 0));
        assertEquals("88.0", pdf.getStringExtra("numbRoof"));
        assertEquals("м²", pdf.getStringExtra("unitSquare"));
    }

    /** Each covering and option, typed in cm and switched to mm or inches, gives the counts of the cm roof. */
    @Test
    public void sameRoofGivesSameCountsInMillimetresCentimetresAndInches() {
        // covering (0 tiles, 1 metal tiles, 2 slate, 3 profiled sheet), then fronton of blocks, lathing, rafters, slate of 8 waves
        int[][] options = {{0, 0, 1, 1, 0}, {1, 0, 0, 0, 0}, {2, 1, 1, 1, 1}, {2, 0, 0, 1, 0}, {3, 0, 1, 1, 0}};
        // Each option row runs three times, once per unit, on a fresh form, because pressing a
        // unit converts the typed values in place, as the editText check shows.
        for (int[] option : options) {
            int covering = option[0];
            // cm stays null until the cm pass fills it at the end of the loop body. The mm and
            // inch passes are then compared against it, so "см" must stay first in the unit array.
            List<String> cm = null;
            for (String unit : new String[]{"см", "мм", "дюйм"}) {
                RoofSlopeActivity form = form(null, covering);
                // A block fronton needs editText7, which form does not fill; the third test shows
                // that an empty editText7 stops the calculation.
                if (option[1] == 1) {
                    form.findViewById(R.id.frontonBlockRB).performClick();
                    type(form, R.id.editText7, "20");
                }
                // performClick toggles the box, so a 0 flips lathing or rafters away from the
                // state the layout starts in.
                if (option[2] == 0) form.findViewById(R.id.checkBoxLathing).performClick();
                if (option[3] == 0) form.findViewById(R.id.checkBoxRaft).performClick();
                if (option[4] == 1) form.findViewById(R.id.radioButton3).performClick();
                click(form, unit);
                assertEquals(unit, text(form, R.id.textView11));
                // A width of 1000 cm becomes 10000.0 mm, or 1000 / 2.54 = 393.70079, shown as
                // 393.7008 inches. In cm the typed "1000" is left as it was.
                assertEquals(unit.equals("мм") ? "10000.0" : unit.equals("см") ? "1000" : "393.7008", text(form, R.id.editText));

                CalcRoofSlopeActivity calc = results(form);
                assertEquals(unit, text(calc, R.id.textView95));
                List<String> counts = new ArrayList<>();
                // A hidden count is stored as "-", so options that hide a count still compare
                // equal across the units.
                for (int id : COUNTS) counts.add(calc.findViewById(id).isShown() ? text(calc, id) : "-");
                String which = Arrays.toString(option) + " " + unit;
                // This is checked only with rafters on. The rafter label then names bars in inches
                // exactly when inches are chosen.
                if (option[3] == 1) assertEquals(which, unit.equals("дюйм"), text(calc, R.id.textView28).contains("дюйм. (брус)"));
                // counts.get(1) is numbRoofView. It must be shown but empty for metal tiles
                // (covering 1) and non-empty for every other covering, where a hidden view counts
                // as "-".
                assertEquals(which, covering != 1, !counts.get(1).isEmpty());
                assertNotNull(which, click(calc, "Подробнее о кровле"));
                if (cm == null) cm = counts;
                assertEquals(which, cm, counts);
            }
        }
    }

    /** calculateRoofGable opens the results only when every field the choices need is filled, and marks each red or green. */
    @Test
    public void emptyRequiredFieldIsMarkedRedAndStopsTheCalculation() {
        // Each pair is a covering index and the field to empty; widhtProfSheet is tried only with
        // covering 3.
        int[][] emptied = {{0, R.id.heighEEdit}, {0, R.id.editText6}, {0, R.id.widthLathText}, {3, R.id.widhtProfSheet}};
        for (int[] c : emptied) {
            RoofSlopeActivity form = form(null, c[0]);
            type(form, c[1], "");
            // A null result means the button started no activity, so the results screen did not
            // open.
            assertNull(click(form, "Рассчитать"));
            assertEquals(R.drawable.error_form, background(form, c[1]));
            // editText stays filled and turns green, so each field is marked on its own rather
            // than all turning red on a failure.
            assertEquals(R.drawable.succes_form, background(form, R.id.editText));

            // Refilling the same form lets the calculation start and turns the field green again,
            // so a red mark does not persist once the field is filled.
            type(form, c[1], "100");
            assertNotNull(click(form, "Рассчитать"));
            assertEquals(R.drawable.succes_form, background(form, c[1]));
        }
        // form leaves editText7 empty, so choosing the block fronton alone stops the calculation.
        RoofSlopeActivity block = form(null, 0);
        block.findViewById(R.id.frontonBlockRB).performClick();
        assertNull(click(block, "Рассчитать"));
        assertEquals(R.drawable.error_form, background(block, R.id.editText7));

        loneDotThroughUnits(block, R.id.heighEEdit); // reads as empty
        // editText7 is still empty here, so the calculation is stopped either way; only the colour
        // of heighEEdit shows that the lone dot was rejected.
        assertNull(click(block, "Рассчитать"));
        assertEquals(R.drawable.error_form, background(block, R.id.heighEEdit));
    }
}
