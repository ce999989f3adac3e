/*
 * Shows the rafter results that the launching screen passes as string extras. Each row is hidden
 * when its extra is missing, and for some rows also when it is empty. The "units" extra picks mm
 * or inch labels, and the int extra "c1" picks which of three rafter icons stays visible. After
 * the views are filled, a banner is set up. If there is a connection and ads are not disabled, an
 * ad is loaded; with no connection and ads enabled, the screen closes.
 */
package com.ellalio.roofcalcfree2;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellalio.roofcalcfree2.adMob.Advertising;
import com.ellalio.roofcalcfree2.adMob.AdMobHelper;
import com.ellalio.roofcalcfree2.billing.BannerAdManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Through MyMenu, the options menu shows the file count of MainActivity.currentFolder, read when
 * this instance was built, and opens the About, Instructions, Rate, Folder and Settings screens.
 */
public class RaftDetailActivity extends MyMenu {

    AdMobHelper connectionChecker;

    /**
     * Each view shows the extra with the matching key, such as lenghRafterRoofView from
     * "lenghRafterRoof"; lenthRaftSideView reads "lenthRaftSide".
     */
    TextView lenghRafterRoofView, numbRaftView, stepRafterRoofView, countNumbRaftView, lenthRaftSideView, countNumbKpRaftView,
            lenthRaftRoofC1View, lenthRaftRoofC1DView, numbRaftVView, countNumbRaftVView;
    /**
     * Hiding one of these rows hides its value and label together, and one check can hide two or
     * three rows.
     */
    LinearLayout numbRaftLayout, stepRafterRoofLayout, countNumbRaftLayout, lenghSideRaftLayout, countNumbRaftKpLayout,
            lenthRaftRoofC1Layout, lenthRaftRoofC1DLayout, numbRaftVLayout, countNumbRaftVLayout;
    TextView unitLabel1, unitLabel2, unitLabel3, unitLabel4, unitLabel5;
    AdView adView;
    ImageView rafterIcon1, rafterIcon2, rafterIcon3;

    public RaftDetailActivity() {
        this.connectionChecker = new AdMobHelper();
    }

    /**
     * Builds a new Advertising on each call and loads an ad tied to this activity.
     */
    private void showAdvertising() {
        new Advertising().loadAd(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raft_detail);

        // If the device is in landscape, the system may recreate the activity to switch to
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // получаем id вьюшек с результатом
        lenghRafterRoofView = (TextView) findViewById(R.id.lenghRafterRoof);
        numbRaftView        = (TextView) findViewById(R.id.numbRaft);
        stepRafterRoofView  = (TextView) findViewById(R.id.stepRafterRoof);
        countNumbRaftView   = (TextView) findViewById(R.id.countNumbRaft);
        lenthRaftSideView   = (TextView) findViewById(R.id.lenghRafterRoofKp);
        countNumbKpRaftView = (TextView) findViewById(R.id.countNumbKpRaft);
        lenthRaftRoofC1View = (TextView) findViewById(R.id.lenthRaftRoofC1);
        lenthRaftRoofC1DView= (TextView) findViewById(R.id.lenthRaftRoofC1D);
        numbRaftVView       = (TextView) findViewById(R.id.numbRaftV);
        countNumbRaftVView  = (TextView) findViewById(R.id.countNumbRaftV);

        numbRaftLayout          = (LinearLayout) findViewById(R.id.numbRaftLayout);
        stepRafterRoofLayout    = (LinearLayout) findViewById(R.id.stepRafterRoofLayout);
        countNumbRaftLayout     = (LinearLayout) findViewById(R.id.countNumbRaftLayout);
        lenghSideRaftLayout     = (LinearLayout) findViewById(R.id.lenghSideRaftLay);
        countNumbRaftKpLayout   = (LinearLayout) findViewById(R.id.countNumbRaftKpLayout);
        lenthRaftRoofC1Layout   = (LinearLayout) findViewById(R.id.lenthRaftRoofC1Lay);
        lenthRaftRoofC1DLayout  = (LinearLayout) findViewById(R.id.lenthRaftRoofC1DLay);
        numbRaftVLayout         = (LinearLayout) findViewById(R.id.numbRaftVLayout);
        countNumbRaftVLayout    = (LinearLayout) findViewById(R.id.countNumbRaftVLayout);

        // Rafter icons
        rafterIcon1 = (ImageView) findViewById(R.id.imageView5);
        rafterIcon2 = (ImageView) findViewById(R.id.imageView31);
        rafterIcon3 = (ImageView) findViewById(R.id.imageView32);

        unitLabel1 = (TextView) findViewById(R.id.textView106);
        unitLabel2 = (TextView) findViewById(R.id.textView107);
        unitLabel3 = (TextView) findViewById(R.id.textView108);
        unitLabel4 = (TextView) findViewById(R.id.textView109);
        unitLabel5 = (TextView) findViewById(R.id.textView111);
        // The "units" extra must be present, or contentEquals throws on null. It is compared by
        // characters with the text of the mm and inch resources. A value matching neither leaves
        // the five labels as the layout sets them.
        if (getIntent().getStringExtra("units").contentEquals(getText(R.string.mm))) {
            unitLabel1.setText(R.string.mm);
            unitLabel2.setText(R.string.mm);
            unitLabel3.setText(R.string.mm);
            unitLabel4.setText(R.string.mm);
            unitLabel5.setText(R.string.mm);
        }
        if (getIntent().getStringExtra("units").contentEquals(getText(R.string.inch))) {
            unitLabel1.setText(R.string.inch);
            unitLabel2.setText(R.string.inch);
            unitLabel3.setText(R.string.inch);
            unitLabel4.setText(R.string.inch);
            unitLabel5.setText(R.string.inch);
        }

        // В зависимости от значения c1 скрыть лишние иконки
        if (getIntent().getIntExtra("c1", 1) == 0) {
            // c1 is read as 1 when missing. With 0 all three icons hide, 1 keeps rafterIcon1, 2
            // keeps rafterIcon3 and 3 keeps rafterIcon2. Any other value leaves all three visible.
            rafterIcon2.setVisibility(View.GONE);
            rafterIcon3.setVisibility(View.GONE);
            rafterIcon1.setVisibility(View.GONE);
        }
        if (getIntent().getIntExtra("c1", 1) == 1) {
            rafterIcon2.setVisibility(View.GONE);
            rafterIcon3.setVisibility(View.GONE);
        }
        if (getIntent().getIntExtra("c1", 1) == 2) {
            rafterIcon2.setVisibility(View.GONE);
            rafterIcon1.setVisibility(View.GONE);
        }
        if (getIntent().getIntExtra("c1", 1) == 3) {
            rafterIcon3.setVisibility(View.GONE);
            rafterIcon1.setVisibility(View.GONE);
        }

        // The theme must supply an action bar; a null result would throw here.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // задать цвета градиента
        GradientDrawable gd = new GradientDrawable(
              GradientDrawable.Orientation.BOTTOM_TOP,
              new int[] {Color.parseColor("#D3BDBD"), Color.parseColor("#7d5656") });
        // тип градиента
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        actionBar.setBackgroundDrawable(gd);

        String lenghRafterRoof = getIntent().getStringExtra("lenghRafterRoof");
        lenghRafterRoofView.setText(lenghRafterRoof);

        // Only the C1 extra is checked, and only for null. An empty string still shows both rows,
        // and the C1D value is shown without a check.
        if (getIntent().getStringExtra("lenthRaftRoofC1") == null) {
            lenthRaftRoofC1Layout.setVisibility(View.GONE);
            lenthRaftRoofC1DLayout.setVisibility(View.GONE);
        } else {
            String lenthRaftRoofC1 = getIntent().getStringExtra("lenthRaftRoofC1");
            String lenthRaftRoofC1D = getIntent().getStringExtra("lenthRaftRoofC1D");
            lenthRaftRoofC1View.setText(lenthRaftRoofC1);
            lenthRaftRoofC1DView.setText(lenthRaftRoofC1D);
        }

        // Both null and an empty string hide the two rows; countNumbRaftV itself is not checked.
        if (getIntent().getStringExtra("numbRaftV") == null || getIntent().getStringExtra("numbRaftV").equals("")) {
            numbRaftVLayout.setVisibility(View.GONE);
            countNumbRaftVLayout.setVisibility(View.GONE);
        } else {
            String numbRaftV = getIntent().getStringExtra("numbRaftV");
            String countNumbRaftV = getIntent().getStringExtra("countNumbRaftV");
            numbRaftVView.setText(numbRaftV);
            countNumbRaftVView.setText(countNumbRaftV);
        }

        if (getIntent().getStringExtra("countNumbRaftKp") == null || getIntent().getStringExtra("countNumbRaftKp").equals("")) {
            countNumbRaftKpLayout.setVisibility(View.GONE);
        } else {
            String countNumbRaftKp = getIntent().getStringExtra("countNumbRaftKp");
            countNumbKpRaftView.setText(countNumbRaftKp);
        }

        // The side-length row is also keyed to countNumbRaftKp, but only to null. An empty
        // countNumbRaftKp hides the count row above while this row still shows lenthRaftSide.
        if (getIntent().getStringExtra("countNumbRaftKp") == null) {
            lenghSideRaftLayout.setVisibility(View.GONE);
        } else {
            String lenthRaftSide = getIntent().getStringExtra("lenthRaftSide");
            lenthRaftSideView.setText(lenthRaftSide);
        }

        // The "numbRaftView" extra must be present, since equals on null throws. An empty string
        // hides the count, step and total rows together.
        if (getIntent().getStringExtra("numbRaftView").equals("")) {
            numbRaftLayout.setVisibility(View.GONE);
            stepRafterRoofLayout.setVisibility(View.GONE);
            countNumbRaftLayout.setVisibility(View.GONE);
        } else {
            String numbRaft = getIntent().getStringExtra("numbRaftView");
            String stepRafterRoof = getIntent().getStringExtra("stepRafterRoof");
            String countNumbRaft = getIntent().getStringExtra("countNumbRaftView");
            numbRaftView.setText(numbRaft);
            stepRafterRoofView.setText(stepRafterRoof);
            countNumbRaftView.setText(countNumbRaft);
        }

        // Идентификационный номер AdMob
        MobileAds.initialize(this, getResources().getString(R.string.id_Adb_App));
        // Вставка рекламы
        adView = (AdView) findViewById(R.id.adView);
        // Gets this activity as its context, while MainActivity passes the application.
        new BannerAdManager(this, null, adView);

        // проверить подключение к интернету
        boolean connectionChecked = this.connectionChecker.isConnected(this);
        // With ads disabled, both branches return and the results stay on screen. With ads
        // enabled, a connection loads an ad, and no connection closes the screen through finish.
        if (connectionChecked) {
            // Подключение к интернет есть

            if (SettingsActivity.isAdsDisabled()) return;

            showAdvertising();
        } else {
            if (SettingsActivity.isAdsDisabled()) return;
            finish();
        }
    }

    // закрыть активность
    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
        // Runtime.gc only asks the VM for a collection, which it may skip.
        Runtime.getRuntime().gc(); // вызвать чистильщика системной памяти
    }

    // нажатие пользователем "Домой" или стрелки возврат
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow acts like Back, returning to the screen that launched this one.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
