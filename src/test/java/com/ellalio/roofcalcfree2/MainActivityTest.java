/*
 * Compares the start screen's first launch with a second one in the same test. The first launch
 * requests one banner, opens MyFirstStart, stores version code 24 and sets the static save folder
 * to the external files folder.
 */
package com.ellalio.roofcalcfree2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstStartRequestsBannerOpensMyFirstStartAndPicksSaveFolder() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AdView adView = activity.findViewById(R.id.adView);
        assertEquals(1, adView.getRequestCount());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyFirstStart.class.getName(), next.getComponent().getClassName());
        assertEquals(24, activity.settings.getInt("version_code", -1));
        assertNotNull(MainActivity.currentFolder);
        assertEquals(activity.externalFilesFolder, MainActivity.currentFolder);

        // Settings written by the first launch persist within the test's application, and this
        // second launch starts no screen.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
