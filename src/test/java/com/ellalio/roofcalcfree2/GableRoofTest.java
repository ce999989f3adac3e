/*
 * Drives the gable calculator as a user would: pick a covering in the spinner, type the sizes,
 * press Calculate and read the results screen. Helpers build a form, calculate it and collect the
 * counts in COUNTS order, which the tests compare as arrays. The tests cover the full path from
 * the roof choice, switching between centimetres, millimetres and inches, and the red marking of
 * empty required fields.
 */
package com.ellalio.roofcalcfree2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The gable-roof job through the real screens: form, units, covering, options, results. */
public class GableRoofTest extends AppTest {

    /** The form's fields, in this order: width, length, height, overhang, rafter step, rafter
     *  stock, lath step, lath length, lath width, sheet length, sheet width. */
    static final int[] FIELDS = {R.id.editText, R.id.editText2, R.id.editText3, R.id.editText5, R.id.editText6,
            R.id.lenghtRoof, R.id.editText8, R.id.editText9, R.id.widthLathText, R.id.lenghProfSheet, R.id.widhtProfSheet};
    /**
     * Lines up index by index with FIELDS: 800 wide, 1015 long, 300 high, with sheets of 600 by
     * 115.
     */
    static final String[] ROOF_CM = {"800", "1015", "300", "50", "50", "600", "30", "600", "5", "600", "115"};
    /** Rafters, stock rafters, lath rows, laths, counter-lath timber, covering, insulation. */
    static final int[] COUNTS = {R.id.numbRaftView, R.id.countNumbRaftView, R.id.numbSerLatView, R.id.numbLathingView,
            R.id.numbBrusView, R.id.numbRoofView, R.id.numbInsulView};

    static RoofGableActivity form(int covering, String... values) {
        RoofGableActivity form = Robolectric.buildActivity(RoofGableActivity.class).setup().get();
        ((Spinner) form.findViewById(R.id.spinner)).setSelection(covering);
        // Idling lets the spinner's selection callback, posted to the main looper, run before the
        // fields are typed.
        shadowOf(Looper.getMainLooper()).idle();
        // values may be shorter than FIELDS, and the remaining fields keep what the form starts
        // with; more values than fields would overrun the array.
        for (int i = 0; i < values.length; i++) ((EditText) form.findViewById(FIELDS[i])).setText(values[i]);
        return form;
    }

    static CalcRoofGableActivity calculate(RoofGableActivity form) {
        form.findViewById(R.id.button2).performClick();
        // Each call consumes its own started Intent, so one form can be calculated again after a
        // unit switch.
        return follow(form, CalcRoofGableActivity.class);
    }

    static String[] counts(Activity results) {
        String[] out = new String[COUNTS.length];
        for (int i = 0; i < out.length; i++) out[i] = text(results, COUNTS[i]);
        return out;
    }

    @Test
    public void gableFromChoiceToResultsAndCoveringDetail() {
        ChoiceRoofActivity choice = Robolectric.buildActivity(ChoiceRoofActivity.class).setup().get();
        choice.findViewById(R.id.roofGableButton).performClick();
        RoofGableActivity form = follow(choice, RoofGableActivity.class);
        ((Spinner) form.findViewById(R.id.spinner)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Covering 2 shows the material choice. Of the two radio clicks below, the later one sets
        // the slate type named in the results.
        assertEquals(View.VISIBLE, form.findViewById(R.id.material).getVisibility());
        form.findViewById(R.id.radioButton3).performClick();
        form.findViewById(R.id.radioButton2).performClick();
        for (int i = 0; i < 9; i++) ((EditText) form.findViewById(FIELDS[i])).setText(ROOF_CM[i]);

        CalcRoofGableActivity results = calculate(form);
        // The figures fit a 400 cm half width under a 300 cm rise: atan(300/400) is 36.87 degrees,
        // and (400 + 50) / cos 36.87° = 450 / 0.8 = 562.5 cm.
        assertEquals("36.87", text(results, R.id.anglRoofView));
        assertEquals("562.5", text(results, R.id.lenthRaftRoofView));
        // 125.44 equals 2 × 5.625 m × 11.15 m, where 11.15 m is the 10.15 m length plus two 0.5 m
        // overhangs.
        assertEquals("125.44", text(results, R.id.squareRoofView));
        assertEquals("Шифер Шифер 7-волновой", text(results, R.id.RoofView));
        assertArrayEquals(new String[]{"21.0", "40.0", "19.0", "84.0", "38.0", "94.0", "152.0"}, counts(results));
        assertEquals("Количество при длине 6.0 м, шт.", text(results, R.id.textView33));

        results.findViewById(R.id.textView41).performClick();
        RoofGableDetailSlateActivity detail = follow(results, RoofGableDetailSlateActivity.class);
        assertEquals("94.0", text(detail, R.id.numbRoofView));
        // Clears pending starts so the follow below sees only the Intent from this second click.
        shadowOf(results).clearNextStartedActivities();
        results.sdkVersion = 21; // a device on API level 21 opens it too
        results.findViewById(R.id.textView41).performClick();
        follow(results, RoofGableDetailSlateActivity.class);
    }

    @Test
    public void sameRoofGivesSameCountsInCentimetresMillimetresAndInches() {
        RoofGableActivity form = form(3, ROOF_CM);
        // Profiled sheet gives 20.0 pieces where slate gave 94.0; the other counts match the slate
        // run.
        String[] expected = {"21.0", "40.0", "19.0", "84.0", "38.0", "20.0", "152.0"};
        assertArrayEquals(expected, counts(calculate(form)));
        form.findViewById(R.id.buttonMM).performClick();
        // The unit switch rewrites the field: 800 cm becomes "8000.0", and later 8000 mm / 25.4 =
        // 314.9606 inches, to four places.
        assertEquals("8000.0", text(form, R.id.editText));
        assertEquals("мм", text(form, R.id.textView150));
        assertArrayEquals(expected, counts(calculate(form)));
        form.findViewById(R.id.buttonINCH).performClick();
        assertEquals("314.9606", text(form, R.id.editText));
        CalcRoofGableActivity inches = calculate(form);
        assertArrayEquals(expected, counts(inches));
        assertEquals("дюйм", text(inches, R.id.textView71));
    }

    @Test
    public void emptyRequiredFieldIsMarkedRedAndStopsTheCalculation() {
        RoofGableActivity form = form(0, "800", "1015", "300", "", "50", "600", "30", "600", "5");
        form.findViewById(R.id.button2).performClick();
        // A null start means Calculate refused to proceed.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(R.drawable.error_form, background(form, R.id.editText5));
        assertEquals(R.drawable.succes_form, background(form, R.id.editText));

        RoofGableActivity sheet = form(3, "800", "1015", "300", "50", "50", "600", "30", "600", "5", "600", "");
        sheet.findViewById(R.id.button2).performClick();
        assertNull(shadowOf(sheet).getNextStartedActivity());
        assertEquals(R.drawable.error_form, background(sheet, R.id.widhtProfSheet));

        // Goes back to the first form, whose overhang is still the failing field. The dot must
        // survive every unit conversion and still block Calculate.
        loneDotThroughUnits(form, R.id.editText5); // reads as empty
        form.findViewById(R.id.button2).performClick();
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(R.drawable.error_form, background(form, R.id.editText5));
    }
}
