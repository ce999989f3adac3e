/*
 * Drives the single-slope roof screens. open goes from ChoiceRoofActivity to RoofSlabActivity.
 * fill types a roof in cm with a covering, rafters and lathing. calculate taps the calculate
 * button and returns the intent it started, or null. Results are read on CalcRoofSlabActivity,
 * whose detail buttons must pass the counts on to the detail screens and ToPdfActivity. The form
 * field is shared by the helpers, so each test, and each case in a loop, calls open first.
 */
package com.ellalio.roofcalcfree2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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

/** The single-slope job: the form, the unit switch, the field check and the result screen. */
public class SlabRoofTest extends AppTest {

    /**
     * The order of the result views that counts reads; the expected arrays in the tests list
     * values in this order.
     */
    private static final int[] COUNTS = {R.id.numbRaftView, R.id.countNumbRaftView, R.id.numbSerLatView,
            R.id.numbLathingView, R.id.numbBrusView, R.id.numbRoofView, R.id.numbInsulView};

    private RoofSlabActivity form;

    private void open() {
        ChoiceRoofActivity choice = Robolectric.buildActivity(ChoiceRoofActivity.class).setup().get();
        shadowOf(choice).clearNextStartedActivities(); // the purchase offer opened over it
        // A null View is passed straight to the click handler.
        choice.onClickroofSingl(null);
        // The form is built from the intent the choice screen just started.
        form = Robolectric.buildActivity(RoofSlabActivity.class, started(choice)).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** A roof typed in cm with rafters on a timber or block gable end, lathing and a covering. */
    private void fill(String width, int covering, boolean block) {
        // The same cm values every time; only the width differs between tests.
        type(R.id.editText, "1000"); type(R.id.editText2, width); type(R.id.editText3, "150"); type(R.id.editText5, "50");
        ((Spinner) form.findViewById(R.id.spinner)).setSelection(covering);
        // Lets the spinner's selection callback run before the fields that follow are typed.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.checkBoxRaft).performClick();
        type(R.id.editText6, "60"); type(R.id.lenghtRoof, "600");
        // The block gable end is chosen by its radio button and needs editText7 filled as well.
        if (block) { form.findViewById(R.id.frontonBlockRB).performClick(); type(R.id.editText7, "20"); }
        type(R.id.editText8, "30"); type(R.id.editText9, "600"); type(R.id.widthLathText, "10");
    }

    private Intent calculate() {
        click(form, R.string.slab_calculate);
        // null when the form refused to calculate; the validation test relies on this.
        return shadowOf(form).getNextStartedActivity();
    }

    private static void click(Activity a, int text) {
        // tap finds the control by its text, so the resource id is turned into the current string
        // first.
        tap(a, a.getString(text));
    }

    private static String[] counts(Activity a) {
        String[] values = new String[COUNTS.length];
        for (int i = 0; i < COUNTS.length; i++) values[i] = text(a, COUNTS[i]);
        return values;
    }

    private static String target(Intent intent) {
        // Only explicit intents have a component; an implicit one would throw here.
        return intent.getComponent().getClassName();
    }

    @Test
    public void formToResultsAndDetailScreens() {
        open();
        fill("400", 3, false);
        // Covering 3 needs the sheet length and width; the validation test shows that an empty
        // width blocks the calculation.
        type(R.id.lenghProfSheet, "200"); type(R.id.widhtProfSheet, "115");
        click(form, R.string.slab_see_sizes);
        assertEquals(SeeSizesActivity.class.getName(), target(shadowOf(form).getNextStartedActivity()));
        // Switching to mm converts what was typed: 1000 cm becomes "10000.0", and the unit labels
        // read мм.
        form.findViewById(R.id.buttonMM).performClick();
        assertEquals("10000.0", text(form, R.id.editText));
        assertEquals("мм", text(form, R.id.widthLathsmView));

        CalcRoofSlabActivity calc = Robolectric.buildActivity(CalcRoofSlabActivity.class, calculate()).setup().get();
        assertEquals("20.56", text(calc, R.id.anglRoofView));
        assertEquals("5271.22", text(calc, R.id.lenthRaftRoofView));
        assertEquals("57.98", text(calc, R.id.squareRoofView));
        assertEquals("Количество при длине 6.0 м, шт.", text(calc, R.id.textView33));
        // 17 rafters along the 10 m length, stock and bars in mm as in cm, boards over 11 m.
        assertArrayEquals(new String[]{"17.0", "15.0", "17.0", "38.0", "14.0", "27.0", "60.0"}, counts(calc));

        click(calc, R.string.slab_detail);
        Intent sheet = started(calc);
        assertEquals(ProfSheetDetailActivity.class.getName(), target(sheet));
        assertEquals("27.0", sheet.getStringExtra("countProfSheet"));
        // The sheet width typed as 115 cm is passed on as 1150.0 in mm.
        assertEquals("1150.0", sheet.getStringExtra("widthProfSheet"));
        click(calc, R.string.slab_raft_detail);
        Intent raft = started(calc);
        assertEquals(RaftDetailActivity.class.getName(), target(raft));
        assertEquals("15.0", raft.getStringExtra("countNumbRaftView"));
        // The unit passed on is the one the form was switched to.
        assertEquals("мм", raft.getStringExtra("units"));
        click(calc, R.string.slab_lath_detail);
        Intent lath = started(calc);
        assertEquals(LathDetailActivity.class.getName(), target(lath));
        assertEquals("38.0", lath.getStringExtra("numbLathing"));
        click(calc, R.string.slab_to_pdf);
        Intent pdf = started(calc);
        assertEquals(ToPdfActivity.class.getName(), target(pdf));
        assertEquals("27.0", pdf.getStringExtra("numbRoof"));
        assertEquals("60.0", pdf.getStringExtra("numbInsul"));
    }

    @Test
    public void sameRoofGivesSameCountsInCmMmAndInches() {
        // Row 0 is a timber gable end and row 1 a block one, which changes the first and fifth
        // counts. Within a row only the unit button differs, so cm, mm and inches must agree.
        String[][] expected = {{"17.0", "12.0", "14.0", "32.0", "12.0", "31.0", "60.0"},
                {"16.0", "12.0", "14.0", "32.0", "11.0", "31.0", "60.0"}};
        int[] units = {R.id.buttonSM, R.id.buttonMM, R.id.buttonINCH};
        for (int fronton = 0; fronton < 2; fronton++) {
            for (int unit : units) {
                // A new form for each case, so nothing typed or switched earlier carries over.
                open();
                fill("300", 0, fronton == 1);
                // The unit is clicked after filling, so the values are converted, not retyped.
                form.findViewById(unit).performClick();
                CalcRoofSlabActivity calc = Robolectric.buildActivity(CalcRoofSlabActivity.class, calculate()).setup().get();
                assertArrayEquals(expected[fronton], counts(calc));
            }
        }
    }

    @Test
    public void emptyRequiredFieldIsRedAndStopsTheCalculation() {
        open();
        fill("400", 3, false);
        type(R.id.editText3, "");
        type(R.id.lenghProfSheet, "200"); type(R.id.widhtProfSheet, "115");
        assertNull(calculate());
        // Only the emptied field turns red; the filled ones show the success background.
        assertEquals(R.drawable.error_form, background(form, R.id.editText3));
        assertEquals(R.drawable.succes_form, background(form, R.id.editText2));

        type(R.id.editText3, "150");
        type(R.id.widhtProfSheet, "");
        assertNull(calculate());
        // Refilling a field turns it back from red on the next attempt.
        assertEquals(R.drawable.succes_form, background(form, R.id.editText3));
        assertEquals(R.drawable.error_form, background(form, R.id.widhtProfSheet));

        loneDotThroughUnits(form, R.id.editText3); // reads as empty
        assertNull(calculate());
        assertEquals(R.drawable.error_form, background(form, R.id.editText3));
    }
}
