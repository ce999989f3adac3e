/*
 * Walks the app's navigation with real clicks and touches: start screen, roof choice, each roof
 * form, the offer screen, the first-start and about screens, the options menu, rating and
 * instructions. Targets are checked by class name or by Intent action and data, and follow starts
 * each target with the Intent that launched it.
 */
package com.ellalio.roofcalcfree2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalio.roofcalcfree2.billing.AdvertBuy;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

public class NavigationTest extends AppTest {

    @Test
    public void calculatorsOpenChoiceRoofItsFormsAndTheOffer() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // Consumes the first-start Intent, so the next read sees the start made by the calculators
        // button.
        next(main); // MyFirstStart
        main.findViewById(R.id.button).performClick();
        ChoiceRoofActivity choice = follow(main, ChoiceRoofActivity.class);
        // Opening the choice screen starts the offer screen by itself, before any tap.
        AdvertBuy advert = follow(choice, AdvertBuy.class);

        press(choice, "Двускатная"); // the word on the gable button
        // nextClass reads without waiting, so it fits starts made on the main thread during the
        // touch.
        assertEquals(RoofGableActivity.class.getName(), nextClass(choice));
        tap(choice, "Вальмовая");
        assertEquals(RoofHipActivity.class.getName(), nextClass(choice));
        tap(choice, "Односкатная");
        assertEquals(RoofSlabActivity.class.getName(), nextClass(choice));
        tap(choice, "Ломаная"); // started from a background thread
        // started keeps idling the looper, for up to about five seconds, until the start from the
        // other thread is recorded.
        assertEquals(RoofSlopeActivity.class.getName(), started(choice).getComponent().getClassName());

        advert.findViewById(R.id.rem_adv_button).performClick();
        assertEquals(SettingsActivity.class.getName(), nextClass(advert));
        tap(advert, "Закрыть");
        assertTrue(advert.isFinishing());
    }

    @Test
    public void firstStartShowsVersionAndCloseReturns() {
        MainActivity main = start(MainActivity.class, null);
        MyFirstStart first = follow(main, MyFirstStart.class);
        assertEquals("2.3", ((TextView) first.findViewById(R.id.versionView)).getText().toString());
        tap(first, "Закрыть");
        assertTrue(first.isFinishing());
        // Closing returns RESULT_OK to whatever opened the first-start screen.
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
    }

    @Test
    public void aboutShowsVersionYearAndMailsTheTypedText() {
        ChoiceRoofActivity choice = start(ChoiceRoofActivity.class, null);
        next(choice); // AdvertBuy
        menu(choice, R.id.about);
        AboutActivity about = follow(choice, AboutActivity.class);
        assertEquals("2.3", ((TextView) about.findViewById(R.id.versionView)).getText().toString());
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertTrue(((TextView) about.findViewById(R.id.textView44)).getText().toString().contains("© " + year));

        ((EditText) about.findViewById(R.id.emailtext)).setText("Крыша 6 на 8");
        press(about, "Отправить"); // the word on the mail button
        Intent mail = next(about);
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // getSchemeSpecificPart returns the decoded part, so the subject and body are compared as
        // readable text.
        assertTrue(mail.getData().getSchemeSpecificPart().endsWith(
                "<support@example.com>?subject=Калькулятор кровли: отзыв&body=Крыша 6 на 8"));

        // No mail app takes mailto: the text goes to a chooser instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, starting an Intent that no activity resolves throws
        // ActivityNotFoundException. Only the chooser is registered here, so the mailto view has
        // no taker.
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new android.content.pm.ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "Chooser";
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        about.findViewById(R.id.imageButton).performClick();
        Intent chooserIntent = next(about);
        assertEquals(Intent.ACTION_CHOOSER, chooserIntent.getAction());
        // The chooser wraps an ACTION_SEND Intent that carries the subject and the typed text as
        // extras.
        Intent send = chooserIntent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Калькулятор кровли: отзыв", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Крыша 6 на 8", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuRatesAndOpensInstructionsAndTheirGuides() {
        ChoiceRoofActivity choice = start(ChoiceRoofActivity.class, null);
        next(choice); // AdvertBuy
        menu(choice, R.id.rate);
        Intent rate = next(choice);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rating Intent's data is a market URI naming the app's own package.
        assertEquals("market://details?id=com.ellalio.roofcalcfree2", rate.getDataString());

        menu(choice, R.id.instruction);
        InstructionActivity instruction = follow(choice, InstructionActivity.class);
        tap(instruction, "Металлочерепица");
        follow(instruction, InstructMetallActivity.class);
        tap(instruction, "Ондулин");
        follow(instruction, InstructOndulActivity.class);
        tap(instruction, "Черепица");
        follow(instruction, InstructActivity.class);

        // The start screen inflates the same menu, so it holds a handler for each item.
        MainActivity main = start(MainActivity.class, null);
        // Consumes the first-start Intent, so the null below concerns only the menu action: on the
        // start screen the instruction item starts nothing.
        next(main);
        menu(main, R.id.instruction);
        assertNull(next(main));
    }
}
