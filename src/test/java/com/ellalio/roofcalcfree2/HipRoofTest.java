/*
 * Tests the hip-roof calculator: one fixed centimetre roof is typed into the form, a covering is
 * picked, and Calculate is tapped by its label. The results screen is built straight from the
 * recorded Intent, and its figures are read as one space-joined string in COUNTS order. Later
 * steps check the extras each results link sends, compare counts across units, and check which
 * empty fields block the calculation.
 */
package com.ellalio.roofcalcfree2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HipRoofTest extends AppTest {

    // One roof in cm: width, length, height, hip run C1, overhang, rafter step, rafter board,
    // lath step, lath board, lath width, sheet length, sheet width.
    static final String[] ROOF = {"600", "1000", "150", "200", "50", "60", "600", "30", "400", "5", "200", "110"};
    static final int[] FIELDS = {R.id.editText, R.id.editText2, R.id.editText3, R.id.editС1, R.id.editText5,
            R.id.editText6, R.id.lenghtRoof, R.id.editText8, R.id.editText9, R.id.widthLathText,
            R.id.lenghProfSheet, R.id.widhtProfSheet};
    // Pitches, rafters along/across, rafter boards main/hip, lath rows main/hip, laths, timber,
    // insulation, covering.
    static final int[] COUNTS = {R.id.anglRoofView, R.id.anglRoofC1View, R.id.numbRaftView, R.id.numbRaftViewV,
            R.id.countNumbRaftView, R.id.countRaftViewV, R.id.numbSerLatView, R.id.numbSerLatCView,
            R.id.numbLathingView, R.id.numbBrusView, R.id.numbInsulView, R.id.numbRoofView};

    /**
     * Consumes the next start without waiting, so it suits only starts made on the main thread. It
     * throws a NullPointerException when nothing started.
     */
    static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static RoofHipActivity form(Intent start, int covering) {
        // start may be null, as in the unit and field tests, which leaves the activity without
        // launch extras.
        RoofHipActivity a = Robolectric.buildActivity(RoofHipActivity.class, start).setup().get();
        for (int i = 0; i < FIELDS.length; i++) ((EditText) a.findViewById(FIELDS[i])).setText(ROOF[i]);
        ((Spinner) a.findViewById(R.id.spinner)).setSelection(covering);
        // Fields are typed before the covering is chosen, the reverse of the gable helper; the
        // idle lets the selection callback run.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static CalcRoofHipActivity results(RoofHipActivity form) {
        tap(form, "Рассчитать");
        return Robolectric.buildActivity(CalcRoofHipActivity.class, next(form, CalcRoofHipActivity.class)).setup().get();
    }

    static String counts(Activity a) {
        StringBuilder s = new StringBuilder();
        for (int id : COUNTS) s.append(text(a, id)).append(' ');
        return s.toString().trim();
    }

    @Test
    public void hipButtonFormToResultsAndOnToDetailScreens() {
        ChoiceRoofActivity choice = Robolectric.buildActivity(ChoiceRoofActivity.class).setup().get();
        tap(choice, "Вальмовая");
        RoofHipActivity form = form(next(choice, RoofHipActivity.class), 3);
        tap(form, "Размеры листов профнастила");
        next(form, SeeSizesActivity.class);

        CalcRoofHipActivity r = results(form);
        // The pitches fit a 300 cm half width and a 200 cm hip run under a 150 cm rise:
        // atan(150/300) = 26.57° and atan(150/200) = 36.87°. The hip rafter is (200 + 50) / 0.8 =
        // 312.5 cm.
        assertEquals("26.57 36.87 17.0 11.0 20.0 7.0 13.0 10.0 138.0 27.0 147.0 68.0", counts(r));
        assertEquals("391.33 312.5 698.65 88.4 м²", text(r, R.id.lenthRaftRoofView) + " " + text(r, R.id.lenthRaftRoofC1View)
                + " " + text(r, R.id.lenthRaftRoofC1DView) + " " + text(r, R.id.squareRoofView) + " " + text(r, R.id.textView80));
        assertEquals("Количество при длине 6.0 м, шт.", text(r, R.id.textView33));

        tap(r, "Подробнее о кровельном материале");
        Intent sheets = next(r, ProfSheetDetailActivity.class);
        // The sheet sizes travel as the strings typed, "110" and "200", while the count is the
        // results text "68.0".
        assertEquals("110 200 68.0", sheets.getStringExtra("widthProfSheet") + " "
                + sheets.getStringExtra("lenghProfSheet") + " " + sheets.getStringExtra("countProfSheet"));
        tap(r, "Стропила подробно");
        Intent raft = next(r, RaftDetailActivity.class);
        // c1 is an int extra read with a default of 0, so a missing extra would fail as 0.
        assertEquals(3, raft.getIntExtra("c1", 0));
        assertEquals("см 17.0 312.5", raft.getStringExtra("units") + " " + raft.getStringExtra("numbRaftView")
                + " " + raft.getStringExtra("lenthRaftRoofC1"));
        tap(r, "Обрешётка подробно");
        assertEquals("138.0", next(r, LathDetailActivity.class).getStringExtra("numbLathing"));
        tap(r, "Сохранить в PDF");
        Intent pdf = next(r, ToPdfActivity.class);
        assertEquals(4, pdf.getIntExtra("number", 0));
        // The PDF screen gets the area and covering count as the same strings the results show.
        assertEquals("88.4 68.0", pdf.getStringExtra("squareRoof") + " " + pdf.getStringExtra("numbRoof"));
    }

    @Test
    public void sameRoofGivesSameCountsInMmCmAndInches() {
        // Roll roofing, 7-wave slate and profiled sheet each have their own branch per unit.
        for (int covering : new int[]{0, 2, 3}) {
            String inCm = null;
            for (int unit : new int[]{R.id.buttonSM, R.id.buttonMM, R.id.buttonINCH}) {
                RoofHipActivity form = form(null, covering);
                // For slate, the 7-wave type is picked by its label before the unit is chosen.
                if (covering == 2) tap(form, "Шифер 7-волновой");
                // Each unit gets a fresh form typed in centimetres, so the mm or inch click
                // converts the values before calculation.
                form.findViewById(unit).performClick();
                CalcRoofHipActivity r = results(form);
                // The centimetre run comes first in the unit array and sets the reference string
                // for the other two.
                if (inCm == null) inCm = counts(r);
                else assertEquals("covering " + covering + " in " + text(r, R.id.textView81), inCm, counts(r));
            }
        }
    }

    @Test
    public void emptyRequiredFieldIsMarkedRedAndStopsTheCalculation() {
        RoofHipActivity form = form(null, 3);
        // A main size, a lathing size and a sheet size.
        for (int id : new int[]{R.id.editText3, R.id.widthLathText, R.id.widhtProfSheet}) {
            EditText field = form.findViewById(id);
            String typed = field.getText().toString();
            field.setText("");
            tap(form, "Рассчитать");
            assertNull(shadowOf(form).getNextStartedActivity());
            assertEquals(R.drawable.error_form, background(form, id));
            assertEquals(R.drawable.succes_form, background(form, R.id.editText));
            // Each field is restored before the next is emptied, so each attempt has just one
            // empty field.
            field.setText(typed);
        }
        tap(form, "Рассчитать");
        Intent noStep = next(form, CalcRoofHipActivity.class);
        assertEquals(R.drawable.succes_form, background(form, R.id.editText3));
        // A rafter board with no rafter step gives no board count instead of a crash.
        noStep.removeExtra("stepRoof");
        assertEquals("0.0", text(Robolectric.buildActivity(CalcRoofHipActivity.class, noStep).setup().get(), R.id.numbBrusView));

        // Without rafters the rafter and lathing sizes are no longer asked for.
        ((CheckBox) form.findViewById(R.id.checkBoxRaft)).performClick();
        ((EditText) form.findViewById(R.id.editText6)).setText("");
        tap(form, "Рассчитать");
        // The calculation now goes ahead with the rafter step empty, and no stepRoof extra is
        // sent.
        assertNull(next(form, CalcRoofHipActivity.class).getStringExtra("stepRoof"));

        // Rafters stay off here. editText3 was restored above, and its lone dot must survive the
        // unit switches and still block Calculate.
        loneDotThroughUnits(form, R.id.editText3); // reads as empty
        tap(form, "Рассчитать");
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(R.drawable.error_form, background(form, R.id.editText3));
    }
}
